/*
 * Shows an ItemBean in the item_exchange_tool views: its icon id goes to ivIcon through
 * DataBindingUtils.loadUrlFromRes, and its title goes to the tv_name TextView. setItemBean and
 * invalidateAll set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits, and it updates the views only when bit 0x1 or
 * 0x2 is among them. onFieldChange returns false, so no observable fields are tracked.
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
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;

public class ItemExchangeToolBindingImpl extends ItemExchangeToolBinding  {

    /**
     * Both tables are null, so mapBindings receives no included layouts and no id-to-slot table
     * for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemExchangeToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 holds the root RelativeLayout and index 1 holds the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemExchangeToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // The tags are cleared once the views have been placed into fields.
        this.ivIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so the first executeBindings fills the views before any bean
        // arrives: icon 0 and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings still
                // matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit that has not yet been consumed, whether from setItemBean or from
            // invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused by returning false, and a non-ItemBean value fails the cast.
        if (BR.itemBean == variableId) {
            setItemBean((ItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable ItemBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; for example 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.itemBean are notified before the rebind is requested.
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under the lock means a setItemBean during the view
        // updates sets a fresh bit and leads to another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the bean is null, so loadUrlFromRes then receives 0.
        int itemBeanIcon = 0;
        com.cyrevel.evaluation.trees.bean.ItemBean itemBean = mItemBean;

        // The mask covers both bits; after setItemBean alone the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the icon is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemBean != null) {
                    // read itemBean.icon
                    itemBeanIcon = itemBean.getIcon();
                }
        }
        // Same mask, so the icon and the title are set in the same pass; a null bean yields icon 0
        // and null text.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingUtils.loadUrlFromRes(this.ivIcon, itemBeanIcon);
            // the tile's word under its icon
            ((android.widget.TextView) mboundView0.findViewById(com.cyrevel.evaluation.trees.R.id.tv_name)).setText(itemBean == null ? null : itemBean.getItemTitle());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
