/*
 * Concrete binding for item_message_subject_longfillup. The public constructor lets mapBindings
 * place the root at slot 0 and the ids listed in sViewsWithIds at slots 1 and 2. It then gives the
 * cast views to the parent. Since no variables or observable fields are kept, mDirtyFlags is the
 * only state. Construction and invalidateAll set it to 1 and request a rebind, and executeBindings
 * resets it to 0 without writing to any view.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrevel.evaluation.trees.R;

public class ItemMessageSubjectLongfillupBindingImpl extends ItemMessageSubjectLongfillupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * nameLab maps to slot 1 and editText to slot 2; with the root at slot 0 the array passed to
     * mapBindings has length 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nameLab, 1);
        sViewsWithIds.put(R.id.editText, 2);
    }

    public ItemMessageSubjectLongfillupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMessageSubjectLongfillupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its widget type and passes them in the parent's order: root,
        // EditText, then TextView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Replaces the root's marker tag with a reference to this binding so the root can later be
        // resolved back to it.
        this.bgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class after flagging the binding dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
