/*
 * Wraps an image path as an image-type media resource, and adds the row type a multi-type list
 * adapter uses to choose the layout.
 */
package com.cyrevel.evaluation.trees.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrevel.evaluation.trees.manager.MediaResTool;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

/**
 * An image row of the feedback grid. itemType 1 is a picked image (localPath set), itemType 2 is
 * the add button, whose path is empty.
 */
public class AddImg extends MediaResBean implements MultiItemEntity {
    private int itemType;

    public AddImg(String localPath, int itemType) {
        super(MediaResTool.TYPE_IMAGE, localPath);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        // Read by the adapter to pick the picked-image layout or the add-button layout.
        return itemType;
    }
}
