/*
 * Runs the same entry flow as a titled input dialog, with its own layout and looser checks. The
 * only validation is an optional emptiness check controlled by isRequired, and spaces are
 * accepted. The shorter constructors funnel into the six-argument one, which sets the title,
 * labels and hint. The button handlers it attaches read clickDismiss and isRequired at click time,
 * so setters called after construction still take effect.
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

public class InputNewDialog extends BaseDialog {
    private EditText tvContent;
    private int contentMaxLen;
    /**
     * Both flags default to true and are read only when the positive button is clicked.
     */
    private boolean clickDismiss = true, isRequired = true;

    /**
     * With required set to false, an empty submit reaches the listener as an empty string.
     */
    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    public void setText(String tip) {
        if (tvContent != null) {
            tvContent.setText(tip);
        }
    }

    public interface OnInputListener {
        void onInput(InputNewDialog inputNewDialog, String input);
    }

    public InputNewDialog(Context context, String title, final OnInputListener onInputListener) {
        // Defaults to no hint and fixed cancel and confirm labels, as the six-argument constructor
        // then receives them.
        this(context, title, "", "取消", "确定", onInputListener);
    }

    public InputNewDialog(Context context, String title, String button1
            , String button2, final OnInputListener onInputListener) {
        this(context, title, "", button1, button2, onInputListener);
    }

    public InputNewDialog(Context context, String title, String contentHint, String button1
            , String button2, final OnInputListener onInputListener) {
        super(context, R.layout.dialog_new_input, R.style.dialogSelf);
        TextView bt_negative = (TextView) findViewById(R.id.bt_negative);
        TextView bt_positive = (TextView) findViewById(R.id.bt_positive);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(title);
        tvContent = (EditText) findViewById(R.id.et_input);
        if (contentMaxLen != 0) {
            tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentMaxLen)});
        }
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
                String content = tvContent.getText().toString();
                // Blocks only when the text is empty and input is required. With required false
                // and an empty field, the toast is skipped and "" goes to the listener.
                // Whitespace-only text such as "  " is not empty, so it always passes.
                if (TextUtils.isEmpty(content) && isRequired) {
                    ToastUtils.show("请输入内容!");
                    return;
                }
                // The dialog closes before the callback when clickDismiss is true; otherwise the
                // listener decides when to close it.
                if (clickDismiss) {
                    dismiss();
                }
                if (onInputListener != null) {
                    onInputListener.onInput(InputNewDialog.this, content);
                }
            }
        });
    }

    /**
     * Replaces every existing filter with a single length filter and takes effect at once, because
     * the EditText already exists after construction.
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
     * Direct access to the field, for example to read or clear its text outside the submit flow.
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
