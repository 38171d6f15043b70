/*
 * Settings read by ImageSelectActivity.crop on its worker thread; the defaults give a square crop.
 */
package com.lornevik.imageselect.options;

/**
 * Crop one image file to the aspect ratio aspectX:aspectY, keeping the largest centred part.
 * cropType 1 is the rectangular crop (the only kind there is).
 */
public class CropImgOptions extends BaseImgOptions<CropImgOptions> {
    private int cropType = 1;
    /**
     * crop applies the ratio only when both aspects are above 0; otherwise the whole image is
     * kept.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Decoded with BitmapFactory.decodeFile; a null path or an undecodable file ends the request
     * cancelled with a toast.
     */
    private String imgPath;

    public CropImgOptions setCropType(int cropType) {
        this.cropType = cropType;
        return this;
    }

    public CropImgOptions setAspectX(int aspectX) {
        this.aspectX = aspectX;
        return this;
    }

    public CropImgOptions setAspectY(int aspectY) {
        this.aspectY = aspectY;
        return this;
    }

    public CropImgOptions setImgPath(String imgPath) {
        this.imgPath = imgPath;
        return this;
    }

    public int getCropType() {
        return cropType;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public String getImgPath() {
        return imgPath;
    }
}
