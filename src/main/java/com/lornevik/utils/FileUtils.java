/*
 * Works on file paths and urls as plain strings: the last segment, the extension, and whether that
 * extension is in the image, video, audio or office lists, compared case-insensitively through
 * suffixIn. getType maps the extension to an icon name. The cache helpers pick a Context's
 * internal or external cache root, add a named subfolder and create it when needed.
 */
package com.lornevik.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

public class FileUtils {
    /**
     * The lists hold lower-case extensions only, because suffixIn lowers the extension before it
     * compares.
     */
    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] VIDEO = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb"};
    private static final String[] AUDIO = {"mp3", "wav", "aac", "amr", "m4a", "ogg", "flac", "wma"};
    private static final String[] OFFICE = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};

    /**
     * Cache kinds for getCache.
     */
    private static final String[] CACHE_FOLDERS = {"file", "audio", "image", "video"};

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Makes the folder and its parents when missing. True when the folder exists afterwards.
     */
    public static boolean createFolder(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists. A plain file at the path makes both checks false.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createPath(String path) {
        return createFolder(path);
    }

    /**
     * The last path segment: "/a/b/c.doc" gives "c.doc".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // With no slash, lastIndexOf is -1 and the whole text is returned; a path that ends in a
        // slash gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The file name a url points at, without query or fragment: "http://h/x/a.pdf?t=1" gives
     * "a.pdf".
     */
    public static String getUrlContrainFileName(String url) {
        if (url == null) {
            return "";
        }
        String clean = url;
        // The query is cut before the fragment, and either order of the two marks still leaves
        // only the path, e.g. "a.pdf#p?x" gives "a.pdf".
        int cut = clean.indexOf('?');
        if (cut >= 0) {
            clean = clean.substring(0, cut);
        }
        cut = clean.indexOf('#');
        if (cut >= 0) {
            clean = clean.substring(0, cut);
        }
        return getFileName(clean);
    }

    /**
     * The text after the last dot of the file name, without the dot, as written: "a.b.DOCX" gives
     * "DOCX". A name without a dot gives "".
     */
    public static String getFileSuffix(String path) {
        // Goes through the url cleaner, so dots in a query cannot become the suffix: "a.pdf?v=1.2"
        // gives "pdf".
        String name = getUrlContrainFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static boolean isImage(String path) {
        return suffixIn(path, IMAGE);
    }

    public static boolean isVideo(String path) {
        return suffixIn(path, VIDEO);
    }

    public static boolean isAudio(String path) {
        return suffixIn(path, AUDIO);
    }

    public static boolean isOffice(String path) {
        return suffixIn(path, OFFICE);
    }

    /**
     * The icon name of a document kind: "doc", "xls", "ppt" (the new formats map to the old
     * names), "pdf", "txt", "image", "video", "audio", else "file".
     */
    public static String getType(String path) {
        // Lower-cased first, so "Report.PDF" matches case pdf and returns the lowered "pdf".
        String suffix = getFileSuffix(path).toLowerCase(Locale.ROOT);
        switch (suffix) {
            case "doc":
            case "docx":
                return "doc";
            case "xls":
            case "xlsx":
                return "xls";
            case "ppt":
            case "pptx":
                return "ppt";
            case "pdf":
            case "txt":
                return suffix;
            default:
                break;
        }
        // Only reached for suffixes the switch did not handle; the lists are checked in the order
        // image, video, audio.
        if (isImage(path)) {
            return "image";
        } else if (isVideo(path)) {
            return "video";
        } else if (isAudio(path)) {
            return "audio";
        }
        return "file";
    }

    /**
     * A named folder under the app's external cache dir (internal cache when there is no external
     * storage), created if missing.
     */
    public static String getCachePath(Context context, String name) {
        return getCachePathIn(cacheRoot(context, 2), name);
    }

    /**
     * A cache folder, created if missing.
     *
     * @param kind    1 audio, 2 image, 3 video, anything else plain files
     * @param storage 1 the internal cache dir, 2 the external cache dir (internal when missing)
     */
    public static String getCache(Context context, int kind, int storage) {
        // kind indexes CACHE_FOLDERS directly, so that array's order must match the kind numbers;
        // 0, negatives and 4 or more fall back to index 0, "file".
        String folder = kind > 0 && kind < CACHE_FOLDERS.length ? CACHE_FOLDERS[kind] : CACHE_FOLDERS[0];
        return getCachePathIn(cacheRoot(context, storage), folder);
    }

    private static String getCachePathIn(File root, String folder) {
        File dir = new File(root, folder);
        // The result of createFolder is not checked, so the path is returned even when the folder
        // could not be made.
        createFolder(dir.getAbsolutePath());
        return dir.getAbsolutePath();
    }

    private static File cacheRoot(Context context, int storage) {
        if (storage == 2) {
            // getExternalCacheDir returns null when external storage is not available, so the code
            // falls through to the internal dir; any storage value other than 2 goes straight
            // there.
            File external = context.getExternalCacheDir();
            if (external != null) {
                return external;
            }
        }
        return context.getCacheDir();
    }

    private static boolean suffixIn(String path, String[] suffixes) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String suffix = getFileSuffix(path).toLowerCase(Locale.ROOT);
        for (String s : suffixes) {
            if (s.equals(suffix)) {
                return true;
            }
        }
        return false;
    }
}
