/*
 * Concrete binding for item_message_subject_city. The public constructor has mapBindings walk the
 * root view into an array, with the root at slot 0 and each id from sViewsWithIds at its mapped
 * slot. It then passes those views, cast, to the abstract parent. This class keeps no variables
 * and watches no observable fields, so its only state is mDirtyFlags. The constructor marks that
 * state dirty, hasPendingBindings reports whether it is nonzero, and executeBindings clears it
 * without writing to any view.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrevel.evaluation.trees.R;

public class ItemMessageSubjectCityBindingImpl extends ItemMessageSubjectCityBinding {

    /**
     * Null because no included layouts are bound here; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so four ids here plus the root make the array size of 5
        // used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nameLab, 1);
        sViewsWithIds.put(R.id.cityView, 2);
        sViewsWithIds.put(R.id.cityLab, 3);
        sViewsWithIds.put(R.id.downBtn, 4);
    }

    public ItemMessageSubjectCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageSubjectCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds (nameLab 1, cityView 2, cityLab 3, downBtn 4) and are
        // reordered to the parent's parameter order; 0 local fields means nothing observable is
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the marker tag mapBindings read from the root, then setRootTag stores this
        // binding on the root so a later bind of that view returns it.
        this.bgView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set from its initializer, which runs before this body,
        // and invalidateAll then sets it to 1 and schedules executeBindings.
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
