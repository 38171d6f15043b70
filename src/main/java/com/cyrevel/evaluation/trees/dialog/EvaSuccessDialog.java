/*
 * Briefly shows a non-cancelable image toast: show(int) sets the image, shows the dialog and posts
 * a message that dismisses it 1300 ms later through a Handler bound to the constructing thread's
 * looper.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.cyrevel.evaluation.trees.R;

public class EvaSuccessDialog extends BaseDialog {

    private ImageView imageView;

    public EvaSuccessDialog(Context context) {
        super(context, R.layout.layout_toast);
        setCancelable(false);
        imageView = findViewById(R.id.img_head);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    public void show(int imgRes) {
        imageView.setImageResource(imgRes);
        show();
        handler.sendEmptyMessageDelayed(0, 1300);
    }
}
