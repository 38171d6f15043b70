package com.cyrevel.evaluation.trees.manager;

import android.text.TextUtils;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

/**
 * One attachment: its type ("image", "video", "audio", "file"), the local file it came from and,
 * once uploaded, its url. Lists of it are parsed by Gson from JSON arrays of {"url", "type"}.
 * state holds the UploadTool.STATE_* value of the last upload attempt.
 */
public class MediaResBean implements DataBindingAdapter.ItemBeanInt {
    private String type;
    private String url;
    private String localPath;
    private int state;
    private boolean showDelete;

    public MediaResBean() {
    }

    /**
     * A picked local file that is not uploaded yet.
     */
    public MediaResBean(String type, String localPath) {
        this.type = type;
        this.localPath = localPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * The address to show or play: the local file when there is one, otherwise the url.
     */
    public String getPath() {
        return TextUtils.isEmpty(localPath) ? url : localPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
