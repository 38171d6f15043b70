package com.lornevik.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class OfficeUtils {

    /**
     * Opens a local document in whatever app the device has for its type, through the app's
     * FileProvider (ProviderUtils). Shows a toast when the file is missing or no app can open it.
     */
    public static void openOfficeFile(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.show("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(ProviderUtils.getProviderUri(context, intent, file), getMimeType(filePath));
        // Lets the receiving app read the content uri without holding a storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task; otherwise
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可以打开此文件的应用");
        }
    }

    private static String getMimeType(String filePath) {
        // Lower-cased so that "Report.DOCX" still gets the docx type.
        String suffix = FileUtils.getFileSuffix(filePath).toLowerCase(Locale.ROOT);
        switch (suffix) {
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls":
                return "application/vnd.ms-excel";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "ppt":
                return "application/vnd.ms-powerpoint";
            case "pptx":
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "pdf":
                return "application/pdf";
            case "txt":
                return "text/plain";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
                return type == null ? "*/*" : type;
        }
    }
}
