/*
 * Shows one option-menu row from an OptionMenuBean held in mItemBean. setItemBean, reached
 * directly or through setVariable, stores the bean and ORs bit 0x1 into mDirtyFlags; invalidateAll
 * sets bit 0x2; both then ask the base class to schedule a binding pass. executeBindings takes and
 * clears the bits under the object lock and, when either bit is set, writes the icon, its
 * visibility, the text and the visibility of the fourth view. mDirtyFlags is the state shared
 * between the setters and the pass, so every access to it holds the lock.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.dialog.OptionMenuDialog.Companion.OptionMenuBean;

/**
 * Binds itemBean to R.layout.item_option_menu.
 */
public class ItemOptionMenuBindingImpl extends ItemOptionMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView3;

    public ItemOptionMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, no includes and no id-only views, so the array holds exactly the root and
        // the three bound children that the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemOptionMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (View) bindings[3];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes every view even if no bean is ever set; with a
        // null bean that pass sets image resource 0 at visibility 0 (VISIBLE), null text, and view
        // 3 at 8 (GONE).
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
            setItemBean((OptionMenuBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable OptionMenuBean itemBean) {
        this.mItemBean = itemBean;
        synchronized (this) {
            // ORed rather than assigned, so a pending 0x2 from invalidateAll survives.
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
            // Copy and clear under the lock, so a setItemBean arriving during the pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionMenuBean itemBean = mItemBean;
        int mboundView1ImageRes = 0;
        int mboundView1Visibility = 0;
        CharSequence itemBeanText = null;
        int mboundView3Visibility = 8;

        if ((dirtyFlags & 0x3L) != 0) {
            if (itemBean != null) {
                mboundView1ImageRes = safeUnbox(itemBean.getIcon());
                // A null or zero icon unboxes to 0 and hides the image; an icon of 5 gives
                // VISIBLE.
                mboundView1Visibility = safeUnbox(itemBean.getIcon()) == 0 ? View.GONE : View.VISIBLE;
                itemBeanText = itemBean.getText();
                mboundView3Visibility = itemBean.getNewAction() ? View.VISIBLE : View.GONE;
            }

            this.mboundView1.setImageResource(mboundView1ImageRes);
            this.mboundView1.setVisibility(mboundView1Visibility);
            TextViewBindingAdapter.setText(this.mboundView2, itemBeanText);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
    }

    /* flag mapping
        0x1L: itemBean
        0x2L: invalidateAll
    flag mapping end */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
