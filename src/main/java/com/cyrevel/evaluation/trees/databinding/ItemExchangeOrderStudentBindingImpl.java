/*
 * Binds the student exchange-order item: it resolves the layout's views once, then on each rebind
 * copies five ExchangeOrderBean getters into an image loader and four TextViews. All state lives
 * in mDirtyFlags, guarded by synchronized(this): setItemBean sets bit 0x1, invalidateAll sets 0x2,
 * and executeBindings swaps the flags to zero before reading the bean. The constructor ends with
 * invalidateAll, so the views are filled on the first pass even if no bean is ever set.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;

public class ItemExchangeOrderStudentBindingImpl extends ItemExchangeOrderStudentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views that carry no binding expression to their slot in the bindings array;
        // tv_count goes to slot 6 and tv_ss to slot 7, after the tagged slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_ss, 7);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemExchangeOrderStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, 0 to 7: the CardView root, the five tagged bound views and the two
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemExchangeOrderStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not declaration order: ivSchoom takes slot 3, ivTitle
        // slot 2, tvNum slot 4 and tvCorn slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the slot 1 to 5 views and the root; tvCount and tvSs were found by
        // id, so their tags are left untouched.
        this.ivExchange.setTag(null);
        this.ivSchoom.setTag(null);
        this.ivTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCorn.setTag(null);
        this.tvNum.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then replaces the all-ones
        // initial flags with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone passes every 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1 from setItemBean.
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
            // Only BR.itemBean is accepted and any other id returns false; an object of the wrong
            // type throws ClassCastException at the cast.
            setItemBean((com.cyrevel.evaluation.trees.bean.ExchangeOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.ExchangeOrderBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // Example: flags 0x0 become 0x1, and 0x1 & 0x3 = 0x1, so the next pass refreshes all
            // five views.
            mDirtyFlags |= 0x1L;
        }
        // Reports the itemBean property change to observers of this binding before the rebind is
        // requested.
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setItemBean arriving during the pass raises a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanPriceAllStr = null;
        com.cyrevel.evaluation.trees.bean.ExchangeOrderBean itemBean = mItemBean;
        java.lang.String itemBeanImgUrl = null;
        java.lang.String itemBeanCheckTime = null;
        java.lang.String itemBeanExchangeNumStr = null;
        java.lang.String itemBeanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local stays null, so the image call and the four
                // TextViews all receive null.
                if (itemBean != null) {
                    // read ItemBean.priceAllStr
                    itemBeanPriceAllStr = itemBean.getPriceAllStr();
                    // read ItemBean.imgUrl
                    itemBeanImgUrl = itemBean.getImgUrl();
                    // read ItemBean.checkTime
                    itemBeanCheckTime = itemBean.getCheckTime();
                    // read ItemBean.exchangeNumStr
                    itemBeanExchangeNumStr = itemBean.getExchangeNumStr();
                    // read ItemBean.title
                    itemBeanTitle = itemBean.getTitle();
                }
        }
        // Uses the same 0x3 mask as the read block, so the values written are exactly those just
        // read; with flags 0 neither block runs.
        if ((dirtyFlags & 0x3L) != 0) {

            // loadUrlFromRes gets imgUrl; ivSchoom shows checkTime, tvCorn shows priceAllStr and
            // tvNum shows exchangeNumStr, while tvCount and tvSs are not set here.
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrlFromRes(this.ivExchange, itemBeanImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivSchoom, itemBeanCheckTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, itemBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCorn, itemBeanPriceAllStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, itemBeanExchangeNumStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
