/*
 * Starts media pickers, the camera, the video recorder and document selection for an Activity,
 * then turns their results into local path lists for a listener. Each MEDIA_TYPE_* constant does
 * two jobs: it selects what getMediaRes launches, and it is the request code that onActivityResult
 * later matches. The host Activity has to pass its own onActivityResult through to this object, or
 * no listener is ever called. Image results tagged "needCrop" are sent on to a crop screen instead
 * of the listener. Static helpers open viewers for images, video and audio, and send remote URLs
 * through a cache proxy first.
 */
package com.cyrevel.evaluation.trees.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lornevik.fileselector.FileSelectOptions;
import com.lornevik.fileselector.FileSelector;
import com.lornevik.fileselector.ViewConfig;
import com.lornevik.imageselect.ImageSelector;
import com.lornevik.imageselect.options.CompressOptions;
import com.lornevik.imageselect.options.CropImgOptions;
import com.lornevik.imageselect.options.SelectImgOptions;
import com.lornevik.imageselect.options.ShowImgOptions;
import com.lornevik.imageselect.options.TakePhotoOptions;
import com.lornevik.libraryexoplayer.ExoVideoPlayerActivity;
import com.lornevik.librarymediacache.CacheProxy;
import com.lornevik.utils.FileUtils;
import com.lornevik.utils.PermissionUtils;
import com.lornevik.utils.ProviderUtils;
import com.lornevik.utils.ToastUtils;
import com.lornevik.videorecord.VideoRecordActivity;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.dialog.PlayAudioDialog;
import com.cyrevel.evaluation.trees.utils.DataTransUtils;
import com.cyrevel.evaluation.trees.utils.MyFileProvider;

import java.util.ArrayList;

/**
 * Instances are created only through newInstance; each one keeps its own listener and crop aspect
 * ratio between a launch and its result.
 */
public class MediaResTool {

    /**
     * Request codes passed to the selectors and startActivityForResult; onActivityResult matches
     * results against these same values.
     */
    public static final int MEDIA_TYPE_IMAGE = 20001;
    public static final int MEDIA_TYPE_PHOTO = 20002;

    /**
     * MEDIA_TYPE_RECORD_AUDIO has no case in getMediaRes, so requesting it launches nothing.
     */
    public static final int MEDIA_TYPE_RECORD_VIDEO = 20003;
    public static final int MEDIA_TYPE_GET_VIDEO = 20004;
    public static final int MEDIA_TYPE_RECORD_AUDIO = 20005;
    public static final int MEDIA_TYPE_GET_AUDIO = 20006;
    public static final int MEDIA_TYPE_GET_File = 20007;

    /**
     * Type strings handed to OnGetMediaResListener.onGetRes to tell the caller what kind of paths
     * it got.
     */
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_File = "file";

    /**
     * Set by the caller; stays null until setOnGetMediaResListener is called, and while it is null
     * every result is dropped.
     */
    private OnGetMediaResListener onGetMediaResListener;
    /**
     * Crop aspect ratio, 1:1 by default, read only when a "needCrop" image result starts the crop
     * screen.
     */
    private int aspectX = 1;
    private int aspectY = 1;

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    /**
     * Private so that callers go through newInstance.
     */
    private MediaResTool() {
    }

    public static MediaResTool newInstance() {
        return new MediaResTool();
    }

    /**
     * maxNum -1 is the default passed on to the selector.
     */
    public void getMediaRes(Activity activity, int mediaType) {
        getMediaRes(activity, mediaType, -1);
    }

    /**
     * Cropping defaults to off.
     */
    public void getMediaRes(Activity activity, int mediaType, int maxNum) {
        getMediaRes(activity, mediaType, maxNum, false);
    }

