/*
 * Builds ItemMessageContentStudentClockBinding from an inflated row: mapBindings fills eight
 * slots, with the root LinearLayout at 0 and iconImage, nameLab, timeLab, delBtn, contentLab,
 * recyclerView and attachRecyclerView at 1 to 7. The private constructor casts them into the base
 * fields, keeps the root privately, tags it and queues a pass that only clears the dirty bit.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

/**
 * Holds the views of R.layout.item_message_content_student_clock by id. No variable is bound, so a binding pass
 * has nothing to apply; the adapter fills the views itself.
 */
public class ItemMessageContentStudentClockBindingImpl extends ItemMessageContentStudentClockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no binding expression come after the bound views.
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.nameLab, 2);
        sViewsWithIds.put(R.id.timeLab, 3);
        sViewsWithIds.put(R.id.delBtn, 4);
        sViewsWithIds.put(R.id.contentLab, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.attachRecyclerView, 7);
    }

    /**
     * Root from slot 0, which the base class does not expose, kept here only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMessageContentStudentClockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus seven table entries; it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemMessageContentStudentClockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's alphabetical order: attachRecyclerView is slot 7 and
        // recyclerView slot 6, so swapping these two indices would compile and bind each list to
        // the other's view.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Reports true from construction until executeBindings first runs, because invalidateAll sets
     * 0x1 and only executeBindings sets 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
