/*
 * Binds one exchange order card from a single order bean: image, title, buy info, order info and
 * finish time. It also shows exactly one of tvHandle and tvTime, chosen by showHandle. setItemBean
 * sets bit 0x1 and invalidateAll sets 0x2; executeBindings takes and clears the bits under the
 * lock and rewrites every view when either bit is present. The bean is not observed, so only
 * setting it again or invalidating refreshes the card.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.cyrevel.evaluation.trees.BR;

public class ItemExchangeOrderBindingImpl extends ItemExchangeOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because no view is found by id: every one of the 7 slots is a view that carries a
        // binding.
        sViewsWithIds = null;
    }

    /**
     * All bits set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemExchangeOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemExchangeOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local field; slot indices must follow the superclass parameter
        // order or a cast fails.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.ivExchange.setTag(null);
        this.ivTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvHandle.setTag(null);
        this.tvState.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces the first pass so both handle and time visibilities are set from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full rebind; it is matched by the 0x3 mask together with the item bit
            // 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than itemBean returns false; a value of the wrong type throws on the
            // cast.
            if (BR.itemBean == variableId) {
                setItemBean((com.cyrevel.evaluation.trees.bean.ExchangeOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.ExchangeOrderBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized (this) {
            // Bit 0x1 marks the bean as changed for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step keeps a bit set concurrently for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvTimeAndroidVisibility = 0;
        java.lang.String ivTitleJavaLangStringItemTitle = null;
        java.lang.String tvCountJavaLangStringItemOrderBuyInfo = null;
        // Read once so the whole pass uses the same bean.
        com.cyrevel.evaluation.trees.bean.ExchangeOrderBean itemBean = mItemBean;
        java.lang.String tvTimeidjavaLangStringItemFinishTime = null;
        int tvHandleAndroidVisibility = 0;
        java.lang.String ivExchangeItemImgUrl = null;
        boolean itemShowHandle = false;
        java.lang.String tvStateItemOrderInfo = null;

        // A null bean leaves showHandle false, so tvHandle is GONE and tvTime is VISIBLE with null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemBean != null) {
                    // read itemBean.showHandle
                    itemShowHandle = itemBean.getShowHandle();
                    // read itemBean.imgUrl
                    ivExchangeItemImgUrl = itemBean.getImgUrl();
                    // read itemBean.OrderBuyInfo
                    tvCountJavaLangStringItemOrderBuyInfo = itemBean.getOrderBuyInfo();
                    // read itemBean.OrderInfo
                    tvStateItemOrderInfo = itemBean.getOrderInfo();
                    // read itemBean.title
                    ivTitleJavaLangStringItemTitle = itemBean.getTitle();
                    // read itemBean.FinishTime
                    tvTimeidjavaLangStringItemFinishTime = itemBean.getFinishTime();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemShowHandle) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read itemBean.showHandle ? View.VISIBLE : View.GONE
            tvHandleAndroidVisibility = ((itemShowHandle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !itemBean.showHandle
            itemShowHandle = !itemShowHandle;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemShowHandle) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read !itemBean.showHandle ? View.VISIBLE : View.GONE
            tvTimeAndroidVisibility = ((itemShowHandle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // itemShowHandle was negated after tvHandle's visibility was computed, so tvTime always
        // gets the opposite value.
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrlFromRes(this.ivExchange, ivExchangeItemImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, ivTitleJavaLangStringItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountJavaLangStringItemOrderBuyInfo);
            this.tvHandle.setVisibility(tvHandleAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, tvStateItemOrderInfo);
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrlFromRes(this.tvTime, tvTimeidjavaLangStringItemFinishTime);
            // For example, showHandle true gives tvHandle VISIBLE and tvTime GONE, while false
            // gives tvHandle GONE and tvTime VISIBLE.
            this.tvTime.setVisibility(tvTimeAndroidVisibility);
        }
    }
}