    /**
     * Routes by type; the crop flag only matters for picking images and taking photos.
     */
    public void getMediaRes(Activity activity, int mediaType, int maxNum, boolean needCutImg) {
        switch (mediaType) {
            case MEDIA_TYPE_IMAGE:
                getImage(activity, maxNum, needCutImg);
                break;
            case MEDIA_TYPE_PHOTO:
                takePhoto(activity, needCutImg);
                break;
            case MEDIA_TYPE_RECORD_VIDEO:
                recordVideo(activity);
                break;
            case MEDIA_TYPE_GET_AUDIO:
                getFile(activity, maxNum, MEDIA_TYPE_GET_AUDIO);
                break;
            case MEDIA_TYPE_GET_VIDEO:
                getFile(activity, maxNum, MEDIA_TYPE_GET_VIDEO);
                break;
            case MEDIA_TYPE_GET_File:
                getFile(activity, maxNum, MEDIA_TYPE_GET_File);
                break;
            // Unknown types, including MEDIA_TYPE_RECORD_AUDIO, launch nothing.
            default:
                break;
        }
    }

    /**
     * The media type is used both to build the filter and as the request code, which sends the
     * result to the matching case in onActivityResult.
     */
    private void getFile(Activity activity, int maxNum, int requestCodeMediaType) {

        // Any limit from the caller, including -1, goes straight into setLimitNum.
        FileSelector.with(activity)
                .option(getFileSelectOptions(requestCodeMediaType).setLimitNum(maxNum))
                .execute(requestCodeMediaType);
    }

