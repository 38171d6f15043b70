/*
 * Binds a RemarkResultDailyBean to the item_eva_record_py card, filling texts for student name,
 * discipline and type, content and date, showing or hiding a reverse button, and loading a user
 * icon with a gender-based default. setItemBean raises bit 0x1 in mDirtyFlags and invalidateAll
 * raises bit 0x2. executeBindings takes and clears the flags under the lock, reads the bean once
 * and writes the views in one batch. A null bean binds null texts, the female default icon and a
 * hidden reverse button.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;

public class ItemEvaRecordPyBindingImpl extends ItemEvaRecordPyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slots 2, 3 and 6 show the student name, the discipline-and-type text and the evaluation
     * content.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemEvaRecordPyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 view slots from root, and the private constructor unpacks them by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEvaRecordPyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5 and 1 become textTime, tvReverse and userIcon in the base class, in that
        // order; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textTime.setTag(null);
        this.tvReverse.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every view even if setItemBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, keeping only 0x2; that bit alone still passes the 0x3
                // check, so nothing is skipped.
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
        // Only the itemBean id is handled; a wrong object type makes the cast throw, and other ids
        // return false.
        if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean ItemBean) {
        // The bean is stored before the flag is raised so the coming pass sees it.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the lock lets a setItemBean during this pass schedule a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String evalDisciplineAndType = null;
        android.graphics.drawable.Drawable ivHeadStudentAndroidDrawableIviconHeadMaleStudentDefaultTwoIviconHeadFemaleStudentDefaultTwo = null;
        com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean itemBean = mItemBean;
        boolean itemBeanShowReverseButton = false;
        int itemBeanShowReverseButtonTvReverseAndroidVisibilityVisibleAndroidVisibilityGone = 0;
        java.lang.String evalContent = null;
        boolean itemBeanMale = false;
        java.lang.String studentName = null;
        java.lang.String itemBeanEvalDate = null;
        java.lang.String userLogo = null;

        // Bit 0x1 or 0x2, or the initial all-ones value, triggers recomputation.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean skips every read, leaving null texts and false flags.
                if (itemBean != null) {
                    // read itemBean.evalDate
                    itemBeanEvalDate = itemBean.getEvalDate();
                    // read itemBean.studentName
                    studentName = itemBean.getStudentName();
                    // read itemBean.isMale()
                    itemBeanMale = itemBean.isMale();
                    // read itemBean.userLogo
                    userLogo = itemBean.getUserLogo();
                    // read itemBean.evalDisciplineAndType
                    evalDisciplineAndType = itemBean.getEvalDisciplineAndType();
                    // read itemBean.showReverseButton()
                    itemBeanShowReverseButton = itemBean.showReverseButton();
                    // read itemBean.evalContent
                    evalContent = itemBean.getEvalContent();
                }
            // The branch bits go into the local copy only; the views are written based on the 0x3
            // bits alone.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanMale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanShowReverseButton) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read itemBean.isMale() ? @drawable/icon_head_male_student_default_two : @drawable/icon_head_female_student_default_two
            ivHeadStudentAndroidDrawableIviconHeadMaleStudentDefaultTwoIviconHeadFemaleStudentDefaultTwo = ((itemBeanMale) ? (AppCompatResources.getDrawable(userIcon.getContext(), R.drawable.icon_head_male_student_default_two)) : (AppCompatResources.getDrawable(userIcon.getContext(), R.drawable.icon_head_female_student_default_two)));
            // read itemBean.showReverseButton() ? View.VISIBLE : View.GONE
            itemBeanShowReverseButtonTvReverseAndroidVisibilityVisibleAndroidVisibilityGone = ((itemBeanShowReverseButton) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a bean with isMale true and showReverseButton false shows its studentName
            // and evalDate, hides tvReverse with GONE and pairs userLogo with the male default
            // drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, studentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, evalDisciplineAndType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, evalContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, itemBeanEvalDate);
            this.tvReverse.setVisibility(itemBeanShowReverseButtonTvReverseAndroidVisibilityVisibleAndroidVisibilityGone);
            // The icon URL and the default drawable are passed to DataBindingUtils.loadUrl with
            // the flag true.
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrl(this.userIcon, userLogo, ivHeadStudentAndroidDrawableIviconHeadMaleStudentDefaultTwoIviconHeadFemaleStudentDefaultTwo, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
