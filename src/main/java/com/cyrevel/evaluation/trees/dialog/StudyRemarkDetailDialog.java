/*
 * Shows a read-only detail view whose title and body text are fixed at construction. A close image
 * dismisses the dialog.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.R;

public class StudyRemarkDetailDialog extends BaseDialog {
    private RelativeLayout rootView;
    private ImageView imgClose;
    private TextView tvTitle;
    private TextView tvContent;

    public StudyRemarkDetailDialog(Context context, String detailTitle, String detailContent) {
        super(context, R.layout.dialog_remark_detail, R.style.DialogTheme);
        rootView = (RelativeLayout) findViewById(R.id.content_view);
        imgClose = (ImageView) findViewById(R.id.img_close);
        tvTitle = (TextView) findViewById(R.id.text_title);
        tvContent = (TextView) findViewById(R.id.text_context);

        // The close image is the one control given a handler here, and tapping it dismisses the
        // dialog.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // No setter exists for these texts, so showing different content needs a new dialog.
        tvContent.setText(detailContent);
        tvTitle.setText(detailTitle);
    }

}