    private FileSelectOptions getFileSelectOptions(int requestCodeMediaType) {
        // Extension lists are wrapped in commas on both sides, such as ",mp4,". Any other type
        // leaves the filter and the title empty.
        String selectType = "";
        if (requestCodeMediaType == MEDIA_TYPE_GET_File) {
            selectType = ",doc,docx,ppt,pptx,xls,xlsx,pdf,";
        } else if (requestCodeMediaType == MEDIA_TYPE_GET_VIDEO) {
            selectType = ",mp4,";
        } else if (requestCodeMediaType == MEDIA_TYPE_GET_AUDIO) {
            selectType = ",mp3,wav,";
        }

        String title = "";
        if (requestCodeMediaType == MEDIA_TYPE_GET_File) {
            title = "选择文件";
        } else if (requestCodeMediaType == MEDIA_TYPE_GET_VIDEO) {
            title = "选择视频";
        } else if (requestCodeMediaType == MEDIA_TYPE_GET_AUDIO) {
            title = "选择音频";
        }

        // The action bar height is used both for the bar itself and for the menu height.
        int actionBarHeight = (int) MyApp.Companion.getMyApp().getResources().getDimension(R.dimen.actionBarHeight);
        ViewConfig viewConfig = new ViewConfig();
        viewConfig.setActionBarHeight(actionBarHeight);
        // A 12 dp padding converted to pixels; at density 2.0 that is 24 px on each side of the
        // back button.
        int margin = (int) (12 * MyApp.myApp.getResources().getDisplayMetrics().density);
        Rect backPadding = new Rect(margin, margin, margin, margin);
        viewConfig.setBackPadding(backPadding);
        viewConfig.setBackRes(R.drawable.icon_back_white);
        viewConfig.setMenuHeight(actionBarHeight);
        viewConfig.setMenuMarginRight(0);
        viewConfig.setMenuBgRes(R.drawable.click_style_bg_trans);
        viewConfig.setTitle(title);

        // The size limit is 100 * 1024 * 1024 = 104,857,600. The folder named in setIgnorePaths
        // under external storage is left out of browsing.
        FileSelectOptions options = new FileSelectOptions()
                .setCanOpenFile(true)
                .setShowThumb(true)
                .setCanSelect(true)
                .setSelectType(selectType)
                .setViewConfig(viewConfig)
                .setMaxFileSize(100 * 1024 * 1024)
                .setPathAuthority(ProviderUtils.authority)
                .setSearchStyle(1)
                .setSortType(4)
                .setIgnorePaths(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WisDomCloud");

        return options;
    }

    /**
     * The tag rides along with the request so that onActivityResult can compare the "options_tag"
     * extra with "needCrop" and decide whether to crop.
     */
    public void getImage(Activity activity, int maxNum, boolean needCutImg) {
        // Shows a 4-column grid; maxNum goes to the selector unchanged.
        SelectImgOptions imgOptions = new SelectImgOptions()
                .setTransitionAnimRes(getTransAnimRes())
                .setGridNum(4)
                .setMaxNum(maxNum)
                .setModelType(1)
                .setTag(needCutImg ? "needCrop" : "");

        ImageSelector.with(activity)
                .options(imgOptions)
                .compress(getCompress(false))
                .execute(MEDIA_TYPE_IMAGE);
    }

    /**
     * Two permission checks run in order, and the storage check only runs once the first has
     * passed. If either one fails, a toast is shown and the camera is not opened.
     */
    public void takePhoto(Activity activity, boolean needCutImg) {

        boolean cameraGranted = PermissionUtils.requestPermission(activity, 3);
        if (!cameraGranted) {
            ToastUtils.show("请开启拍摄权限!");
            return;
        }
        boolean storageGranted = PermissionUtils.requestPermission(activity, 2);
        if (!storageGranted) {
            ToastUtils.show("请开启存储权限!");
            return;
        }
        // Photos get the same crop tag convention as picked images.
        TakePhotoOptions takePhotoOptions = new TakePhotoOptions()
                .setTransitionAnimRes(getTransAnimRes())
                .setPathAuthority(MyFileProvider.getAuthority())
                .setTag(needCutImg ? "needCrop" : "");

        ImageSelector.with(activity)
                .options(takePhotoOptions)
                .compress(getCompress(true))
                .execute(MEDIA_TYPE_PHOTO);
    }

    /**
     * The recorder starts only if all four permissions are already granted.
     */
    public void recordVideo(Activity activity) {

        if (PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                PermissionUtils.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                PermissionUtils.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                PermissionUtils.checkPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Starts the recorder with fixed extras: a 60 duration, a 1.2 quality value, the
            // minimum-second display turned on and a cache folder from FileUtils. The result comes
            // back under MEDIA_TYPE_RECORD_VIDEO.
            Intent intent = new Intent(activity, VideoRecordActivity.class);
            intent.putExtra("record_video_duration", 60);
            intent.putExtra("record_video_quality", 1.2f);
            intent.putExtra("record_video_show_min_second", true);
            intent.putExtra("record_video_cache_path", FileUtils.getCache(activity, 3, 2));
            activity.startActivityForResult(intent, MEDIA_TYPE_RECORD_VIDEO);
        } else {
            // Asks for all four permissions under request code 1001 but does not start recording
            // afterwards, so the user has to trigger the action again. onActivityResult has no
            // case for this code.
            PermissionUtils.requestPermissionList(activity,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    1001);
            ToastUtils.show("请开启拍摄/录音/存储权限!");
        }
    }

    /**
     * Four transition animations, shared by the picker, camera and crop screens.
     */
    private int[] getTransAnimRes() {
        return new int[]{
                R.anim.right_in,
                R.anim.left_out,
                R.anim.left_in,
                R.anim.right_out
        };
    }

    /**
     * Output is JPEG, limited to 2000 × 2000 and a max size of 666. Rotation is turned on only for
     * camera photos.
     */
    private CompressOptions getCompress(boolean rotate) {
        CompressOptions compressOptions = new CompressOptions()
                .setCompressPath(FileUtils.getCache(MyApp.Companion.getInstance(), 2, 2))
                .setFormatToJpg(true)
                .setMaxHeight(2000)
                .setMaxWidth(2000)
                .setMaxSize(666);
        if (rotate) {
            compressOptions.setRotate(true, 0);
        }
        return compressOptions;
    }

    /**
     * Opens document selection under a request code the caller chooses.
     */
    public void getDocShow(Activity activity, int maxNum, int requestCode) {
        getDoc(FileSelector.with(activity), activity, maxNum, requestCode);
    }

    /**
     * Takes the selector builder as a parameter and only launches it once the storage permission
     * check passes.
     */
    private void getDoc(FileSelector with, Activity activity, int maxNum, int requestCode) {
        // Uses the same office and PDF extension list as MEDIA_TYPE_GET_File. onActivityResult
        // only handles the result if requestCode is one of its known cases.
        if (PermissionUtils.requestPermission(activity, 2)) {
            with.option(getFileSelect()
                    .setLimitNum(maxNum)
                    .setSelectType(",doc,docx,ppt,pptx,xls,xlsx,pdf,"))
                    .execute(requestCode);
        } else {
            ToastUtils.show("请开启存储权限!");
        }
    }

    private FileSelectOptions getFileSelect() {
        // The app's own file folder, taken from its SD file manager, is excluded from browsing.
        String path = MyApp.Companion.getMyApp().getSDFileManager().getFilePath();
        FileSelectOptions fileOptions = new FileSelectOptions()
                .setCanOpenFile(true)
                .setCanSelect(true)
                .setPathAuthority(MyFileProvider.getAuthority())
                .setSearchStyle(1)
                .setSortType(4)
                .setIgnorePaths(path);

        return fileOptions;
    }

    /**
     * With a null activity, a "needCrop" result cannot open the crop screen, so it ends with no
     * callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(null, requestCode, resultCode, data);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results end here before any request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 18124 is handled exactly like the photo and image codes.
            case 18124:
            case MediaResTool.MEDIA_TYPE_PHOTO:
            case MEDIA_TYPE_IMAGE:
                //拍照/选择图片/裁剪
                if (data != null) {
                    // The tag set at launch decides whether the result is cropped or passed
                    // straight to the listener.
                    String tag = data.getStringExtra("options_tag");
                    if ("needCrop".equals(tag)) {
                        // Only the first image is cropped, and the crop screen is launched without
                        // a request code.
                        ArrayList<String> images = (ArrayList) data.getSerializableExtra("data");
                        // Without an Activity the crop is skipped and nothing is reported.
                        if (activity != null) {
                            ImageSelector.with(activity)
                                    .options(new CropImgOptions()
                                            .setTransitionAnimRes(getTransAnimRes())
                                            .setCropType(1)
                                            .setAspectX(aspectX)
                                            .setAspectY(aspectY)
                                            .setImgPath(images.get(0)))
                                    .execute();
                        }

                    } else {
                        // Passes the full list of image paths on as TYPE_IMAGE.
                        if (onGetMediaResListener != null) {
                            ArrayList<String> images = (ArrayList) data.getSerializableExtra("data");
                            onGetMediaResListener.onGetRes(TYPE_IMAGE, images);
                        }
                    }
                }
                break;

            // The recorder returns a single path string, which is wrapped in a one-element list so
            // the listener gets the same shape as the other cases.
            case MEDIA_TYPE_RECORD_VIDEO:
                //录制视频
                if (data != null) {
                    // A missing "data" extra becomes a list holding one null entry.
                    String filePath = data.getStringExtra("data");
                    if (onGetMediaResListener != null) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(filePath);
                        onGetMediaResListener.onGetRes(TYPE_VIDEO, strings);
                    }
                }
                break;

            // Picked videos arrive as a serialized path list under "data".
            case MEDIA_TYPE_GET_VIDEO:

                if (data != null) {
                    ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("data");
                    if (onGetMediaResListener != null) {
                        onGetMediaResListener.onGetRes(TYPE_VIDEO, list);
                    }
                }
                break;

            // Picked documents are reported as TYPE_File.
            case MEDIA_TYPE_GET_File:
                if (data != null) {
                    ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("data");
                    if (onGetMediaResListener != null) {
                        onGetMediaResListener.onGetRes(TYPE_File, list);
                    }
                }
                break;

            // Picked audio files are reported as TYPE_AUDIO.
            case MEDIA_TYPE_GET_AUDIO:

                if (data != null) {
                    ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("data");
                    if (onGetMediaResListener != null) {
                        onGetMediaResListener.onGetRes(TYPE_AUDIO, list);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnGetMediaResListener(OnGetMediaResListener onGetMediaResListener) {
        this.onGetMediaResListener = onGetMediaResListener;
    }

    /**
     * Called once per successful result with the media type string and local paths; the list can
     * hold one or several entries.
     */
    public interface OnGetMediaResListener {
        /**
         * @param mediaType 媒体类型:
         *                  video | image | audio | file
         * @param resPath   媒体本地地址
         */
        void onGetRes(String mediaType, ArrayList<String> resPath);
    }

    /**
     * Empty paths and paths that don't start with "http" (which covers https) come back unchanged.
     * Remote URLs are turned into a cache-proxy address under the folder picked by cacheLocation.
     */
    public static String getCacheFile(Activity activity, String netPath, int cacheLocation) {
        if (TextUtils.isEmpty(netPath) || !netPath.startsWith("http")) {
            return netPath;
        }
        String url;
        // A new proxy builder is made on each call, with caching turned on.
        CacheProxy.Builder builder = new CacheProxy.Builder();
        builder.cacheAble(true);
        String cacheVideo = FileUtils.getCache(activity, cacheLocation, 2);
        builder.cachePath(cacheVideo);
        url = builder.build().generateVideoPath(activity, netPath);
        return url;
    }

    /**
     * Local paths are played as they are, and remote ones go through the cache proxy with location
     * 3.
     */
    public static void openVideo(Activity activity, String path) {
        Intent intent = new Intent(activity, ExoVideoPlayerActivity.class);
        intent.putExtra("video_path", getCacheFile(activity, path, 3));
        activity.startActivity(intent);
    }

    /**
     * Keeps only TYPE_IMAGE entries and opens the viewer at currentImgPath. For example [video,
     * imgA, imgB] with imgB current gives the list [imgA, imgB] and position 1. An empty or
     * unmatched path starts at 0.
     */
    public static void showImage(AppCompatActivity activity, ArrayList<MediaResBean> imgList, String currentImgPath) {
        ArrayList<String> stringList = new ArrayList<>();
        int pos = 0;
        if (imgList != null) {
            int size = imgList.size();
            for (int i = 0; i < size; i++) {
                MediaResBean resourceBasic = imgList.get(i);
                if (TextUtils.equals(resourceBasic.getType(), TYPE_IMAGE)) {
                    stringList.add(resourceBasic.getPath());
                }
            }
        }
        if (!TextUtils.isEmpty(currentImgPath)) {
            int index = stringList.indexOf(currentImgPath);
            if (index != -1) {
                pos = index;
            }
        }
        showImage(activity, stringList, pos, true);
    }

    /**
     * When canSave is true, the save folder is created first and then set as the target; canSave
     * is passed to setCanSaveImg either way.
     */
    public static void showImage(AppCompatActivity activity, ArrayList<String> imgList, int pos, boolean canSave) {
        ShowImgOptions showImgOptions = new ShowImgOptions()
                .setTransitionAnimRes(DataTransUtils.getTransitionAnimRes())
                .setClickToDismiss(true)
                .setHasTranslateAnim(false)
                .addImgList(imgList)
                .setCurrentPos(pos);

        if (canSave) {
            FileUtils.createPath("/sdcard/Pictures");
            showImgOptions.setSaveParentPath("/sdcard/Pictures");
        }
        showImgOptions.setCanSaveImg(canSave);

        ImageSelector.with(activity).options(showImgOptions)
                .execute();
    }

    /**
     * Plays the audio in a dialog, with remote URLs cached through cache location 1.
     */
    public static void playAudio(Activity activity, String path) {
        new PlayAudioDialog(activity)
                .showAndPlay(getCacheFile(activity, path, 1));
    }

}
