/*
 * Confirmation dialog with a title, a message and two buttons that report BUTTON_NEGATIVE or
 * BUTTON_POSITIVE to the supplied listener. The buttons do not dismiss the dialog, so the listener
 * must call dismiss on the DialogInterface it receives; with a null listener the buttons do
 * nothing. The getters expose the button and message views so callers can change text or styling
 * after construction.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.R;

public class EnsureDialog extends BaseDialog {
    private TextView mTVContent;
    private TextView mBTPositive;
    private TextView mBTNegative;

    /**
     * content is a CharSequence, so styled text keeps its spans.
     */
    public EnsureDialog(Context context, String title, CharSequence content, final DialogInterface.OnClickListener onClickListener) {
        super(context, R.layout.dialog_self_ensure, R.style.dialogSelf);
        TextView mTitle = findViewById(R.id.title);
        mTVContent = findViewById(R.id.content);
        mBTPositive = findViewById(R.id.bt_positive);
        mBTNegative = findViewById(R.id.bt_negative);
        mTitle.setText(title);
        mTVContent.setText(content);
        mBTNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(EnsureDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        mBTPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(EnsureDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    public TextView getBTNegative() {
        return mBTNegative;
    }

    public TextView getBTPositive() {
        return mBTPositive;
    }

    public TextView getContentView() {
        return mTVContent;
    }
}
