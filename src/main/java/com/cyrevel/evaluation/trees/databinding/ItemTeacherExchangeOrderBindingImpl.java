/*
 * Fills the item_teacher_exchange_order views from an ExchangeOrderBean. setItemBean or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. The data binding framework later
 * calls executeBindings, which takes and clears the flags under the object lock. If either bit was
 * set, it reads every bean property and writes all views in one pass. The constructor ends with
 * invalidateAll, so the first pass runs even if no bean is ever set.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.bean.ExchangeOrderBean;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;

/**
 * Binds itemBean to R.layout.item_teacher_exchange_order.
 */
public class ItemTeacherExchangeOrderBindingImpl extends ItemTeacherExchangeOrderBinding {

    /**
     * Both are null because the layout has no included layouts and no views located by id alone,
     * so mapBindings finds views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CardView mboundView0;

    public ItemTeacherExchangeOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the CardView root and 1 to 6 are the tagged views handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemTeacherExchangeOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. The arguments follow the superclass's order, so the
        // slot numbers are not ascending; tvHandle, for example, is slot 6.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tags that mapBindings used to locate the views; setRootTag then stores this
        // binding on the root so that bind can find it again.
        this.ivExchange.setTag(null);
        this.ivTitle.setTag(null);
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvHandle.setTag(null);
        this.tvState.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, because 0x2 on its own already passes the
            // 0x3 test in executeBindings.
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
        // Any other variable id is refused with false and leaves the binding unchanged.
        if (BR.itemBean == variableId) {
            setItemBean((ExchangeOrderBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable ExchangeOrderBean itemBean) {
        this.mItemBean = itemBean;
        synchronized (this) {
            // Done under the lock that executeBindings uses to read and reset the flags, so a
            // change made during a pass is kept for the next pass.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExchangeOrderBean itemBean = mItemBean;
        // Defaults used when the bean is null: an empty image URL and finish time, null texts,
        // tvTime VISIBLE (0) and tvHandle GONE (8).
        String itemBeanImgUrl = "";
        CharSequence itemBeanTitle = null;
        CharSequence itemBeanOrderBuyTeracherInfo = null;
        CharSequence itemBeanOrderInfo = null;
        String itemBeanFinishTime = "";
        int tvTimeVisibility = 0;
        int tvHandleVisibility = 8;

        if ((dirtyFlags & 0x3L) != 0) {
            if (itemBean != null) {
                itemBeanImgUrl = itemBean.getImgUrl();
                itemBeanTitle = itemBean.getTitle();
                itemBeanOrderBuyTeracherInfo = itemBean.getOrderBuyTeracherInfo();
                itemBeanOrderInfo = itemBean.getOrderInfo();
                itemBeanFinishTime = itemBean.getFinishTime();
                // The two views swap: showHandle true gives tvTime GONE and tvHandle VISIBLE, and
                // false gives the reverse.
                tvTimeVisibility = itemBean.getShowHandle() ? View.GONE : View.VISIBLE;
                tvHandleVisibility = itemBean.getShowHandle() ? View.VISIBLE : View.GONE;
            }

            // Runs even with a null bean, so a reused row drops the previous order's image and
            // texts instead of keeping them.
            DataBindingUtils.loadUrlFromRes(this.ivExchange, itemBeanImgUrl);
            TextViewBindingAdapter.setText(this.ivTitle, itemBeanTitle);
            TextViewBindingAdapter.setText(this.tvCount, itemBeanOrderBuyTeracherInfo);
            TextViewBindingAdapter.setText(this.tvState, itemBeanOrderInfo);
            DataBindingUtils.loadUrlFromRes(this.tvTime, itemBeanFinishTime);
            this.tvTime.setVisibility(tvTimeVisibility);
            this.tvHandle.setVisibility(tvHandleVisibility);
        }
    }

    /* flag mapping
        0x1L: itemBean
        0x2L: invalidateAll
    flag mapping end */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
