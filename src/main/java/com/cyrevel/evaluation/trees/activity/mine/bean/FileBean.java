/*
 * Plain name-and-path pair for one saved file, with a getter and setter for each; both fields are
 * null until set.
 */
package com.cyrevel.evaluation.trees.activity.mine.bean;

/**
 * A file saved by the app: its name and path.
 */
public class FileBean {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
