/*
 * A plain settings holder. The caller builds it and passes it through ImageSelector.compress into
 * the intent, and ImageSelectActivity hands it to ImageCompressor, which reads it. Unset numbers
 * stay 0 and flags stay false; this class checks no ranges, so any value given is passed on
 * unchanged.
 */
package com.lornevik.imageselect.options;

import java.io.Serializable;

/**
 * How picked or taken images are compressed: scaled down to fit maxWidth x maxHeight, written to
 * compressPath, and saved at falling JPEG quality until the file is at most maxSize KB. With
 * rotate, the photo is first turned upright by its EXIF orientation plus the extra degree.
 */
public class CompressOptions implements Serializable {
    private String compressPath;
    private boolean formatToJpg;
    private int maxWidth;
    private int maxHeight;
    private int maxSize;
    private boolean rotate;
    /**
     * Extra degrees that go with the rotate flag; setRotate always sets the two together.
     */
    private int rotateDegree;

    public CompressOptions setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        return this;
    }

    public CompressOptions setFormatToJpg(boolean formatToJpg) {
        this.formatToJpg = formatToJpg;
        return this;
    }

    public CompressOptions setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public CompressOptions setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public CompressOptions setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public CompressOptions setRotate(boolean rotate, int degree) {
        this.rotate = rotate;
        this.rotateDegree = degree;
        return this;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isFormatToJpg() {
        return formatToJpg;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isRotate() {
        return rotate;
    }

    public int getRotateDegree() {
        return rotateDegree;
    }
}
