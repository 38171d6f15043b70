/*
 * Builds and shows the app's standard dialogs. getDialog creates an EnsureDialog, sets its button
 * labels and shows it before returning it. showSelectImgDialog offers camera or album and hands
 * the choice to MediaResTool. Both methods show the dialog themselves, so callers must not call
 * show again; the Dialog returned by getDialog is only for dismissing it later.
 */
package com.cyrevel.evaluation.trees.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.dialog.EnsureDialog;
import com.cyrevel.evaluation.trees.manager.MediaResTool;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    public static Dialog getDialog(Context context, String title, String content,
                                   String positiveButtonTxt, String negativeButtonTxt,
                                   DialogInterface.OnClickListener onDialogClickListener) {
        EnsureDialog ensureDialog = new EnsureDialog(context, title, content, onDialogClickListener);
        ensureDialog.getBTPositive().setText(positiveButtonTxt);
        ensureDialog.getBTNegative().setText(negativeButtonTxt);
        // The dialog is already showing when it is returned.
        ensureDialog.show();
        return ensureDialog;
    }

    public static Dialog getDialog(Context context, String content, DialogInterface.OnClickListener onDialogClickListener) {
        // Uses default title and button labels; the single listener handles both buttons.
        return getDialog(context, "提示", content, "确定", "取消", onDialogClickListener);
    }


    /**
     * 显示选择图片方式对话框
     */
    public static void showSelectImgDialog(final Activity activity, final MediaResTool mediaManger, final boolean needCrop, final int limit) {
        List<ItemBeanInt> list = new ArrayList<>();
        list.add(new ItemBean("相机拍照", "photo"));
        list.add(new ItemBean("相册选择", "image"));

        BottomListSelectDialog bottomListSelectDialog = new BottomListSelectDialog(activity, list, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                // The option is matched by the code given to each ItemBean above, so these strings
                // must stay in step with the list; a code that matches neither branch does
                // nothing.
                if (itemBean.getCode().equals("photo")) {
                    // The camera path always asks for one item, while the album path below passes
                    // the caller's limit; needCrop applies to both.
                    mediaManger.getMediaRes(activity, MediaResTool.MEDIA_TYPE_PHOTO, 1, needCrop);
                } else if (itemBean.getCode().equals("image")) {
                    mediaManger.getMediaRes(activity, MediaResTool.MEDIA_TYPE_IMAGE, limit, needCrop);
                }
            }
        });
        bottomListSelectDialog.setCancelButtonShow(true);
        bottomListSelectDialog.setTitle("图片选择方式");
        bottomListSelectDialog.show();
    }

}
