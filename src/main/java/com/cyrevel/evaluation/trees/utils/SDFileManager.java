/*
 * Builds the app's folder layout on external storage, reports storage state and capacity, and
 * forms file paths for downloaded resources. The constructor encodes the user id and computes
 * every path once, in initFolderParams. initAppFolder or createFolder must then be called to
 * create the folders, and they do so only while storage is mounted. All resource paths hang off
 * the download folder, which every user shares, while the cache and file folders sit under the
 * per-user folder.
 */
package com.cyrevel.evaluation.trees.utils;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.lornevik.utils.FileUtils;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.io.File;

/**
 * SDCard File管理器
 */
public class SDFileManager {
    // SDCard根目录
    public static String rootPath = Environment.getExternalStorageDirectory()
            + File.separator + "ZxxyDomCloud";

    // 当前用户目录
    private String userId = "";
    /**
     * Holds rootPath, a separator, the encoded id and a trailing separator, so "cache" and "file"
     * can be appended directly; for an empty id it is just rootPath plus a separator.
     */
    private String userPath = "";

    // 文件目录
    private String downLoadPath = "";// 下载文件路径
    private String localCachePath = "";// 缓存路径
    private String filePath = "";// 文件路径

    private String aiEngineAudioPath = "";

    /**
     * Example: userid "ab" is encoded to "YWI=", which gives cache rootPath/YWI=/cache and file
     * rootPath/YWI=/file; download stays rootPath/download. A null or empty id puts cache and file
     * directly under rootPath.
     */
    public SDFileManager(String userid) {// 根据用户ID设置文件目录
        setUserPathParams(userid);
        String user = "";
        if (!userId.equals("")) {
            user = userId + File.separator;
        }
        initFolderParams(user);
    }

    private void setUserPathParams(String userid) {
        if (TextUtils.isEmpty(userid)) {
            userId = "";
        } else {
            // NO_WRAP keeps the encoded id on a single line with no line break, which would
            // otherwise end up inside the folder name.
            byte[] encode = Base64.encode(userid.getBytes(), Base64.NO_WRAP);
            userId = new String(encode);
        }
    }

    /**
     * Paths are taken from rootPath at the time of the call, so later changes to the static
     * rootPath do not move an existing instance's folders until this method runs again.
     */
    public void initFolderParams(String userPath) {
        this.userPath = rootPath + File.separator + userPath;
        localCachePath = this.userPath + "cache";
        filePath = this.userPath + "file";
        downLoadPath = rootPath + File.separator + "download";

        aiEngineAudioPath = localCachePath + File.separator + "engineAudio";
    }

    /**
     * Does nothing unless getSDCardState returns "0"; the folders are listed parent before child.
     */
    public void initAppFolder() {
        if (getSDCardState().equals("0")) {
            FileUtils.createFolder(rootPath);
            FileUtils.createFolder(userPath);
            FileUtils.createFolder(filePath);
            FileUtils.createFolder(downLoadPath);
            FileUtils.createFolder(localCachePath);
            FileUtils.createFolder(aiEngineAudioPath);
        }
    }

