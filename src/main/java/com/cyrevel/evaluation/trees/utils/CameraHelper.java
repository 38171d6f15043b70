// Stand-in for the face screen's camera helper: a plain use of android.hardware.Camera that
// delivers preview frames (NV21, 1280x960 when the camera offers it) to a PreviewCallback. The
// preview is not shown by the camera itself; OpencvJni draws the frames it gets.
package com.cyrevel.evaluation.trees.utils;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;
import java.util.List;

public class CameraHelper {
    private static final int PREVIEW_WIDTH = 1280;
    private static final int PREVIEW_HEIGHT = 960;

    private int cameraId;
    private Camera mCamera;
    private Camera.PreviewCallback previewCallback;
    private SurfaceTexture texture;

    public CameraHelper(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    /**
     * Opens the camera if needed and starts sending frames. Does nothing when the camera cannot be
     * opened (no camera, or it is in use).
     */
    public synchronized void startPreview() {
        if (mCamera == null) {
            try {
                mCamera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                mCamera = null;
                return;
            }
            if (mCamera == null) {
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                mCamera.setParameters(parameters);
            }
            try {
                // Frames only flow with a preview target; an off-screen texture serves as one.
                texture = new SurfaceTexture(10);
                mCamera.setPreviewTexture(texture);
            } catch (IOException e) {
                releaseCamera();
                return;
            }
        }
        mCamera.setPreviewCallback(previewCallback);
        mCamera.startPreview();
    }

    /**
     * Stops the frames and frees the camera for other apps; startPreview opens it again.
     */
    public synchronized void stopPreview() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            releaseCamera();
        }
    }

    /**
     * Moves to the next camera (back/front) and restarts the preview on it.
     */
    public synchronized void switchCamera() {
        int count = Camera.getNumberOfCameras();
        if (count < 2) {
            return;
        }
        stopPreview();
        cameraId = (cameraId + 1) % count;
        startPreview();
    }

    public int getCameraId() {
        return cameraId;
    }

    public Camera getmCamera() {
        return mCamera;
    }

    private void releaseCamera() {
        mCamera.release();
        mCamera = null;
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }

    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (size.width == PREVIEW_WIDTH && size.height == PREVIEW_HEIGHT) {
                return size;
            }
        }
        return sizes.get(0);
    }
}
