/*
 * Confirmation dialog with a message and two buttons, built from a given or default layout that
 * must contain message, positive and negative views. The shorter constructors fill in
 * dialog_update and the default cancel/confirm labels, then delegate to the full one. The last
 * constructor does the same setup for a styled SpannableStringBuilder message. A button tap
 * dismisses the dialog and then reports BUTTON_POSITIVE or BUTTON_NEGATIVE, but only when a
 * listener was given; with a null listener taps do nothing and the dialog stays open.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.R;

public class EnsureDialog2 extends BaseDialog {
    private TextView tvMessage;
    private TextView positive;
    private TextView negative;

    public EnsureDialog2(Context context, int layoutRes, String message, DialogInterface.OnClickListener onClickListener) {
        // Defaults give the negative view the cancel label and the positive view the confirm
        // label.
        this(context, layoutRes, message, "取消", "确定", onClickListener);
    }

    public EnsureDialog2(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        this(context, R.layout.dialog_update, message, "取消", "确定", onClickListener);
    }

    public EnsureDialog2(Context context, String message, String button1, String button2, DialogInterface.OnClickListener onClickListener) {
        this(context, R.layout.dialog_update, message, button1, button2, onClickListener);
    }

    /**
     * button1 labels the negative view and button2 labels the positive view.
     */
    public EnsureDialog2(Context context, int layoutRes, String message, String button1, String button2, final DialogInterface.OnClickListener onClickListener) {
        super(context, layoutRes, R.style.dialog);
        tvMessage = findViewById(R.id.message);
        positive = findViewById(R.id.positive);
        negative = findViewById(R.id.negative);
        tvMessage.setText(message);
        positive.setText(button2);
        negative.setText(button1);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Dismissal comes before the callback, so the listener runs after the dialog
                    // has closed.
                    dismiss();
                }
                if (onClickListener != null)
                    onClickListener.onClick(EnsureDialog2.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    dismiss();
                }
                if (onClickListener != null)
                    onClickListener.onClick(EnsureDialog2.this, DialogInterface.BUTTON_NEGATIVE);
            }
        });
    }

    /**
     * Same wiring as the full constructor but fixed to dialog_update, so the styled message keeps
     * its spans.
     */
    public EnsureDialog2(Context context, SpannableStringBuilder message, String button1, String button2, final DialogInterface.OnClickListener onClickListener) {
        super(context, R.layout.dialog_update, R.style.dialog);
        tvMessage = findViewById(R.id.message);
        positive = findViewById(R.id.positive);
        negative = findViewById(R.id.negative);
        tvMessage.setText(message);
        positive.setText(button2);
        negative.setText(button1);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    dismiss();
                }
                if (onClickListener != null)
                    onClickListener.onClick(EnsureDialog2.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    dismiss();
                }
                if (onClickListener != null)
                    onClickListener.onClick(EnsureDialog2.this, DialogInterface.BUTTON_NEGATIVE);
            }
        });
    }

    public TextView getTvMessage() {
        return tvMessage;
    }

    public TextView getPositive() {
        return positive;
    }

    public TextView getNegative() {
        return negative;
    }
}
