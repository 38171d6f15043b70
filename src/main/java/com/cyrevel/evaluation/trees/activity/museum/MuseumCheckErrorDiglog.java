/*
 * Dialog with a single text field that hands the entered text to a listener. The close icon just
 * dismisses it, while the commit button passes the field's current text, possibly empty, to the
 * listener's onOneObject and then dismisses. Both buttons use this dialog as their click handler,
 * and the commit button takes its colour and the close icon its image from shared theme helpers.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumArticleModel;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.interfance.OneObjectListener;

public class MuseumCheckErrorDiglog extends BaseDialog {

    private EditText et_content;
    private OneObjectListener listener;

    /**
     * Must be called before commit is pressed, since check calls the listener without a null
     * check.
     */
    public void setListener(OneObjectListener listener) {
        this.listener = listener;
    }

    public MuseumCheckErrorDiglog(Context context) {
        super(context, R.layout.dialog_museun_check_error, R.style.dialogSelf);
        initView();
    }

    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.check_commit).setOnClickListener(this);
        et_content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.check_commit).setBackgroundColor(ViewUtils.getThemeParseColor());
        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.check_commit:
                check();
                break;
        }
    }

    public void check() {
        listener.onOneObject(et_content.getText().toString());
        dismiss();
    }

    /**
     * Ignores the article and returns this dialog, so it can be chained after the constructor.
     */
    public MuseumCheckErrorDiglog setData(MuseumArticleModel article) {
        return this;
    }

}
