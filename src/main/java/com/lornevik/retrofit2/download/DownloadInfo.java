/*
 * Adds a save folder to the url pair. The target path is that folder plus the name
 * FileUtils.getUrlContrainFileName derives from the url, so the same url and folder always map to
 * the same file.
 */
package com.lornevik.retrofit2.download;

import com.lornevik.retrofit2.base.BaseProgressInfo;
import com.lornevik.utils.FileUtils;

import java.io.File;

/**
 * A file to download: the url and the folder to save it in, under the file name the url ends
 * with.
 */
public class DownloadInfo extends BaseProgressInfo {
    private final String dirPath;

    public DownloadInfo(String baseUrl, String dirPath, String url) {
        super(baseUrl, url);
        this.dirPath = dirPath;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFilePath() {
        return dirPath + File.separator + FileUtils.getUrlContrainFileName(getUrl());
    }
}
