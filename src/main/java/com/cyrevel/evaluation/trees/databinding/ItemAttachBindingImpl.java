/*
 * Connects an inflated item_attach tree to its typed fields and tracks pending work in
 * mDirtyFlags. mapBindings fills a four-slot array: slot 0 is the root RelativeLayout, and slots 1
 * to 3 are the image views placed by sViewsWithIds. setItemBean sets bit 0x1 and invalidateAll
 * sets 0x2, and each then asks for a rebind. executeBindings only clears the bits, because no view
 * here takes a value from itemBean.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

/**
 * Binds itemBean to R.layout.item_attach.
 */
public class ItemAttachBindingImpl extends ItemAttachBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no binding expression come after the bound views.
        sViewsWithIds.put(R.id.iv_attach, 1);
        sViewsWithIds.put(R.id.iv_upload_error, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    public ItemAttachBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAttachBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor expects ivAttach, ivDelete, ivUploadError, so slots 1, 3 and 2
        // are passed in that order to match the ids mapped above.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x2 already means a full rebind, so any pending 0x1 is
            // covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemBean == variableId) {
            setItemBean((MediaResBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable MediaResBean itemBean) {
        this.mItemBean = itemBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind only schedules executeBindings, so no view is touched during this call.
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so no observable field is ever
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        0x1L: itemBean
        0x2L: invalidateAll
    flag mapping end */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
