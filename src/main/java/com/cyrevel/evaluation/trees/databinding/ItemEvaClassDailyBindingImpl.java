/*
 * Fills the item_eva_class_daily views from a RemarkResultDailyBean. The constructor maps the
 * layout's 11 views into an array, clears their tags and calls invalidateAll. setItemBean stores
 * the bean and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings then takes and clears the dirty bits under the object's lock, reads each bean
 * property once and pushes texts, text colors, visibilities and the icon URL into the views. After
 * construction every read and write of mDirtyFlags is synchronized, so a bean set during a rebind
 * keeps its bit for the next pass.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;

public class ItemEvaClassDailyBindingImpl extends ItemEvaClassDailyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only user_icon_view is looked up by its id. mapBindings stores it at index 10, and the
        // constructor passes it on as userIconView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon_view, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemEvaClassDailyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 is the root CardView, 1 to 9 are the views that executeBindings
        // writes, and 10 is the id-mapped user_icon_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemEvaClassDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the bean is not observed for its own property changes.
        // Edits inside the bean reach the views only after setItemBean or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Each view that executeBindings writes has its tag cleared once mapBindings has located
        // it. userIconView is never written and is left as is.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textTime.setTag(null);
        this.tvReverse.setTag(null);
        this.userIcon.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings passes the 0x3 check and fills every view
        // even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Both bits lead to
                // the same full rebind, so no update is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, 0x1 from setItemBean or 0x2 from invalidateAll, means the views
            // have not yet caught up with the latest change.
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
            // A variable of another type fails this cast with ClassCastException. Null passes the
            // cast and clears the bean.
            setItemBean((com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. The lock pairs with the snapshot in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear about the itemBean change before the rebind is
        // requested.
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setItemBean that arrives after this
        // point sets its bit afresh and schedules another pass, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean itemBean = mItemBean;
        java.lang.String itemBeanIconLogo = null;
        java.lang.String itemBeanEvalDate = null;
        java.lang.String itemBeanEvalTitle = null;
        java.lang.String itemBeanEvalClassify = null;
        java.lang.String itemBeanItemTitle = null;
        java.lang.String itemBeanRemake = null;
        java.lang.String itemBeanEvaScoreStr = null;
        boolean itemBeanMale = false;
        boolean itemBeanIsgood = false;
        boolean itemBeanIsImageEval = false;
        boolean itemBeanShowReverseButton = false;
        android.graphics.drawable.Drawable userIconContextGetDrawableRDrawableIconClassTwo = null;
        int itemBeanIsgoodMboundView7AndroidColorBgBtGreenMboundView7AndroidColorColorCore = 0;
        int itemBeanIsgoodMboundView3AndroidColorColorCoreMboundView3AndroidColorBgBtGreen = 0;
        int itemBeanIsImageEvalViewVISIBLEViewGONE = 0;
        int itemBeanShowReverseButtonViewVISIBLEViewGONE = 0;

        // The 0x3 mask covers both bits, so a new bean and a full invalidate take the same path.
        // With a null bean every string stays null and every boolean stays false, and the views
        // are still written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemBean != null) {
                    // read itemBean.iconLogo
                    itemBeanIconLogo = itemBean.getIconLogo();
                    // read itemBean.evalDate
                    itemBeanEvalDate = itemBean.getEvalDate();
                    // read itemBean.male
                    itemBeanMale = itemBean.isMale();
                    // read itemBean.isgood
                    itemBeanIsgood = itemBean.isgood();
                    // read itemBean.isImageEval
                    itemBeanIsImageEval = itemBean.isImageEval();
                    // read itemBean.evalTitle
                    itemBeanEvalTitle = itemBean.getEvalTitle();
                    // read itemBean.evalClassify
                    itemBeanEvalClassify = itemBean.getEvalClassify();
                    // read itemBean.remake
                    itemBeanRemake = itemBean.getRemake();
                    // read itemBean.showReverseButton
                    itemBeanShowReverseButton = itemBean.showReverseButton();
                    // read itemBean.evaScoreStr
                    itemBeanEvaScoreStr = itemBean.getEvaScoreStr();
                    // read itemBean.itemTitle
                    itemBeanItemTitle = itemBean.getItemTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanMale) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanIsgood) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanIsImageEval) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanShowReverseButton) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // placeholder drawable for the user icon
                userIconContextGetDrawableRDrawableIconClassTwo = androidx.appcompat.content.res.AppCompatResources.getDrawable(userIcon.getContext(), R.drawable.icon_class_two);
                // read itemBean.isgood ? @color/bg_bt_green : @color/colorCore
                itemBeanIsgoodMboundView7AndroidColorBgBtGreenMboundView7AndroidColorColorCore = ((itemBeanIsgood) ? (getColorFromResource(mboundView7, R.color.bg_bt_green)) : (getColorFromResource(mboundView7, R.color.colorCore)));
                // read itemBean.isgood ? @color/colorCore : @color/bg_bt_green
                itemBeanIsgoodMboundView3AndroidColorColorCoreMboundView3AndroidColorBgBtGreen = ((itemBeanIsgood) ? (getColorFromResource(mboundView3, R.color.colorCore)) : (getColorFromResource(mboundView3, R.color.bg_bt_green)));
                // read itemBean.isImageEval ? View.VISIBLE : View.GONE
                itemBeanIsImageEvalViewVISIBLEViewGONE = ((itemBeanIsImageEval) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemBean.showReverseButton ? View.VISIBLE : View.GONE
                itemBeanShowReverseButtonViewVISIBLEViewGONE = ((itemBeanShowReverseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so when isImageEval is false (as with a null bean) the
            // image takes no room in the card.
            this.mboundView2.setVisibility(itemBeanIsImageEvalViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBeanEvalClassify);
            // Example: isgood true gives mboundView3 colorCore and mboundView7 bg_bt_green. isgood
            // false, which is also the null-bean case, gives the two views the same two colors the
            // other way round.
            this.mboundView3.setTextColor(itemBeanIsgoodMboundView3AndroidColorColorCoreMboundView3AndroidColorBgBtGreen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemBeanItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemBeanEvalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemBeanEvaScoreStr);
            this.mboundView7.setTextColor(itemBeanIsgoodMboundView7AndroidColorBgBtGreenMboundView7AndroidColorColorCore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemBeanRemake);
            // textTime shows evalDate as is; no date formatting happens in this method.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, itemBeanEvalDate);
            // When showReverseButton is false, tvReverse is hidden with GONE.
            this.tvReverse.setVisibility(itemBeanShowReverseButtonViewVISIBLEViewGONE);
            // Passes the icon URL, which is null when no bean is set, together with the
            // icon_class_two drawable. That drawable is fetched through AppCompatResources from
            // userIcon's context on every rebind, and DataBindingUtils.loadUrl decides how the two
            // are used.
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrl(this.userIcon, itemBeanIconLogo, userIconContextGetDrawableRDrawableIconClassTwo, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
