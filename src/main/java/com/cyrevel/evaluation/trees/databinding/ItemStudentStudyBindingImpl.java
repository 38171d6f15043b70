/*
 * Copies the fields of a StudentStudyBean into item_student_study: a teacher logo loaded into
 * ivHead and four values set on text views. setItemBean stores the bean, marks bit 0x1 dirty and
 * requests a rebind, while invalidateAll marks bit 0x2. The next executeBindings reads and clears
 * the flags under the lock. If either bit was set, it reads every getter once and writes all five
 * views, using null values when the bean is null.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.StudentStudyBean;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;

/**
 * Binds itemBean to R.layout.item_student_study.
 */
public class ItemStudentStudyBindingImpl extends ItemStudentStudyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no view is located by id alone, and all six slots hold views that carry bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root and the four text views are kept privately here; only ivHead is passed to the base
     * class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ItemStudentStudyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0, ivHead at 1 and the text views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemStudentStudyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        // Each bound view's tag is cleared once mapping is done.
        this.ivHead.setTag(null);
        this.mboundView0.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone satisfies the 0x3 check in executeBindings, so every view is rewritten
            // on the next pass.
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
        // Only BR.itemBean is accepted. The cast throws ClassCastException if the value is neither
        // a StudentStudyBean nor null.
        if (BR.itemBean == variableId) {
            setItemBean((StudentStudyBean) variable);
        } else {
            // Unknown ids are reported back as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable StudentStudyBean itemBean) {
        // Stores the bean, then marks bit 0x1 under the lock so the next pass knows the bean
        // changed.
        this.mItemBean = itemBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the itemBean property hear of the change before the rebind is scheduled.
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
            // Copying and clearing under the same lock means a setItemBean arriving during the
            // pass sets a fresh bit and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bean once, so every view in this pass comes from the same object.
        StudentStudyBean itemBean = mItemBean;
        String itemBeanTeacherLogo = null;
        CharSequence itemBeanEvalTitle = null;
        CharSequence itemBeanTeacherName = null;
        CharSequence itemBeanCreateTime = null;
        CharSequence itemBeanDisciplineName = null;

        // Mask 0x3 covers both the itemBean bit and the invalidateAll bit. For example, flags of
        // 0x2 after construction give 0x2 & 0x3 = 0x2, so the views are written even with no bean.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the locals stay null. The text views are then set to null, which a
            // TextView shows as empty, and loadUrl receives a null URL.
            if (itemBean != null) {
                itemBeanTeacherLogo = itemBean.getTeacherLogo();
                itemBeanEvalTitle = itemBean.getEvalTitle();
                itemBeanTeacherName = itemBean.getTeacherName();
                itemBeanCreateTime = itemBean.getCreateTime();
                itemBeanDisciplineName = itemBean.getDisciplineName();
            }

            // The default head drawable is resolved from ivHead's own context on every pass. It is
            // passed to DataBindingUtils.loadUrl together with the logo URL and true.
            DataBindingUtils.loadUrl(this.ivHead, itemBeanTeacherLogo, AppCompatResources.getDrawable(this.ivHead.getContext(), R.drawable.icon_head_male_teacher_default), true);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.mboundView2, itemBeanEvalTitle);
            TextViewBindingAdapter.setText(this.mboundView3, itemBeanTeacherName);
            TextViewBindingAdapter.setText(this.mboundView4, itemBeanCreateTime);
            TextViewBindingAdapter.setText(this.mboundView5, itemBeanDisciplineName);
        }
    }

    /* flag mapping
        0x1L: itemBean
        0x2L: invalidateAll
    flag mapping end */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
