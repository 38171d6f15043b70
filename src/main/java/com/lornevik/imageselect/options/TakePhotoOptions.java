/*
 * Settings read by ImageSelectActivity.takePhoto.
 */
package com.lornevik.imageselect.options;

/**
 * Take one photo with the device camera. pathAuthority is the FileProvider authority the camera
 * app gets the output file through.
 */
public class TakePhotoOptions extends BaseImgOptions<TakePhotoOptions> {
    /**
     * A null or empty value falls back to ProviderUtils.authority.
     */
    private String pathAuthority;

    public TakePhotoOptions setPathAuthority(String pathAuthority) {
        this.pathAuthority = pathAuthority;
        return this;
    }

    public String getPathAuthority() {
        return pathAuthority;
    }
}
