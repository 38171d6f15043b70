/*
 * Finds all eight views of the survey-option item in one mapBindings walk and passes them to the
 * base fields; after that it keeps only a dirty flag. The private constructor calls invalidateAll,
 * which sets the flag and requests a pass. executeBindings clears it without writing to any view.
 * This makes hasPendingBindings true only between those calls.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

/**
 * Holds the views of R.layout.item_message_survey_add_option by id. No variable is bound, so a binding pass
 * has nothing to apply; the adapter fills the views itself.
 */
public class ItemMessageSurveyAddOptionBindingImpl extends ItemMessageSurveyAddOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for slots 1 to 7; slot 0 is bgView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no binding expression come after the bound views.
        sViewsWithIds.put(R.id.numLab, 1);
        sViewsWithIds.put(R.id.contentEdit, 2);
        sViewsWithIds.put(R.id.delBtn, 3);
        sViewsWithIds.put(R.id.et_limitNum, 4);
        sViewsWithIds.put(R.id.fileRecycler, 5);
        sViewsWithIds.put(R.id.addImageView, 6);
        sViewsWithIds.put(R.id.iv_image, 7);
    }

    public ItemMessageSurveyAddOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: for example, numLab in 1, et_limitNum in 4 and addImageView in 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemMessageSurveyAddOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is unlike slot order: addImageView from slot 6 comes first and bgView from
        // slot 0 second. The two EditText views (slots 2 and 4) and the two ImageView views (slots
        // 3 and 7) share types, so swapping either pair would compile but fill the wrong fields.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[0]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (EditText) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[5]);
        // Removes the tag mapBindings used to find the root.
        this.bgView.setTag(null);
        // Stores this binding on the root for later lookups.
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from invalidateAll until executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always true; the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        0x1L: invalidateAll
    flag mapping end */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
