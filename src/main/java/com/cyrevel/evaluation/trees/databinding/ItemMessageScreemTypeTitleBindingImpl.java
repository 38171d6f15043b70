/*
 * Maps the type-title row once, at construction, into a two-slot array holding the root
 * RelativeLayout and the name label, and passes both to the base class. The only state is a
 * dirty-flag long guarded by the instance lock. The constructor sets it to 0x1 and asks for a
 * rebind, and executeBindings resets it to 0 while leaving the views as they are.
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

import com.cyrevel.evaluation.trees.R;

/**
 * Holds the views of R.layout.item_message_screem_type_title by id. No variable is bound, so a binding pass
 * has nothing to apply; the adapter fills the views itself.
 */
public class ItemMessageScreemTypeTitleBindingImpl extends ItemMessageScreemTypeTitleBinding {

    /**
     * With null, mapBindings binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no binding expression come after the bound views.
        sViewsWithIds.put(R.id.nameLab, 1);
    }

    public ItemMessageScreemTypeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slot 1 is nameLab, hence a size of 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMessageScreemTypeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView cast on slot 1 fails at construction if a different view type is registered
        // there.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]);
        // Removes the layout tag from the root, slot 0, once mapping is done.
        this.bgView.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Flag moves from all ones to 0x1, and a pass is scheduled.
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
        // True at 0x1 after construction, false once the pass has written 0.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for any id; no value is saved.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so this never dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Guarded by the same lock as invalidateAll, so the long is never read mid-write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        0x1L: invalidateAll
    flag mapping end */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
