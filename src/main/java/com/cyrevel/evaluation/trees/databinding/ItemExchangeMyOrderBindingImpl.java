/*
 * Binds one exchange order card for the my-order list from a single order bean, which supplies the
 * image, order time, title, price, exchange count and student order status. setItemBean sets bit
 * 0x1 and invalidateAll sets 0x2; both request a rebind. executeBindings then reads and clears the
 * bits under the lock and, whenever either bit is set, rewrites every bound view at once. The bean
 * is never observed, so changes inside it show only after it is set again or invalidateAll is
 * called.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;

public class ItemExchangeMyOrderBindingImpl extends ItemExchangeMyOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_count is the only view found by id, at slot 7; the constructor reads slots 0 to 6 as
        // well, which is why mapBindings gets 8 entries.
        sViewsWithIds.put(R.id.tv_count, 7);
    }

    /**
     * All bits set before the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root card, kept only so its tag can be cleared.
     */
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemExchangeMyOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemExchangeMyOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local field is observed, which is why onFieldChange below always returns
        // false. tvCount at slot 7 is passed in but never written by executeBindings.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.ivExchange.setTag(null);
        this.ivSchoom.setTag(null);
        this.ivTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCorn.setTag(null);
        this.tvNum.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first pass runs even if setItemBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit; the 0x3 mask in executeBindings matches it together
            // with the item bit 0x1.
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
            // Only itemBean is accepted; any other id returns false, and a value of another type
            // fails the cast.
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
            // Bit 0x1 records the bean change so the next executeBindings rewrites every bound
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a concurrent setItemBean leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOrderTime = null;
        java.lang.String itemTitle = null;
        java.lang.String itemExchangeNumStr = null;
        java.lang.String itemStudentOrderStatus = null;
        java.lang.String itemPriceStr = null;
        com.cyrevel.evaluation.trees.bean.ExchangeOrderBean itemBean = mItemBean;
        java.lang.String itemImgUrl = null;

        // With a null bean every value stays null, and each bound view is then handed null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemBean != null) {
                    // read itemBean.OrderTime
                    itemOrderTime = itemBean.getOrderTime();
                    // read itemBean.imgUrl
                    itemImgUrl = itemBean.getImgUrl();
                    // read itemBean.StudentOrderStatus
                    itemStudentOrderStatus = itemBean.getStudentOrderStatus();
                    // read itemBean.ExchangeNumStr
                    itemExchangeNumStr = itemBean.getExchangeNumStr();
                    // read itemBean.PriceStr
                    itemPriceStr = itemBean.getPriceStr();
                    // read itemBean.title
                    itemTitle = itemBean.getTitle();
                }
        }
        // Uses the same 0x3 mask as the read block, so the values read there are always the ones
        // written here.
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrlFromRes(this.ivExchange, itemImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivSchoom, itemOrderTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCorn, itemPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, itemExchangeNumStr);
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrlFromRes(this.tvState, itemStudentOrderStatus);
        }
    }
}
