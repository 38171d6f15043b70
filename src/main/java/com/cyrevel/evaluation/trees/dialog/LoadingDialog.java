/*
 * Shows a loading dialog with an optional message, keeping the message view hidden whenever the
 * text is null or empty.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.R;

public class LoadingDialog extends BaseDialog {

    private TextView mTVContent;

    public LoadingDialog(Context context, String content) {
        super(context, R.layout.dialog_loading, R.style.dialogTransBg);
        mTVContent = (TextView) findViewById(R.id.content);
        // The view starts hidden so a dialog built without text shows no blank line. setContent
        // then shows it only for non-empty text.
        mTVContent.setVisibility(View.GONE);
        setContent(content);
    }

    /**
     * Can be called again to change the message. For example, setContent("") hides the view once
     * more.
     */
    public void setContent(String content) {
        if (mTVContent != null) {
            if (TextUtils.isEmpty(content)) {
                mTVContent.setVisibility(View.GONE);
            } else {
                mTVContent.setVisibility(View.VISIBLE);
            }
            mTVContent.setText(content);
        }
    }
}
