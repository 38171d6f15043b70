/*
 * Holds the settings the file selector is started with: each setter returns the same object so
 * calls chain, and the object is Serializable so FileSelector can send it whole as an Intent
 * extra. Fresh defaults give no pick limit, selection on, opening off, every type listed, search
 * style 1 and newest first.
 */
package com.lornevik.fileselector;

import java.io.Serializable;

/**
 * What the file selector lists and allows.
 * <ul>
 * <li>selectType: extensions between commas, e.g. ",doc,docx,pdf,"; empty lists every file</li>
 * <li>limitNum: most files to pick, 0 or less for no limit</li>
 * <li>maxFileSize: bytes; bigger files are listed but cannot be picked (0: no limit)</li>
 * <li>searchStyle: 1 searches the whole shared storage for matching files (the one style)</li>
 * <li>sortType: 1 by name, 2 biggest first, 3 oldest first, 4 newest first</li>
 * <li>ignorePaths: folders, separated by commas, that are not searched</li>
 * <li>showThumb: images show a thumbnail instead of the type icon</li>
 * <li>canSelect: rows can be ticked; canOpenFile: a long press (a tap when canSelect is off)
 * opens the file through the FileProvider of pathAuthority</li>
 * </ul>
 */
public class FileSelectOptions implements Serializable {
    /**
     * Starts at -1, so without setLimitNum the picker has no cap.
     */
    private int limitNum = -1;
    private boolean canOpenFile;
    private boolean showThumb;
    private boolean canSelect = true;
    /**
     * Starts empty rather than null, and setSelectType keeps it that way, so getSelectType never
     * returns null.
     */
    private String selectType = "";
    /**
     * Null until setViewConfig is called, and getViewConfig then returns null.
     */
    private ViewConfig viewConfig;
    /**
     * Zero by default, which means no size limit.
     */
    private long maxFileSize;
    /**
     * Null unless set; it matters only when canOpenFile is on.
     */
    private String pathAuthority;
    private int searchStyle = 1;
    /**
     * 4, newest first, unless setSortType changes it.
     */
    private int sortType = 4;
    /**
     * Null by default, unlike selectType, which defaults to empty.
     */
    private String ignorePaths;

    public FileSelectOptions setLimitNum(int limitNum) {
        this.limitNum = limitNum;
        return this;
    }

    public FileSelectOptions setCanOpenFile(boolean canOpenFile) {
        this.canOpenFile = canOpenFile;
        return this;
    }

    public FileSelectOptions setShowThumb(boolean showThumb) {
        this.showThumb = showThumb;
        return this;
    }

    public FileSelectOptions setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
        return this;
    }

    public FileSelectOptions setSelectType(String selectType) {
        // Null is turned into empty, so setSelectType(null) leaves "", which lists every file.
        this.selectType = selectType == null ? "" : selectType;
        return this;
    }

    public FileSelectOptions setViewConfig(ViewConfig viewConfig) {
        this.viewConfig = viewConfig;
        return this;
    }

    public FileSelectOptions setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }

    public FileSelectOptions setPathAuthority(String pathAuthority) {
        this.pathAuthority = pathAuthority;
        return this;
    }

    public FileSelectOptions setSearchStyle(int searchStyle) {
        this.searchStyle = searchStyle;
        return this;
    }

    public FileSelectOptions setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    public FileSelectOptions setIgnorePaths(String ignorePaths) {
        this.ignorePaths = ignorePaths;
        return this;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public boolean isCanOpenFile() {
        return canOpenFile;
    }

    public boolean isShowThumb() {
        return showThumb;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public String getSelectType() {
        return selectType;
    }

    public ViewConfig getViewConfig() {
        return viewConfig;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public String getPathAuthority() {
        return pathAuthority;
    }

    public int getSearchStyle() {
        return searchStyle;
    }

    public int getSortType() {
        return sortType;
    }

    public String getIgnorePaths() {
        return ignorePaths;
    }
}
