/*
 * Connects an inflated item_class_list tree to its typed fields and copies the row's ClassBean
 * into it. mapBindings fills six slots. Slot 0 is the root CardView, slots 1 to 3 are the icon,
 * title and student-count views that take values, and slots 4 and 5 are the id-only relContent and
 * tvOperation. setItemBean and invalidateAll set dirty bits and ask for a rebind. executeBindings
 * later reads and clears the bits, then updates the three bound views in one pass.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;

/**
 * Binds itemBean to R.layout.item_class_list.
 */
public class ItemClassListBindingImpl extends ItemClassListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no binding expression come after the bound views.
        sViewsWithIds.put(R.id.rel_content, 4);
        sViewsWithIds.put(R.id.tv_operation, 5);
    }

    @NonNull
    private final CardView mboundView0;

    public ItemClassListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemClassListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is img, relContent, title, tvOperation, tvStudentNum, so the slots go
        // 1, 4, 2, 5, 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]);
        this.mboundView0 = (CardView) bindings[0];
        // Only the root and the views that take bound values have their tags cleared; relContent
        // and tvOperation are skipped.
        this.img.setTag(null);
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvStudentNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind. It replaces any pending 0x1 because 0x2 already covers it.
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
        if (BR.itemBean == variableId) {
            setItemBean((ClassBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable ClassBean itemBean) {
        this.mItemBean = itemBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Takes and clears the bits under the lock. A setItemBean arriving during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassBean itemBean = mItemBean;
        String itemBeanClassIconUrl = null;
        CharSequence itemBeanFullClassName = null;
        CharSequence itemBeanStudentNumStr = null;

        // 0x3 covers both bits, so either a new itemBean or a full invalidate refreshes all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the three values stay null. The icon load then gets a null url, and
            // both texts are set to null, which a TextView shows as empty.
            if (itemBean != null) {
                itemBeanClassIconUrl = itemBean.getClassIconUrl();
                itemBeanFullClassName = itemBean.getFullClassName();
                itemBeanStudentNumStr = itemBean.getStudentNumStr();
            }

            // icon_class_two is passed as the drawable that goes with the url. What loadUrl does
            // with it, and with the final true, is decided inside loadUrl.
            DataBindingUtils.loadUrl(this.img, itemBeanClassIconUrl, AppCompatResources.getDrawable(this.img.getContext(), R.drawable.icon_class_two), true);
            TextViewBindingAdapter.setText(this.title, itemBeanFullClassName);
            TextViewBindingAdapter.setText(this.tvStudentNum, itemBeanStudentNumStr);
        }
    }

    /* flag mapping
        0x1L: itemBean
        0x2L: invalidateAll
    flag mapping end */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
