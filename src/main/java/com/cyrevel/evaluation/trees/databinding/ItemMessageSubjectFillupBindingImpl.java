/*
 * Concrete binding for item_message_subject_fillup. mapBindings collects the root into slot 0 and
 * the nameLab and editText views into slots 1 and 2. The constructor casts these views and hands
 * them to the parent. No variables or observable fields are held, so mDirtyFlags is the only
 * state. The constructor and invalidateAll set it and request a rebind. hasPendingBindings reads
 * it, and executeBindings clears it without touching the views.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrevel.evaluation.trees.R;

public class ItemMessageSubjectFillupBindingImpl extends ItemMessageSubjectFillupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings; two entries plus the root give the array size of 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nameLab, 1);
        sViewsWithIds.put(R.id.editText, 2);
    }

    public ItemMessageSubjectFillupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMessageSubjectFillupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root RelativeLayout, bindings[2] the EditText and bindings[1] the
        // TextView, following the slots set above.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root's marker tag is cleared and replaced by this binding via setRootTag, so binding
        // the same view again finds this instance.
        this.bgView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and asks the base class to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag value counts as a pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, always reporting success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all this does; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
