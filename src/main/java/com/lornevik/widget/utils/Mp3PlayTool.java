/*
 * Lazily creates one shared player that plays the bundled audio/eva_success.mp3 once init has
 * resolved it to a local path.
 */
package com.lornevik.widget.utils;

import android.content.Context;

public class Mp3PlayTool {
    private static Mp3PlayTool mp3Tool;

    public static Mp3PlayTool getInstance() {
        if (mp3Tool == null) {
            mp3Tool = new Mp3PlayTool();
        }
        return mp3Tool;
    }

    Mp3Player mp3Player;
    private String path;

    public void init(Context context) {
        if (mp3Player == null) {
            mp3Player = new Mp3Player();
        }
        path = AssetsUtils.getFileLocal(context, "audio/eva_success.mp3");
    }

    /**
     * init must run first, since it creates mp3Player and sets path.
     */
    public void play() {
        mp3Player.play(path);
    }
}
