/*
 * Gives the evaluation panels one shared constructor: it passes the layout id straight to
 * BaseDialog and always applies the dialogSelf style, so subclasses choose only their layout.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Context;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;

/**
 * Base of the evaluation panels (teacher, class level, class note, enrollment, museum filter):
 * a BaseDialog in the app's dialog style, which, like every BaseDialog, is the click listener its
 * subclasses give their save buttons.
 */
public class EvalTeacherBaseDialog extends BaseDialog {

    public EvalTeacherBaseDialog(Context context, int layoutId) {
        super(context, layoutId, R.style.dialogSelf);
    }
}
