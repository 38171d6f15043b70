/*
 * Shows a titled text-entry dialog and passes the typed text to an OnInputListener once it passes
 * validation. The two shorter constructors chain into the six-argument one. That constructor
 * inflates the layout, finds the views, applies any labels and hint, and wires both buttons. The
 * public setters work on the same EditText after construction.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;

public class InputDialog extends BaseDialog {
    private EditText tvContent;
    private int contentMaxLen;
    /**
     * When true, a valid submit closes the dialog before the listener runs. When false, the dialog
     * stays open and the listener can close it through the dialog it receives.
     */
    private boolean clickDismiss = true;

    public void setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    public void setText(String tip) {
        if (tvContent != null) {
            tvContent.setText(tip);
        }
    }

    public interface OnInputListener {
        void onInput(InputDialog inputDialog, String input);
    }

    public InputDialog(Context context, String title, final OnInputListener onInputListener) {
        // An empty hint means no hint is set, and the two fixed strings become the negative and
        // positive button labels.
        this(context, title, "", "取消", "确定", onInputListener);
    }

    public InputDialog(Context context, String title, String button1
            , String button2, final OnInputListener onInputListener) {
        this(context, title, "", button1, button2, onInputListener);
    }

    public InputDialog(Context context, String title, String contentHint, String button1
            , String button2, final OnInputListener onInputListener) {
        super(context, R.layout.dialog_input, R.style.dialogSelf);
        TextView bt_negative = (TextView) findViewById(R.id.bt_negative);
        TextView bt_positive = (TextView) findViewById(R.id.bt_positive);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(title);
        tvContent = (EditText) findViewById(R.id.et_input);
        if (contentMaxLen != 0) {
            tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentMaxLen)});
        }
        // A null or empty label keeps the button text from the layout.
        if (!TextUtils.isEmpty(button1)) {
            bt_negative.setText(button1);
        }
        if (!TextUtils.isEmpty(button2)) {
            bt_positive.setText(button2);
        }
        if (!TextUtils.isEmpty(contentHint)) {
            tvContent.setHint(contentHint);
        }
        bt_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        bt_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected first, then any input that holds a plain space. For
                // example, "ab c" shows a toast, the dialog stays open and the listener is not
                // called. Only the space character is checked, not tabs or newlines.
                String content = tvContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入内容!");
                    return;
                }
                if (content.contains(" ")) {
                    ToastUtils.show("请不要输入空格!");
                    return;
                }
                // Dismissal comes before the callback, so with clickDismiss true the listener runs
                // after the dialog has been closed.
                if (clickDismiss) {
                    dismiss();
                }
                if (onInputListener != null) {
                    onInputListener.onInput(InputDialog.this,content);
                }
            }
        });
    }

    /**
     * Stores the limit and replaces all of the EditText's filters with one length filter, dropping
     * any earlier filters. With a limit of 5, typed or pasted text is cut at 5 characters.
     */
    public void setLimit(int contentMaxLen) {
        this.contentMaxLen = contentMaxLen;
        if (tvContent != null) {
            tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentMaxLen)});
        }
    }


    public void setInputType(int inputType) {
        if (tvContent != null) {
            tvContent.setInputType(inputType);
        }
    }

    /**
     * Gives callers the field itself for changes the setters don't cover, such as reading text
     * outside the submit flow.
     */
    public EditText getEditText() {
        return tvContent;
    }

    public void setHint(String hint) {
        if (tvContent != null) {
            tvContent.setHint(hint);
        }
    }
}
