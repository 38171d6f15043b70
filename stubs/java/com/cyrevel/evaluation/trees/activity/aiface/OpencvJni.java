// Stand-in for the native OpenCV face detector (a JNI library built from C++ with an LBP cascade,
// not available here). It finds faces with the framework's android.media.FaceDetector instead and
// draws the preview frames on the given Surface itself. The cascade path given to init is kept
// only to check that the file is there.
package com.cyrevel.evaluation.trees.activity.aiface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.cyrevel.evaluation.trees.utils.BitmapUtil;

import java.io.File;

public class OpencvJni {
    /**
     * Gets each face found: the frame it was found in and the face's box in that frame.
     */
    public interface CreamFaceCallBack {
        void faceCallBack(byte[] bytes, int x, int y, int w, int h);
    }

    private static final long FRAME_GAP_MS = 500;
    private static final long AFTER_FACE_MS = 3000;

    private final CreamFaceCallBack callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Surface surface;
    private volatile boolean busy;
    private volatile long nextFrameAt;
    private boolean ready;

    public OpencvJni(CreamFaceCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Detection runs only when the cascade file exists, as with the native detector.
     */
    public void init(String cascadePath) {
        ready = cascadePath != null && new File(cascadePath).exists();
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Takes an NV21 preview frame. At most one frame every half second is drawn and searched, on a
     * worker thread; a face found is reported on the main thread, and then no frame is searched for
     * a few seconds.
     */
    public void postData(byte[] data, final int width, final int height, int cameraId) {
        long now = SystemClock.uptimeMillis();
        if (busy || now < nextFrameAt || data == null) {
            return;
        }
        busy = true;
        nextFrameAt = now + FRAME_GAP_MS;
        final byte[] frame = data.clone();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = BitmapUtil.data2Bitmap(width, height, frame);
                    if (bitmap == null) {
                        return;
                    }
                    draw(bitmap);
                    if (ready) {
                        detect(bitmap, frame);
                    }
                    bitmap.recycle();
                } finally {
                    busy = false;
                }
            }
        }).start();
    }

    private void draw(Bitmap bitmap) {
        Surface target = surface;
        if (target == null || !target.isValid()) {
            return;
        }
        try {
            Canvas canvas = target.lockCanvas(null);
            if (canvas == null) {
                return;
            }
            canvas.drawColor(Color.BLACK);
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            target.unlockCanvasAndPost(canvas);
        } catch (IllegalArgumentException | Surface.OutOfResourcesException | IllegalStateException e) {
            // The surface went away between the check and the drawing; the frame is skipped.
        }
    }

    private void detect(Bitmap bitmap, final byte[] frame) {
        // FaceDetector needs RGB_565 and an even width.
        int w = bitmap.getWidth() & ~1;
        Bitmap rgb565 = Bitmap.createBitmap(w, bitmap.getHeight(), Bitmap.Config.RGB_565);
        new Canvas(rgb565).drawBitmap(bitmap, 0, 0, null);
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        int found = new FaceDetector(w, rgb565.getHeight(), 1).findFaces(rgb565, faces);
        rgb565.recycle();
        if (found < 1 || faces[0] == null) {
            return;
        }
        PointF mid = new PointF();
        faces[0].getMidPoint(mid);
        float eyes = faces[0].eyesDistance();
        final int x = (int) (mid.x - eyes * 1.5f);
        final int y = (int) (mid.y - eyes * 1.5f);
        final int size = (int) (eyes * 3f);
        nextFrameAt = SystemClock.uptimeMillis() + AFTER_FACE_MS;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.faceCallBack(frame, x, y, size, size);
            }
        });
    }
}
