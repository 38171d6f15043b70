/*
 * Connects the self-evaluation fragment's view fields to the views in its inflated layout, and
 * later releases them. The constructor looks up each field by ID under the given root and throws
 * if a view is missing or has another type. unbind clears the same fields so the fragment keeps no
 * stale view references.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class ExpansionStudentClassSelfEvalFragment_ViewBinding implements Unbinder {
    private ExpansionStudentClassSelfEvalFragment target;


    /**
     * source must be the root of the fragment's layout, since every lookup searches beneath it.
     */
    public ExpansionStudentClassSelfEvalFragment_ViewBinding(ExpansionStudentClassSelfEvalFragment target,
                                                             View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
        target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recycler_view_attach, "field 'recyclerViewAttach'", RecyclerView.class);
        target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.findView = Utils.findRequiredViewAsType(source, R.id.findView, "field 'findView'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        ExpansionStudentClassSelfEvalFragment target = this.target;
        // A second unbind is rejected, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.submitBtn = null;
        target.recyclerViewAttach = null;
        target.iv_audio = null;
        target.iv_image = null;
        target.iv_video = null;
        target.et_content = null;
        target.findView = null;

    }
}
