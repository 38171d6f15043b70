/*
 * Binds a DimensionInfoBean to the item_eva layout: the bean's evaluation title goes into the
 * title TextView, while the icon, check and score views are only exposed for other code to fill.
 * Setting the bean or invalidating sets a dirty bit and schedules a rebind. executeBindings later
 * reads and clears those bits under the object's lock, and writes the title only when one of them
 * is set.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.lornevik.widget.baseview.CheckBoxImageView;
import com.lornevik.widget.baseview.SelfForTagImageView;

/**
 * Binds itemBean to R.layout.item_eva.
 */
public class ItemEvaBindingImpl extends ItemEvaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the three id-only views slots 2 to 4. Slot 0 is the root, and slot 1 is title, which
     * mapBindings finds by its tag because it carries an expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no binding expression come after the bound views.
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.img_check, 3);
        sViewsWithIds.put(R.id.eva_score, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    public ItemEvaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, title and the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemEvaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, so onFieldChange is never triggered. Each cast
        // takes the slot set in sViewsWithIds; for example, eva_score at slot 4 is passed as the
        // TextView.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (CheckBoxImageView) bindings[3]
                , (SelfForTagImageView) bindings[2]
                , (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tag on the bound views, and setRootTag then attaches this binding to
        // the root.
        this.title.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2, so the first pass writes the title even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setItemBean((DimensionInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable DimensionInfoBean itemBean) {
        this.mItemBean = itemBean;
        synchronized (this) {
            // Bit 0x1 records the new bean. The text itself changes only in the pass that
            // requestRebind schedules.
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
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a change made during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DimensionInfoBean itemBean = mItemBean;
        CharSequence itemBeanEvalTitle = null;

        // The mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the title is written. A null bean leaves itemBeanEvalTitle null, and the text is set
        // to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemBean != null) {
                itemBeanEvalTitle = itemBean.getEvalTitle();
            }

            TextViewBindingAdapter.setText(this.title, itemBeanEvalTitle);
        }
    }

    /* flag mapping
        0x1L: itemBean
        0x2L: invalidateAll
    flag mapping end */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
