/*
 * Builds the concrete binding for item_growup_active_sub_list_1. The public constructor walks the
 * inflated tree once through mapBindings, which fills a 25-slot array with the root and 24 views
 * that carry ids, and then hands those views to the parent constructor in its fixed order. The
 * layout declares no variables and no observable fields. As a result, the rebind cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a dirty flag and never
 * writes to a view.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

public class ItemGrowupActiveSubList1BindingImpl extends ItemGrowupActiveSubList1Binding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, which is found by its tag rather than by an id, so the numbering starts at 1. For
     * example, R.id.descLab maps to 17, so descLab is read from bindings[17].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.titleLab, 2);
        sViewsWithIds.put(R.id.statusLab, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.iconImage1, 5);
        sViewsWithIds.put(R.id.textView1, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.iconImage2, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.view3, 10);
        sViewsWithIds.put(R.id.iconImage3, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.iconImage4, 14);
        sViewsWithIds.put(R.id.textView4, 15);
        sViewsWithIds.put(R.id.descView, 16);
        sViewsWithIds.put(R.id.descLab, 17);
        sViewsWithIds.put(R.id.star1, 18);
        sViewsWithIds.put(R.id.star_Lab1, 19);
        sViewsWithIds.put(R.id.star_view1, 20);
        sViewsWithIds.put(R.id.star2, 21);
        sViewsWithIds.put(R.id.star_Lab2, 22);
        sViewsWithIds.put(R.id.star_view2, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
    }

    public ItemGrowupActiveSubList1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root plus the 24 entries of sViewsWithIds. Adding a view with
        // an id to the layout means growing both this count and the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemGrowupActiveSubList1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class, or it throws ClassCastException. The
        // argument 0 means the binding tracks no observable fields. The slots are listed in the
        // parent's alphabetical parameter order, which is why the indices jump around, for example
        // 0, 17, 16, 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (com.lornevik.widget.baseview.CourseStarView) bindings[20]
            , (com.lornevik.widget.baseview.CourseStarView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clears the tag that let mapBindings identify the root, so no stray tag is left on the
        // view.
        this.bgView.setTag(null);
        // Attaches this binding to the root, so a later lookup of the view finds this binding.
        setRootTag(root);
        // Must run after the fields are set, because it schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables that would need bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings soon, instead of calling it directly here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flag, and false after that.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted, nothing is stored, and the result
        // is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark the binding dirty; false
        // means no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. Field initializers run right after super() and before the rest of
     * the constructor body, so invalidateAll in the constructor replaces this with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
