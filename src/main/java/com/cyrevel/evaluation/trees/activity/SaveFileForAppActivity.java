/*
 * Copies a file that another app opens with this one into the app's download directory, then
 * closes. onCreate hands VIEW intents that carry a MIME type to readFileFromShare. That method
 * takes the last segment of the URL-decoded URI as the file name and asks getfileName for a name
 * not yet used in the directory returned by MyApp's SD file manager. It then streams the content
 * URI into that file. The activity finishes only after a successful copy.
 */
package com.cyrevel.evaluation.trees.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lornevik.utils.FileUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;

public class SaveFileForAppActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_file_for_app);
        Log.i("DownLoadPath",MyApp.myApp.getSDFileManager().getFilePath());
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only a VIEW intent with a MIME type starts the copy; for any other intent the activity
        // stays open on its layout.
        if (Intent.ACTION_VIEW.equals(action) && type != null) {
            readFileFromShare();
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
        }

    }

    public boolean readFileFromShare() {
        Intent intent = getIntent();
        String intentType = intent.getType();
        String action = intent.getAction();
        // onCreate calls this only after ACTION_VIEW.equals(action) succeeded, so action is
        // non-null there; any other caller must make sure the intent has an action, or this call
        // throws.
        if (action.equalsIgnoreCase(Intent.ACTION_VIEW)) {
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    String filePathRoot = MyApp.myApp.getSDFileManager().getFilePath();
                    Log.i("DownLoadPath", filePathRoot);
                    String realPath = URLDecoder.decode(uri.toString());
                    int index = realPath.lastIndexOf("/");
                    realPath = realPath.substring(index + 1);
                    // The name comes back with its type suffix and does not clash with an existing
                    // file, except in the overflow case described in getfileName.
                    String fileName = getfileName(realPath, filePathRoot);

                    String fileUrl = filePathRoot + File.separator + fileName;
                    File file = new File(fileUrl);
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // len is the number of bytes actually read, so writing bytes[0..len) keeps
                    // stale bytes from the previous 1024-byte chunk out of the output.
                    byte[] bytes = new byte[1024];
                    int len = 0;
                    while ((len = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, len);
                    }
                    fileOutputStream.flush();
                    inputStream.close();
                    fileOutputStream.close();
                    // The activity closes only on success; on an IOException the trace is printed,
                    // false is returned and the activity stays open.
                    finish();
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    // Picks a name not yet taken in filePathRoot by appending "(n)" to the base name
    private String getfileName(String realPath, String filePathRoot) {
        // A name without a dot gets no type. Only the part before the first dot becomes the base
        // name, and the part between the first and second dots becomes the type, so "a.tar.gz" is
        // treated as "a" plus "tar".
        String[] strs = realPath.split("\\.");
        String oriFileName = strs[0];
        String fileName;
        fileName = strs[0];
        String fileType = strs.length > 1 ? "." + strs[1] : "";
        int i = 1;
        // Worked case: if "report.pdf" and "report(1).pdf" both exist, pass 1 finds report.pdf
        // taken and tries "report(1)", pass 2 finds that taken and tries "report(2)", and pass 3
        // returns "report(2).pdf".
        while (i < 1000) {
            String fileUrl = filePathRoot + File.separator + fileName + fileType;
            if (!FileUtils.fileExists(fileUrl)) {
                return fileName + fileType;
            }
            fileName = oriFileName + "(" + i + ")";

            i++;
        }

        // This line is reached only when every candidate through "(998)" exists. It returns
        // "(999)" without checking it, so the copy would overwrite a file with that name.
        return fileName + fileType;
    }

    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    void handleSendImage(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /*
     * 当要传入多张图片，即以list方式传入时，
     * 以 intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);方式获得
     */
    void handleSendMultipleImages(Intent intent) {
        ArrayList<Uri> imageUris =
                intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }

    /*
     * 当传入图片时，直接以intent.getParcelableExtra(Intent.EXTRA_STREAM);获得URI
     */
    private void handleImage() {
        final Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (action.equals(Intent.ACTION_SEND) && type.equals("image/*")) {
            Uri imageUri            = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if(imageUri != null) {
                try {
                    InputStream in = new FileInputStream(imageUri.getPath());
                    Bitmap bitmap = BitmapFactory.decodeStream(in);

                } catch(FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
