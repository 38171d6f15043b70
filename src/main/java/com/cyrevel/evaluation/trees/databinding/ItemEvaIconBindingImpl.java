/*
 * Binds an EvaIconBen to the item_eva_icon layout by handing its icon URL to the
 * SelfForTagImageView. The constructor maps two views, the root RelativeLayout at index 0 and the
 * image at index 1, clears their tags and calls invalidateAll. setItemBean and invalidateAll set
 * dirty bits under the object's lock and request a rebind. executeBindings takes and clears those
 * bits and then loads the image.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.cyrevel.evaluation.trees.BR;

public class ItemEvaIconBindingImpl extends ItemEvaIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemEvaIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots with no id mapping: the root at index 0 and imgIcon at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEvaIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lornevik.widget.baseview.SelfForTagImageView) bindings[1]
            );
        this.imgIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, so the constructor's call and any later one reload
                // the image even when no bean is set.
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
        // Any other id is reported as not set.
        if (BR.itemBean == variableId) {
            // An object of another type fails this cast with ClassCastException. Null clears the
            // bean.
            setItemBean((com.cyrevel.evaluation.trees.activity.eva.bean.EvaIconBen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.activity.eva.bean.EvaIconBen ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // The OR keeps a pending 0x2. Either bit on its own passes the 0x3 check in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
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
        // The snapshot and reset share the lock with setItemBean, so a bean set in the middle of a
        // pass keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanGetIconUrl = null;
        com.cyrevel.evaluation.trees.activity.eva.bean.EvaIconBen itemBean = mItemBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the URL stays null, and loadUrlFromRes is still called with it.
                if (itemBean != null) {
                    // read itemBean.iconUrl
                    itemBeanGetIconUrl = itemBean.getIconUrl();
                }


                com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrlFromRes(this.imgIcon, itemBeanGetIconUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