    public void createFolder() {
        if (getSDCardState().equals("0")) {
            FileUtils.createFolder(rootPath);
            FileUtils.createFolder(userPath);
            FileUtils.createFolder(filePath);
            FileUtils.createFolder(downLoadPath);
            FileUtils.createFolder(localCachePath);
            FileUtils.createFolder(aiEngineAudioPath);
        }
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLoaclCachePath() {
        return localCachePath;
    }

    public String getDownLoadPath() {
        return downLoadPath;
    }

    public String getAiEngineAudioPath() {
        return aiEngineAudioPath;
    }

    /**
     * 取SD卡的状态
     *
     * @return 状态信息 "0"表示SD状态可用.
     */
    public static String getSDCardState() {
        String state = Environment.getExternalStorageState();
        if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return "0";
        } else if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            return "SD目前是为只读状态,请设稍后再试";
        } else if (state.equalsIgnoreCase(Environment.MEDIA_REMOVED)) {
            return "SD不存在";
        } else if (state.equalsIgnoreCase(Environment.MEDIA_SHARED)) {
            return "SD卡正与PC等外部设备相连接,请断开与外部连接后再试";
        } else if (state.equalsIgnoreCase(Environment.MEDIA_BAD_REMOVAL)) {
            return "SD卡在挂载状态下被错误取出";
        } else if (state.equalsIgnoreCase(Environment.MEDIA_CHECKING)) {
            return "正在检查SD卡中,请设稍后再试";
        } else if (state.equalsIgnoreCase(Environment.MEDIA_NOFS)) {
            return "SD卡文件系统不被支持";
        } else if (state.equalsIgnoreCase(Environment.MEDIA_UNMOUNTABLE)) {
            return "SD卡在无法被挂载";
        } else if (state.equalsIgnoreCase(Environment.MEDIA_UNMOUNTED)) {
            return "SD卡未被挂载";
        } else {
            return "SD卡发生故障，无法读取状态";
        }
    }

    /**
     * 取SDCard的全部容量与可用容量
     *
     * @return SDCardInfo对象
     */
    public static SDCardInfo getSDCardInfo() {
        // Returns null when storage is not mounted or StatFs rejects the path. Total is block size
        // times block count, and free uses available blocks; for example, 4096-byte blocks times
        // 1,000,000 gives 4,096,000,000 bytes.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        SDCardInfo sd = null;
        if (sdCardExist) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            try {
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSize();
                long blockCount = sf.getBlockCount();
                long availCount = sf.getAvailableBlocks();
                sf.getFreeBlocks();
                sd = new SDCardInfo();
                sd.total = (blockSize * blockCount);
                sd.free = (availCount * blockSize);

            } catch (IllegalArgumentException e) {
                Log.v("log", e.toString());
            }
        }

        return sd;
    }

    /**
     * 阅读图书压缩包路径获取
     */
    public String getReadingBookZipFile(MediaResBean media) {
        String detailPathUrl = media.getLocalPath();
        detailPathUrl = CommonUtils.nullToString(detailPathUrl);
        // The archive sits directly in the shared download folder, named by what FileUtils
        // extracts from the local path.
        return getDownLoadPath() + File.separator + FileUtils.getUrlContrainFileName(detailPathUrl);
    }

    /**
     * 资源下载文件路径取得
     */
    public String getResourceFilePath(String fileUrl) {
        String url = CommonUtils.nullToString(fileUrl);
        return getDownLoadPath() + File.separator + FileUtils.getUrlContrainFileName(url);
    }

    /**
     * 资源下载文件路径取得
     */
    public String getResourceFilePath(String bookName, String fileUrl) {
        String url = CommonUtils.nullToString(fileUrl);
        // getFolderPath creates the download/bookName folder as a side effect, even when the
        // caller only wants the path.
        return getFolderPath(bookName) + File.separator + FileUtils.getUrlContrainFileName(url);
    }

    /**
     * ebook单独声音路径拼装
     *
     * @param bookName ebook图书名称
     * @param fileUrl  ebook文件url
     */
    public String getEBooKSoundPath(String bookName, String fileUrl) {
        String file = CommonUtils.nullToString(fileUrl);
        return getEbookSoundFolderPath(bookName, file) + File.separator + FileUtils.getUrlContrainFileName(file);
    }

    /**
     * ebook声音文件所在文件夹生成方法
     */
    public String getEbookSoundFolderPath(String bookName, String fileUrl) {
        // Only URLs ending in ".mp3" (case-sensitive) get a per-book subfolder, which is created
        // on demand; any other file goes straight into the download folder. fileUrl must not be
        // null here.
        if (fileUrl.endsWith(".mp3")) {
            String soundFolder = getDownLoadPath() + File.separator + bookName;
            createSingleFolder(soundFolder);
            return soundFolder;
        } else {
            return getDownLoadPath();
        }
    }

    /**
     * 获取文件夹路径
     */
    public String getFolderPath(String bookName) {
        String folderPath = getDownLoadPath() + File.separator + bookName;
        createSingleFolder(folderPath);
        return folderPath;
    }

    /**
     * 创建单个文件夹
     */
    public static void createSingleFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            // mkdirs also creates any missing parent folders; its result is not checked.
            folder.mkdirs();
        }
    }

    /**
     * 阅读图书解压文件夹取得
     */
    public String gettReadingBookUnZipFolder() {
        return getDownLoadPath();
    }

    /**
     * 获取图书resource文件夹
     */
    public String getFileFolder(MediaResBean media) {
        String fileUrl = media.getLocalPath();
        fileUrl = CommonUtils.nullToString(fileUrl);
        String fileSuffix = FileUtils.getFileSuffix(fileUrl);
        String unZipFolderPath = getDownLoadPath() + File.separator + FileUtils.getUrlContrainFileName(fileUrl);

        // Removes every occurrence of the suffix from FileUtils.getFileSuffix, then every '.' from
        // the whole path, not just from the file name.
        return unZipFolderPath.replace(fileSuffix, "").replace(".", "");
    }


    /**
     * Description: SD卡信息类
     */
    public static class SDCardInfo {
        public long total;
        public long free;
    }


    /**
     * 校验这个资源文件是否已经存在
     */
    public static boolean checkFileExist(String bookName, String fileUrl) {
        // Uses the application-wide manager instead of an instance, and through
        // getResourceFilePath it creates the book folder even when the file does not exist.
        String filePath = MyApp.myApp.getSDFileManager().getResourceFilePath(bookName, fileUrl);
        return FileUtils.fileExists(filePath) ? true : false;
    }

}
