/*
 * Settings read by ImageShowActivity. The list fills the pager, currentPos picks the first page,
 * and the flags switch tap-to-close, the slide-in and the save button.
 */
package com.lornevik.imageselect.options;

import java.util.ArrayList;

/**
 * Show images (paths or urls) full screen, swiping between them, starting at currentPos. With
 * canSaveImg a save button copies the shown image into saveParentPath.
 */
public class ShowImgOptions extends BaseImgOptions<ShowImgOptions> {
    /**
     * Final and only ever appended to. getImgList returns this list itself, so changes made
     * through it reach the options.
     */
    private final ArrayList<String> imgList = new ArrayList<>();
    /**
     * The viewer clamps out-of-range values, e.g. 5 with three images opens the last one.
     */
    private int currentPos;
    private boolean clickToDismiss;
    private boolean hasTranslateAnim;
    private boolean canSaveImg;
    /**
     * Null saves into the cache folder FileUtils.getCache gives.
     */
    private String saveParentPath;

    /**
     * Appends rather than replaces; a null list is ignored.
     */
    public ShowImgOptions addImgList(ArrayList<String> imgList) {
        if (imgList != null) {
            this.imgList.addAll(imgList);
        }
        return this;
    }

    /**
     * Adds one entry at the end; list order is page order.
     */
    public ShowImgOptions addImg(String img) {
        imgList.add(img);
        return this;
    }

    public ShowImgOptions setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        return this;
    }

    public ShowImgOptions setClickToDismiss(boolean clickToDismiss) {
        this.clickToDismiss = clickToDismiss;
        return this;
    }

    /**
     * true slides the pages in when the viewer opens; false opens it with the transition
     * animations only.
     */
    public ShowImgOptions setHasTranslateAnim(boolean hasTranslateAnim) {
        this.hasTranslateAnim = hasTranslateAnim;
        return this;
    }

    public ShowImgOptions setCanSaveImg(boolean canSaveImg) {
        this.canSaveImg = canSaveImg;
        return this;
    }

    public ShowImgOptions setSaveParentPath(String saveParentPath) {
        this.saveParentPath = saveParentPath;
        return this;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public boolean isClickToDismiss() {
        return clickToDismiss;
    }

    public boolean isHasTranslateAnim() {
        return hasTranslateAnim;
    }

    public boolean isCanSaveImg() {
        return canSaveImg;
    }

    public String getSaveParentPath() {
        return saveParentPath;
    }
}
