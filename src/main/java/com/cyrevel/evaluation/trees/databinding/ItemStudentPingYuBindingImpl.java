/*
 * Binds a StudentPingYuBean to a list item that shows a teacher avatar, a title, a teacher name, a
 * date, a badge and a content text. setItemBean sets bit 0x1 and schedules a rebind.
 * executeBindings takes a snapshot of the mask, clears it, and when bit 0x1 or 0x2 is set it reads
 * all seven getters and writes every view in a single block. The bean is not observed, so only a
 * new setItemBean call refreshes the item.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;

public class ItemStudentPingYuBindingImpl extends ItemStudentPingYuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemStudentPingYuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the number of tagged views. Slot 2 is the avatar and the others are
        // the root and five TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStudentPingYuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no bean properties are observed. The avatar comes from
        // bindings[2], the only view passed to the base class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial bit that makes the first executeBindings fill every view.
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
        // Other ids return false.
        if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.evaluation.trees.bean.StudentPingYuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.StudentPingYuBean ItemBean) {
        // There is no updateRegistration call, so changes inside the bean are not observed.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String teacherNameEva = null;
        java.lang.String evalDateStr = null;
        android.graphics.drawable.Drawable itemBeanTaskFrequencyBG = null;
        java.lang.String teacherLogo = null;
        java.lang.String title = null;
        com.cyrevel.evaluation.trees.bean.StudentPingYuBean itemBean = mItemBean;
        java.lang.String disciplineNameAndTaskFrequency = null;
        java.lang.String evalContent = null;

        // The mask is copied and cleared under the lock that setItemBean also takes, so a bean set
        // during binding sets a fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // 0x3 covers a new bean or the initial bit, and the single branch refreshes all seven
        // values together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every value stays null, so the texts are cleared, the badge
                // background is removed and the avatar gets a null URL.
                if (itemBean != null) {
                    // read itemBean.teacherNameEva
                    teacherNameEva = itemBean.getTeacherNameEva();
                    // read itemBean.evalDateStr
                    evalDateStr = itemBean.getEvalDateStr();
                    // read itemBean.taskFrequencyBG
                    itemBeanTaskFrequencyBG = itemBean.getTaskFrequencyBG();
                    // read itemBean.teacherLogo
                    teacherLogo = itemBean.getTeacherLogo();
                    // read itemBean.title
                    title = itemBean.getTitle();
                    // read itemBean.disciplineNameAndTaskFrequency
                    disciplineNameAndTaskFrequency = itemBean.getDisciplineNameAndTaskFrequency();
                    // read itemBean.evalContent
                    evalContent = itemBean.getEvalContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same teacher default drawable is passed in two argument positions of this
            // loadUrl overload.
            DataBindingUtils.loadUrl(this.ivHead, teacherLogo, AppCompatResources.getDrawable(this.ivHead.getContext(), R.drawable.icon_head_male_teacher_default), AppCompatResources.getDrawable(this.ivHead.getContext(), R.drawable.icon_head_male_teacher_default), true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, teacherNameEva);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, evalDateStr);
            // The badge TextView takes its background drawable from the bean, so a null drawable
            // leaves it with no background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, itemBeanTaskFrequencyBG);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, disciplineNameAndTaskFrequency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, evalContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
