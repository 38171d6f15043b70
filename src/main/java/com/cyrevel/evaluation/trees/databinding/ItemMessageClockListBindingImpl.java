/*
 * Maps the inflated clock list item into the twenty-four fields of ItemMessageClockListBinding.
 * mapBindings walks the tree once and fills a 24-slot array: the root RelativeLayout in slot 0 and
 * the 23 ids of sViewsWithIds in slots 1 to 23. The private constructor casts each slot into the
 * base constructor's alphabetical parameters, tags the root and schedules one pass, which only
 * clears the dirty bit.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

/**
 * Holds the views of R.layout.item_message_clock_list by id. No variable is bound, so a binding pass
 * has nothing to apply; the adapter fills the views itself.
 */
public class ItemMessageClockListBindingImpl extends ItemMessageClockListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run 1 to 23 in the order listed; the count of 24 in the public constructor must
     * be the largest slot plus one, counting the root at 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no binding expression come after the bound views.
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.typeLab, 2);
        sViewsWithIds.put(R.id.statusLab, 3);
        sViewsWithIds.put(R.id.moreBtn, 4);
        sViewsWithIds.put(R.id.titleLab, 5);
        sViewsWithIds.put(R.id.descLab, 6);
        sViewsWithIds.put(R.id.colorView, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.view3, 10);
        sViewsWithIds.put(R.id.clockNumImage, 11);
        sViewsWithIds.put(R.id.clockNumLab, 12);
        sViewsWithIds.put(R.id.dayLab, 13);
        sViewsWithIds.put(R.id.weekView, 14);
        sViewsWithIds.put(R.id.weekLab, 15);
        sViewsWithIds.put(R.id.userNameLab, 16);
        sViewsWithIds.put(R.id.timeLab, 17);
        sViewsWithIds.put(R.id.classView, 18);
        sViewsWithIds.put(R.id.classLab, 19);
        sViewsWithIds.put(R.id.readNumLab, 20);
        sViewsWithIds.put(R.id.finishView, 21);
        sViewsWithIds.put(R.id.finishLab, 22);
        sViewsWithIds.put(R.id.goLab, 23);
    }

    public ItemMessageClockListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ItemMessageClockListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view with that id: for example the fourth argument,
        // clockNumImage, is slot 11 (ImageView) and the fifth, clockNumLab, is slot 12 (TextView);
        // a mismatched type throws ClassCastException here, while two swapped slots of the same
        // type would bind silently.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[19]
                , (RelativeLayout) bindings[18]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[22]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[23]
                , (ImageView) bindings[4]
                , (TextView) bindings[20]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
                , (View) bindings[8]
                , (View) bindings[9]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[14]);
        // bgView is the root itself, so this clears the tag that marked slot 0 during mapping
        // before setRootTag attaches the binding.
        this.bgView.setTag(null);
        setRootTag(root);
        // Sets only bit 0x1 in place of the all-ones start value and requests a rebind, so
        // hasPendingBindings reports true until the first executeBindings.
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
