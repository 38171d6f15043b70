/*
 * Binds a ClassBean to a card item, loading the class icon into img and putting the full class
 * name and the discipline-and-count text into two TextViews. setItemBean sets bit 0x1 and
 * schedules a rebind. executeBindings then takes a snapshot of the mask, clears it, reads the
 * three getters when the bean bit or the initial bit is set, and writes the views. The bean is not
 * registered as observed, so edits made inside an already bound bean reach the views only when
 * setItemBean is called again.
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

public class ItemSelectTeacherClassListBindingImpl extends ItemSelectTeacherClassListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // rel_content has an id but no bound expression, so it is listed here by id and
        // mapBindings puts it in slot 4. That is also why its tag is never cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_content, 4);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemSelectTeacherClassListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers the four tagged views plus rel_content at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSelectTeacherClassListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no bean properties are observed, which is why
        // onFieldChange below handles no slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.img.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvStudentNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial bit, and it falls inside the 0x3 mask that executeBindings
                // tests.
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
            setItemBean((com.cyrevel.evaluation.trees.bean.ClassBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.ClassBean ItemBean) {
        // No updateRegistration call is made, so property changes inside the bean do not trigger a
        // rebind by themselves.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is observed, so every change reported here returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.cyrevel.evaluation.trees.bean.ClassBean itemBean = mItemBean;
        java.lang.String disciplineAndNum = null;
        java.lang.String fullClassName = null;
        java.lang.String classIconUrl = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // 0x3 matches either a new bean (0x1) or the initial bit (0x2), so both cases rebind all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three strings stay null, so the texts are cleared and
                // loadUrl receives a null URL with the class default drawable.
                if (itemBean != null) {
                    // read itemBean.classIconUrl
                    classIconUrl = itemBean.getClassIconUrl();
                    // read itemBean.disciplineAndNum
                    disciplineAndNum = itemBean.getDisciplineAndNum();
                    // read itemBean.fullClassName
                    fullClassName = itemBean.getFullClassName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default drawable is fetched again on every bind in which this block runs.
            DataBindingUtils.loadUrl(this.img, classIconUrl, AppCompatResources.getDrawable(this.img.getContext(), R.drawable.icon_class_two), true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, fullClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentNum, disciplineAndNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
