/*
 * Binds the teacher exchange item: it resolves fourteen view slots once, then on each rebind reads
 * eight ExchangeBean getters. It loads the image with icon_no_img drawables, sets five texts and
 * the status colour, and shows or hides one TextView depending on hasSurplus. mDirtyFlags, guarded
 * by synchronized(this), drives the work: 0x1 is the UserBean bit, 0x2 the ItemBean bit and 0x4
 * the invalidate bit. Bits 0x8 and 0x10 are set only on executeBindings' local copy, to choose the
 * visibility. UserBean is stored and can raise 0x1 through onFieldChange, but no view value is
 * taken from it.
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

public class ItemExchangeTeacherBindingImpl extends ItemExchangeTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 13 hold views found by id because nothing is bound to them; slots 0 to 7 are
        // the root and the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_state1, 8);
        sViewsWithIds.put(R.id.iv_corn, 9);
        sViewsWithIds.put(R.id.tv_handle, 10);
        sViewsWithIds.put(R.id.stu_buyView, 11);
        sViewsWithIds.put(R.id.tv_shop, 12);
        sViewsWithIds.put(R.id.tv_buy, 13);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemExchangeTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 14 slots: 0 to 7 filled from tags and 8 to 13 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemExchangeTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not declaration order; for example, ivCorn is slot 9,
        // tvState1 slot 8 and tvCorn slot 7.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags of every tagged slot, 0 to 7, including the unnamed TextViews at slots 2
        // and 6, which are kept only as private fields.
        this.ivExchange.setTag(null);
        this.ivTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCorn.setTag(null);
        this.tvCount.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 so that the first pass runs every binding
        // gated on 0x6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x6 = 0x4, so this alone refreshes every item-driven view; assigning also
                // drops a pending 0x1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even the UserBean bit 0x1, which no binding tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // UserBean
        if (BR.userBean == variableId) {
            setUserBean((com.cyrevel.evaluation.trees.bean.UserBean) variable);
        }
        // ItemBean
        else if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.evaluation.trees.bean.ExchangeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserBean(@Nullable com.cyrevel.evaluation.trees.bean.UserBean UserBean) {
        // Stores the reference without setting a flag, notifying or requesting a rebind.
        this.mUserBean = UserBean;
    }
    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.ExchangeBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass reloads the image, the texts, the
            // colour and the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; any other slot is reported as unchanged.
            case 0 :
                return onChangeUserBean((com.cyrevel.evaluation.trees.bean.UserBean) object, fieldId);
        }
        return false;
    }
    /**
     * _all means any property changed. It sets 0x1 and reports true; 0x1 lies outside the
     * masks tested in executeBindings.
     */
    private boolean onChangeUserBean(com.cyrevel.evaluation.trees.bean.UserBean UserBean, int fieldId) {
        switch (fieldId) {
            // any property changed
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any specific property id other than _all is ignored and reported as no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock; setter calls during the pass raise new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanNumHtml = null;
        java.lang.String ItemBeanImgUrl = null;
        java.lang.String itemBeanPriceStr = null;
        android.graphics.drawable.Drawable itemBeanImgUrlAndroidDatabindingCompatAppCompatResourcesIvExchangeAndroidContentContext = null;
        int itemBeanOnLineStatusColor = 0;
        boolean itemBeanHasSurplus = false;
        android.graphics.drawable.Drawable itemBeanImgUrlAndroidDatabindingCompatAppCompatResourcesIvExchangeAndroidContentContext1 = null;
        java.lang.String itemBeanOnLineStatus = null;
        java.lang.String itemBeanCreateName = null;
        java.lang.String itemBeanTitle = null;
        com.cyrevel.evaluation.trees.bean.ExchangeBean itemBean = mItemBean;

        // The two drawables are fetched whenever 0x2 or 0x4 is set, even when the bean is null.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean the strings stay null, the colour stays 0 and hasSurplus stays
                // false.
                if (itemBean != null) {
                    // read ItemBean.numHtml
                    itemBeanNumHtml = itemBean.getNumHtml();
                    // read ItemBean.imgUrl
                    ItemBeanImgUrl = itemBean.getImgUrl();
                    // read ItemBean.hasSurplus
                    itemBeanHasSurplus = itemBean.getHasSurplus();
                    // read ItemBean.priceStr
                    itemBeanPriceStr = itemBean.getPriceStr();
                    // read ItemBean.onLineStatus
                    itemBeanOnLineStatus = itemBean.getOnLineStatus();
                    // read ItemBean.createName
                    itemBeanCreateName = itemBean.getCreateName();
                    // read ItemBean.onLineStatusColor
                    itemBeanOnLineStatusColor = itemBean.getOnLineStatusColor();
                    // read ItemBean.title
                    itemBeanTitle = itemBean.getTitle();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // hasSurplus true sets local bit 0x10 and false sets 0x8; for example, a null
                    // bean leaves hasSurplus false, so 0x8 is set and mboundView2 becomes VISIBLE.
                    if(itemBeanHasSurplus) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExchange.getContext(), R.drawable.icon_no_img)
                itemBeanImgUrlAndroidDatabindingCompatAppCompatResourcesIvExchangeAndroidContentContext = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExchange.getContext(), R.drawable.icon_no_img);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExchange.getContext(), R.drawable.icon_no_img)
                itemBeanImgUrlAndroidDatabindingCompatAppCompatResourcesIvExchangeAndroidContentContext1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExchange.getContext(), R.drawable.icon_no_img);
        }
        // Exactly one of 0x10 and 0x8 is set when 0x6 matched, and neither otherwise, so a pass
        // with only 0x1 set leaves the visibility as it was.
        if ((dirtyFlags & 0x10L) != 0) {

            // GONE also removes mboundView2 from layout, not just from sight.
            this.mboundView2.setVisibility(View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setVisibility(View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the image URL along with two separately fetched icon_no_img drawables.
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrl(this.ivExchange, ItemBeanImgUrl, itemBeanImgUrlAndroidDatabindingCompatAppCompatResourcesIvExchangeAndroidContentContext, itemBeanImgUrlAndroidDatabindingCompatAppCompatResourcesIvExchangeAndroidContentContext1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, itemBeanTitle);
            // mboundView6 shows createName, tvCorn shows priceStr and tvCount shows numHtml.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemBeanCreateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCorn, itemBeanPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, itemBeanNumHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, itemBeanOnLineStatus);
            // setTextColor takes an ARGB int, so the 0 left by a null bean gives fully transparent
            // text.
            this.tvState.setTextColor(itemBeanOnLineStatusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserBean
        flag 1 (0x2L): ItemBean
        flag 2 (0x4L): null
        flag 3 (0x8L): ItemBean.hasSurplus ? View.GONE : View.VISIBLE
        flag 4 (0x10L): ItemBean.hasSurplus ? View.GONE : View.VISIBLE
    flag mapping end*/
}
