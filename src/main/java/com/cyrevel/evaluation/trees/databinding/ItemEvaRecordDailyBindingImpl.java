/*
 * Binds one RemarkResultDailyBean to a card layout of nine mapped views: a praise-or-criticism
 * label, a title, a score, a time text, a reverse button's visibility and a user icon. setItemBean
 * stores the bean, raises bit 0x1 in mDirtyFlags and asks for a rebind, and invalidateAll raises
 * bit 0x2. executeBindings later takes and clears those flags under the object lock and reads the
 * bean once. It picks strings, colors, a drawable and a visibility from the bean's isgood, isMale
 * and showReverseButton answers, then writes every view in one batch. A null bean still binds, and
 * each view gets the false-branch or null value.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;

public class ItemEvaRecordDailyBindingImpl extends ItemEvaRecordDailyBinding {

    /**
     * No included layouts and no id lookup table are passed to mapBindings, so it works from the
     * view slots alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * These views have no public field in the base class and come from fixed slots of the bindings
     * array: 2 and 6 show the praise and praise1 strings, 3 and 4 the item and eval titles, 7 the
     * score.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings fills an array of 9 view slots from root, and the private constructor then
     * unpacks it by index.
     */
    public ItemEvaRecordDailyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEvaRecordDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 8 and 1 go to the base class constructor; the 0 is the count of watched
        // observable fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each view's tag is cleared once the view has been captured from its slot.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.textTime.setTag(null);
        this.tvReverse.setTag(null);
        this.userIcon.setTag(null);
        // Links this binding to its root view so a later lookup on that view finds it.
        setRootTag(root);
        // Forces the first pass to bind every view even before setItemBean is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 bit is replaced, but 0x2 alone still
                // passes the 0x3 test in executeBindings, so the next pass still rebinds
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemBean id is accepted; the cast throws ClassCastException if the object is
        // not a RemarkResultDailyBean, and any other id returns false without touching state.
        if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean ItemBean) {
        // The field is written before the flag is raised so the coming pass reads the new bean;
        // notifyPropertyChanged then informs listeners of the itemBean property.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so a setItemBean arriving mid-pass sets
        // 0x1 again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemBeanGetEvalTitle = null;
        android.graphics.drawable.Drawable ivHeadStudentAndroidDrawableIviconHeadMaleStudentDefaultTwoIviconHeadFemaleStudentDefaultTwo = null;
        java.lang.String itemBeanIsgoodAndroidStringPraise1AndroidStringCriticism1 = null;
        java.lang.String tvPraiseAndroidStringPraiseTvPraiseAndroidStringCriticism = null;
        // The bean is read once into a local so every view in this pass comes from the same
        // object, even if setItemBean runs meanwhile.
        com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean itemBean = mItemBean;
        java.lang.String itemBeanCreateTime = null;
        java.lang.String itemBeanIconLogo = null;
        int tvPraiseIsgoodAndroidColorBg_bt_greenTvPraiseAndroidColorColorCore = 0;
        int mboundView6IsgoodAndroidColorBg_bt_greenMboundView6AndroidColorColorCore = 0;
        java.lang.String itemBeanEvaScoreStr = null;
        int tvScoreIsgoodAndroidColorBg_bt_greenTvScoreAndroidColorColorCore = 0;
        int itemBeanShowReverseButtonTvReverseAndroidVisibilityVisibleAndroidVisibilityGone = 0;
        boolean itemBeanIsgood = false;
        boolean itemBeanShowReverseButton = false;
        boolean itemBeanMale = false;
        java.lang.String itemBeanItemTitle = null;

        // Bit 0x1 (new bean) or 0x2 (invalidate) means recompute; the initial all-ones value also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every read is skipped and the locals keep null and false, so
                // the female default icon, colorCore, the criticism texts and GONE are bound.
                if (itemBean != null) {
                    // read itemBean.evalTitle
                    itemBeanGetEvalTitle = itemBean.getEvalTitle();
                    // read itemBean.createTime
                    itemBeanCreateTime = itemBean.getCreateTime();
                    // read itemBean.iconLogo
                    itemBeanIconLogo = itemBean.getIconLogo();
                    // read itemBean.isMale()
                    itemBeanMale = itemBean.isMale();
                    // read itemBean.evaScoreStr
                    itemBeanEvaScoreStr = itemBean.getEvaScoreStr();
                    // read itemBean.isgood()
                    itemBeanIsgood = itemBean.isgood();
                    // read itemBean.showReverseButton()
                    itemBeanShowReverseButton = itemBean.showReverseButton();
                    // read itemBean.itemTitle
                    itemBeanItemTitle = itemBean.getItemTitle();
                }
            // These blocks record each ternary's chosen branch in higher bits of the local copy
            // only; just the 0x3 bits decide below whether views are written.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanMale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanIsgood) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanShowReverseButton) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read itemBean.isMale() ? @drawable/icon_head_male_student_default_two : @drawable/icon_head_female_student_default_two
            ivHeadStudentAndroidDrawableIviconHeadMaleStudentDefaultTwoIviconHeadFemaleStudentDefaultTwo = ((itemBeanMale) ? (AppCompatResources.getDrawable(userIcon.getContext(), R.drawable.icon_head_male_student_default_two)) : (AppCompatResources.getDrawable(userIcon.getContext(), R.drawable.icon_head_female_student_default_two)));
            // read itemBean.isgood() ? @color/bg_bt_green : @color/colorCore
            tvScoreIsgoodAndroidColorBg_bt_greenTvScoreAndroidColorColorCore = ((itemBeanIsgood) ? (getColorFromResource(mboundView7, R.color.bg_bt_green)) : (getColorFromResource(mboundView7, R.color.colorCore)));
            // read itemBean.isgood() ? @color/bg_bt_green : @color/colorCore
            tvPraiseIsgoodAndroidColorBg_bt_greenTvPraiseAndroidColorColorCore = ((itemBeanIsgood) ? (getColorFromResource(mboundView2, R.color.bg_bt_green)) : (getColorFromResource(mboundView2, R.color.colorCore)));
            // read itemBean.isgood() ? @string/praise1 : @string/criticism1
            itemBeanIsgoodAndroidStringPraise1AndroidStringCriticism1 = ((itemBeanIsgood) ? (mboundView6.getResources().getString(R.string.praise1)) : (mboundView6.getResources().getString(R.string.criticism1)));
            // read itemBean.isgood() ? @color/bg_bt_green : @color/colorCore
            mboundView6IsgoodAndroidColorBg_bt_greenMboundView6AndroidColorColorCore = ((itemBeanIsgood) ? (getColorFromResource(mboundView6, R.color.bg_bt_green)) : (getColorFromResource(mboundView6, R.color.colorCore)));
            // read itemBean.isgood() ? @string/praise : @string/criticism
            tvPraiseAndroidStringPraiseTvPraiseAndroidStringCriticism = ((itemBeanIsgood) ? (mboundView2.getResources().getString(R.string.praise)) : (mboundView2.getResources().getString(R.string.criticism)));
            // read itemBean.showReverseButton() ? View.VISIBLE : View.GONE
            itemBeanShowReverseButtonTvReverseAndroidVisibilityVisibleAndroidVisibilityGone = ((itemBeanShowReverseButton) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a bean with isgood true and showReverseButton false gives views 2 and 6 the
            // praise and praise1 strings, gives views 2, 6 and 7 the bg_bt_green color, and hides
            // tvReverse with GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tvPraiseAndroidStringPraiseTvPraiseAndroidStringCriticism);
            this.mboundView2.setTextColor(tvPraiseIsgoodAndroidColorBg_bt_greenTvPraiseAndroidColorColorCore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBeanItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemBeanGetEvalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemBeanIsgoodAndroidStringPraise1AndroidStringCriticism1);
            this.mboundView6.setTextColor(mboundView6IsgoodAndroidColorBg_bt_greenMboundView6AndroidColorColorCore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemBeanEvaScoreStr);
            this.mboundView7.setTextColor(tvScoreIsgoodAndroidColorBg_bt_greenTvScoreAndroidColorColorCore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, itemBeanCreateTime);
            this.tvReverse.setVisibility(itemBeanShowReverseButtonTvReverseAndroidVisibilityVisibleAndroidVisibilityGone);
            // The icon URL and the gender-based default drawable are handed to
            // DataBindingUtils.loadUrl with the flag true.
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrl(this.userIcon, itemBeanIconLogo, ivHeadStudentAndroidDrawableIviconHeadMaleStudentDefaultTwoIviconHeadFemaleStudentDefaultTwo, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
