/*
 * Renders an ItemInfoBean into one row of views: an icon, a title, content with a hint, an arrow,
 * a bottom divider, and a top value passed on together with the root LinearLayout. Changes go
 * through mDirtyFlags: setItemBean sets bit 0x1 and invalidateAll sets bit 0x2, and each requests
 * a rebind that ends in executeBindings. That method snapshots and clears the flags under the
 * lock. It then rewrites all views whenever either bit was set, since every view depends on the
 * single bean.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.bean.ItemInfoBean;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;

/**
 * Binds itemBean to R.layout.layout_item_user_info.
 */
public class LayoutItemUserInfoBindingImpl extends LayoutItemUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    public LayoutItemUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the LinearLayout root, then 1 icon, 2 title, 3 content, 4 arrow and 5
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutItemUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (View) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.line.setTag(null);
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts with every view pending, so the row is drawn once even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, since bit 0x2 alone already satisfies the 0x3 check.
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
        // Returns false for any id other than itemBean, so callers can tell that the variable was
        // not taken.
        if (BR.itemBean == variableId) {
            setItemBean((ItemInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable ItemInfoBean itemBean) {
        this.mItemBean = itemBean;
        synchronized (this) {
            // Written under the same lock that executeBindings uses to read and reset the flags,
            // so a bean set during a pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInfoBean itemBean = mItemBean;
        // Defaults for a null bean: top 0, icon resource 0 with the icon GONE, null title, content
        // and hint, and the arrow and divider VISIBLE (0).
        int mboundView0MarginTop = 0;
        int ivIconImageRes = 0;
        int ivIconVisibility = 8;
        CharSequence itemBeanTitle = null;
        CharSequence itemBeanContent = null;
        CharSequence itemBeanHint = null;
        int ivArrowVisibility = 0;
        int lineVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (itemBean != null) {
                // safeUnbox maps a null Integer to 0, so a bean without a top or icon value yields
                // 0 rather than a NullPointerException.
                mboundView0MarginTop = safeUnbox(itemBean.getTop());
                ivIconImageRes = safeUnbox(itemBean.getIcon());
                // Each flag picks VISIBLE or GONE; for example, isShowIcon false hides the icon so
                // that it takes no space in the row.
                ivIconVisibility = itemBean.isShowIcon() ? View.VISIBLE : View.GONE;
                itemBeanTitle = itemBean.getTitle();
                itemBeanContent = itemBean.getContent();
                itemBeanHint = itemBean.getHint();
                ivArrowVisibility = itemBean.isShowArrow() ? View.VISIBLE : View.GONE;
                lineVisibility = itemBean.isShowBottomLine() ? View.VISIBLE : View.GONE;
            }

            // Runs on every pass, a null bean included, so a recycled row gets 0 instead of
            // keeping the previous top value.
            DataBindingUtils.loadUrlFromRes(this.mboundView0, mboundView0MarginTop);
            this.ivIcon.setImageResource(ivIconImageRes);
            this.ivIcon.setVisibility(ivIconVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, itemBeanTitle);
            TextViewBindingAdapter.setText(this.tvContent, itemBeanContent);
            // The hint is shown only while the content text is empty; both are set on every pass.
            this.tvContent.setHint(itemBeanHint);
            this.ivArrow.setVisibility(ivArrowVisibility);
            this.line.setVisibility(lineVisibility);
        }
    }

    /* flag mapping
        0x1L: itemBean
        0x2L: invalidateAll
    flag mapping end */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
