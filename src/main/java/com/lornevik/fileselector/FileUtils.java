/*
 * Maps a file name to one of the selector's type icons, checking media kinds first and only then
 * the extension.
 */
package com.lornevik.fileselector;

import java.util.Locale;

import com.cyrevel.evaluation.trees.R;

public class FileUtils {

    /**
     * The file selector's type icon for a file name, chosen by its extension.
     */
    public static int getIcon(String name) {
        // Image, video and audio are tested first through the shared utils, so a media file never
        // reaches the switch.
        if (com.lornevik.utils.FileUtils.isImage(name)) {
            return R.mipmap.file_selector_ic_img;
        } else if (com.lornevik.utils.FileUtils.isVideo(name)) {
            return R.mipmap.file_selector_ic_video;
        } else if (com.lornevik.utils.FileUtils.isAudio(name)) {
            return R.mipmap.file_selector_ic_audio;
        }
        // Lowercased with Locale.ROOT, so "Report.PDF" gives "pdf" whatever the device locale; any
        // suffix not listed gets the generic icon.
        String suffix = com.lornevik.utils.FileUtils.getFileSuffix(name).toLowerCase(Locale.ROOT);
        switch (suffix) {
            case "doc":
            case "docx":
                return R.mipmap.file_selector_ic_word;
            case "xls":
            case "xlsx":
                return R.mipmap.file_selector_ic_excel;
            case "ppt":
            case "pptx":
                return R.mipmap.file_selector_ic_ppt;
            case "pdf":
                return R.mipmap.file_selector_ic_pdf;
            default:
                return R.mipmap.file_selector_ic_other;
        }
    }
}
