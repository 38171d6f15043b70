/*
 * A lazily created, process-wide singleton with one DownloadControl per key in a HashMap. Every
 * access is synchronized on the manager, because controls remove themselves from their download
 * threads. add() replaces any control already stored under the same key.
 */
package com.lornevik.retrofit2.download;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the running downloads by a key (callers use the url), so one download is not started
 * twice. A download leaves the manager when it ends, either way.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Map<String, DownloadControl> controls = new HashMap<>();

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public synchronized DownloadControl get(String key) {
        return controls.get(key);
    }

    public synchronized DownloadControl add(DownloadInfo info, String key) {
        DownloadControl control = new DownloadControl(info, key, this);
        controls.put(key, control);
        return control;
    }

    synchronized void remove(String key, DownloadControl control) {
        // Removes the entry only if the key still maps to this control, so an old control that
        // ends cannot evict a newer one added under the same key.
        if (controls.get(key) == control) {
            controls.remove(key);
        }
    }
}
