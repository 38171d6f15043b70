/*
 * Binds the tool tile: it resolves a RelativeLayout root and one icon ImageView. On each rebind it
 * loads ItemBean's int icon into the image and writes the item title into the tv_name TextView
 * found under the root. setItemBean sets flag 0x1 and invalidateAll sets 0x2, both under
 * synchronized(this). executeBindings swaps the flags to zero and refreshes both views when either
 * bit is present.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyrevel.evaluation.trees.BR;

public class ItemExchangeTool1BindingImpl extends ItemExchangeTool1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both held views are found by their tags, so no id lookup map is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemExchangeTool1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the RelativeLayout root and slot 1 is ivIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemExchangeTool1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so that the first pass binds the icon and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // ItemBean
        if (BR.itemBean == variableId) {
            // Any other id returns false; an object that is not an ItemBean throws
            // ClassCastException.
            setItemBean((com.cyrevel.evaluation.trees.bean.ItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.ItemBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // 0x1 & 0x3 = 0x1, so the next pass refreshes both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a setItemBean arriving during the pass
            // schedules a fresh one.
            mDirtyFlags = 0;
        }
        int itemBeanIcon = 0;
        com.cyrevel.evaluation.trees.bean.ItemBean itemBean = mItemBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the icon id stays 0 and the title below becomes null.
                if (itemBean != null) {
                    // read ItemBean.icon
                    itemBeanIcon = itemBean.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadUrlFromRes receives the int icon id; the title TextView that follows has no
            // slot, so it is looked up by id on every pass.
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrlFromRes(this.ivIcon, itemBeanIcon);
            // the tile's word under its icon
            ((android.widget.TextView) mboundView0.findViewById(com.cyrevel.evaluation.trees.R.id.tv_name)).setText(itemBean == null ? null : itemBean.getItemTitle());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
