/*
 * Locates the seven views of item_par_task_index in an inflated tree and passes them to the typed
 * base class. sViewsWithIds gives each id a slot from 1 to 6, and mapBindings fills a seven-slot
 * array with the root at slot 0. The private constructor then casts each slot to its view type. No
 * variable is bound, so the single dirty bit only records a pending rebind, which executeBindings
 * clears.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

/**
 * Holds the views of R.layout.item_par_task_index by id. No variable is bound, so a binding pass
 * has nothing to apply; the adapter fills the views itself.
 */
public class ItemParTaskIndexBindingImpl extends ItemParTaskIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no binding expression come after the bound views.
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.nameLab, 2);
        sViewsWithIds.put(R.id.classLab, 3);
        sViewsWithIds.put(R.id.authorLab, 4);
        sViewsWithIds.put(R.id.timeLab, 5);
        sViewsWithIds.put(R.id.statusImage, 6);
    }

    public ItemParTaskIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemParTaskIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in base-parameter order, so the indices jump: authorLab is slot 4, bgView
        // 0, classLab 3, iconImage 1, nameLab 2, statusImage 6 and timeLab 5. Adding a view means
        // updating the map, the slot count and this argument list together.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]);
        // Only the root's tag is cleared; the other six views are found by id.
        this.bgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until executeBindings resets it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        0x1L: invalidateAll
    flag mapping end */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
