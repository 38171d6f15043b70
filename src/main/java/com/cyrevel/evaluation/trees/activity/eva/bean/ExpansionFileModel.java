/*
 * Read-only. A reader tells an image from a video by which url is non-null, and uses attachCode
 * rather than the url to refer to the file.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

/**
 * An attachment of an expansion class: an image or a video (the other url is null), with the
 * code that evaluations of it refer to.
 */
public class ExpansionFileModel {
    private String attachCode;
    private String imageUrl;
    private String videoUrl;

    public String getAttachCode() {
        return attachCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
