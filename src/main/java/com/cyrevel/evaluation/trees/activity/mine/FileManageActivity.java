/*
 * Shows the files in the app's download directory and lets the user open, delete or rename them.
 * onCreate binds the views, then viewInit attaches the adapter with this activity as its click and
 * long-click listener and calls dataBind, which rebuilds the list from disk. Delete and a
 * successful rename call dataBind again. A tap opens a local file directly or, failing that,
 * downloads the url into the same directory and opens the result. A long press offers delete or
 * rename, and rename collects the new name in an InputNewDialog that hands it to chageFileName.
 */
package com.cyrevel.evaluation.trees.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.lornevik.retrofit2.base.BaseProgressInfo;
import com.lornevik.retrofit2.base.OnProgressListener;
import com.lornevik.retrofit2.download.DownloadControl;
import com.lornevik.retrofit2.download.DownloadInfo;
import com.lornevik.retrofit2.download.DownloadManager;
import com.lornevik.utils.FileUtils;
import com.lornevik.utils.OfficeUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.mine.bean.FileBean;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.dialog.InputNewDialog;
import com.cyrevel.evaluation.trees.http.RetrofitConfig;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import okhttp3.ResponseBody;

public class FileManageActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener {
    /**
     * Replaced with a new list on every dataBind and handed to the adapter, which keeps that same
     * list.
     */
    private List<FileBean> fileArr = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    private FileManageAdapter adapter;
    /**
     * The long-press menu, kept in a field so rename can dismiss it.
     */
    Dialog alertDialog;
    /**
     * Kept in a field so chageFileName can dismiss it once a rename goes ahead.
     */
    InputNewDialog inputDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_file_manage);
        // Must follow setContentView so the bound ids are found in the inflated layout, and must
        // precede the use of action_bar_title.
        ButterKnife.bind(this);
        action_bar_title.setText("我的文件");
        viewInit();
    }

    @OnClick(R.id.backView)
    public void onViewClicked() {
        finish();
    }

    private void viewInit() {
        // The adapter has to exist before dataBind runs, since dataBind passes the new list to it.
        adapter = new FileManageAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

        dataBind();
    }

    /**
     * Every entry listFiles returns becomes one FileBean with its name and full path, directories
     * included, in the order listFiles gives. A missing or empty directory yields an empty list.
     */
    private void dataBind() {
        String filePath = MyApp.myApp.getSDFileManager().getFilePath();
        Log.i("DownLoadPath", filePath);
        fileArr = new ArrayList<>();

        File[] files = new File(filePath).listFiles();
        // listFiles() returns null when the directory is missing or unreadable
        if (files != null) {
            for (File file : files) {
                FileBean bean = new FileBean();
                bean.setName(file.getName());
                bean.setPath(file.getPath());
                fileArr.add(bean);
            }
        }
        adapter.setNewData(fileArr);
    }

    /**
     * The new path keeps the directory, up to and including the last '/', and the old suffix. For
     * example, with filePath "/sd/docs/report.docx", reName "q3" and a suffix of "docx" from
     * getFileSuffix, the result is "/sd/docs/q3.docx".
     */
    public void chageFileName(String filePath, String reName) {

        File file = new File(filePath);
        String fileSuffix = FileUtils.getFileSuffix(filePath);
        String newFilePath = filePath.substring(0, filePath.lastIndexOf("/") + 1) + reName + "." + fileSuffix;
        if (!FileUtils.fileExists(newFilePath)) {
            // The list is rebuilt from disk afterwards, so it shows the file under whatever name
            // it ends up with.
            file.renameTo(new File(newFilePath));
            inputDialog.dismiss();
            dataBind();
        } else {
            // When the name is already taken, the input dialog is left open.
            ToastUtils.show("文件名重复！");
        }

    }

    /**
     * Overrides Context.deleteFile but takes a full path rather than a private-file name. Only an
     * existing regular file is removed; a directory or a missing path returns false.
     */
    @Override
    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Prepares the target before downloading. An existing file at filePath is deleted first. If
     * the file is absent and the download directory is missing, the directory is created; when
     * that fails, the method shows a toast and returns before any dialog or download starts.
     */
    private void download(final Activity activity, final String filePath, String link) {
        String downloadDirPath = MyApp.myApp.getSDFileManager().getFilePath();
        File downloadDir = new File(downloadDirPath);
        File targetFile = new File(filePath);
        if (targetFile.exists()) {
            targetFile.delete();
        } else if (!downloadDir.exists()) {
            if (!downloadDir.mkdirs()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "创建保存路径失败,请检查权限", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
        }

        final ProgressDialog progressDialog = new ProgressDialog(activity);
        // With a maximum of 100, the value set as progress below is a percentage.
        progressDialog.setMax(100);
        progressDialog.setTitle("下载中");

        // Back press and outside touch cannot close this dialog; only the completion and error
        // branches below dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setProgress(0);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialog.show();

        DownloadManager downloadManager = DownloadManager.getInstance();
        //1.以url作为唯一识别标识获取下载对象
        DownloadControl control = downloadManager.get(link);
        if (control == null) {
            //2.不存在就添加
            control = downloadManager.add(new DownloadInfo(RetrofitConfig.BaseUrl, downloadDirPath, link), link);
        }
        //监听下载
        control.setLoadListener(new OnProgressListener() {
            @Override
            public void onWarm(int warm) {

            }

            @Override
            public void onLoading(BaseProgressInfo info, final boolean isDown, final long totalBytes, final long currentBytes) {

                // UI changes go through runOnUiThread, which runs them at once on the UI thread
                // and posts them from any other thread.
                activity.runOnUiThread(() -> {

                    if (isDown) {
                        progressDialog.setTitle("下载完成");
                        // The pause is posted to the UI thread, so the "完成" title is visible for
                        // two seconds before the dialog closes and the file opens.
                        recyclerView.postDelayed(() -> {
                            progressDialog.dismiss();
                            OfficeUtils.openOfficeFile(FileManageActivity.this, filePath);
                        }, 2000);

                    } else {
                        // Float division keeps the fraction: 512000 of 2048000 bytes gives 0.25 ×
                        // 100 = 25. With totalBytes 0 the quotient is NaN or infinite, and the int
                        // cast turns those into 0 or Integer.MAX_VALUE.
                        progressDialog.setProgress((int) (currentBytes / (float) totalBytes * 100));
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                activity.runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onChange(int status) {

            }
        });

        //3.开始下载
        control.start();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        // The adapter passes the row's FileBean as object; pos is not used.
        final String url = ((FileBean) object).getPath();
        // A listed file opens by its own path, also when its name holds '?' or '#', which the
        // name taken from the url below would cut off.
        if (FileUtils.fileExists(url)) {
            OfficeUtils.openOfficeFile(this, url);
            return;
        }
        // Otherwise the file name is taken from the url and looked up in the download directory,
        // so an already downloaded copy opens without a new download.
        String destFileName = FileUtils.getUrlContrainFileName(url);
        String downLoadPath = MyApp.myApp.getSDFileManager().getFilePath();
        String localFilePath = downLoadPath + File.separator + destFileName;
        if (FileUtils.fileExists(localFilePath)) {
            OfficeUtils.openOfficeFile(this, localFilePath);
        } else {
            download(this, localFilePath, url);
            // The same url is also loaded through DownLoadManager into the same directory and file
            // name. Its success callback opens that path, and its progress callback shows the raw
            // byte count as a toast.
            DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(downLoadPath, destFileName) {
                @Override
                public void onStart() {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.show("下载失败: " + e.getMessage());
                }

                @Override
                public void onSuccess(ResponseBody responseBody) {
                    String localFilePath = downLoadPath + File.separator + destFileName;
                    OfficeUtils.openOfficeFile(FileManageActivity.this, localFilePath);
                }

                @Override
                public void progress(final long progress, final long total) {
                    ToastUtils.show("" + progress);
                }
            });
        }
    }


    /**
     * The return value does not matter to FileManageAdapter, which decides for itself whether the
     * long press is consumed.
     */
    @Override
    public boolean onRecyclerItemLongClick(RecyclerView.Adapter adapter, Object object, int pos) {
        final String[] strings = {"删除", "重命名"};
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("操作")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into strings: 0 deletes, 1 renames.
                        if (which == 0) {
                            delete((FileBean) object);
                        } else {
                            rename((FileBean) object);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // The cancel button has no action of its own; pressing it just closes the
                    // dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        alertDialog.show();
        return false;
    }

    /**
     * Deletes without confirmation and rebuilds the list whether or not the delete succeeded.
     */
    private void delete(FileBean fileBean) {
        deleteFile(fileBean.getPath());
        dataBind();
    }

    private void rename(FileBean fileBean) {
        alertDialog.dismiss();
        inputDialog = new InputNewDialog(this, "文件重命名", new InputNewDialog.OnInputListener() {
            @Override
            public void onInput(InputNewDialog inputNewDialog, String content) {
                chageFileName(fileBean.getPath(), content);
            }
        });
        inputDialog.setClickDismiss(false);
        inputDialog.setHint("请输入文件名");
        // The field is prefilled with the name up to its first '.', so a file named
        // "report.v2.docx" shows "report". A name without a dot shows in full, and chageFileName
        // appends the old suffix again.
        String fileName = FileUtils.getFileName(fileBean.getPath()).split("\\.")[0];
        inputDialog.setText(fileName);
        inputDialog.show();
    }
}
