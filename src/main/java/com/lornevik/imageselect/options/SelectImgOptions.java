/*
 * Settings read by ImageSelectActivity, which uses only maxNum from them.
 */
package com.lornevik.imageselect.options;

/**
 * Pick images from the device. maxNum 1 picks one; 0 or less means no limit. gridNum and
 * modelType describe the picker grid; the device's own picker, used here, lays out its own grid,
 * so they are kept only as given.
 */
public class SelectImgOptions extends BaseImgOptions<SelectImgOptions> {
    private int gridNum = 4;
    /**
     * The default -1 allows many images with no cap. Example: maxNum 3 with five picked keeps the
     * first three and shows a toast.
     */
    private int maxNum = -1;
    private int modelType = 1;

    public SelectImgOptions setGridNum(int gridNum) {
        this.gridNum = gridNum;
        return this;
    }

    public SelectImgOptions setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public SelectImgOptions setModelType(int modelType) {
        this.modelType = modelType;
        return this;
    }

    public int getGridNum() {
        return gridNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public int getModelType() {
        return modelType;
    }
}
