/*
 * Builds URIs for sharing a File with other apps. From Android N onward it asks FileProvider for a
 * content URI under the stored authority, and on older versions it returns a plain file URI.
 * initAuthority must run before the first call on N or later.
 */
package com.lornevik.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class ProviderUtils {
    /**
     * Set by initAuthority and read by every later getProviderUri call on N or later.
     */
    public static String authority ;


    public static void initAuthority(String authority) {
        ProviderUtils.authority = authority;
    }

    public static Uri getProviderUri(Context context, File file) {
        return getProviderUri(context,null,file);
    }


    public static Uri getProviderUri(Context context, Intent intent, File file) {
        Uri photoURI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (intent!=null){
                // setFlags replaces any flags already on the intent with the read grant alone.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            //要匹配 androidManifest 配置文件中 provider 的 authorities
            photoURI = FileProvider.getUriForFile(context,
                    authority, file);
        } else {
            photoURI = Uri.fromFile(file);
        }
        return photoURI;
    }


    public static Intent setUriPermission(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }


}
