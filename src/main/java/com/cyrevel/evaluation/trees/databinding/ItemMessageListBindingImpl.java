/*
 * Concrete binding for item_message_list. It finds fifteen views through mapBindings and passes
 * them to the parent constructor in parameter order. The layout has no variables or observable
 * fields. invalidateAll sets a single dirty bit and requests a rebind, and executeBindings only
 * clears it. hasPendingBindings therefore turns false once the scheduled rebind has run.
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

public class ItemMessageListBindingImpl extends ItemMessageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        // No nested bound layouts are included, so the include table stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeLab, 1);
        sViewsWithIds.put(R.id.statusLab, 2);
        sViewsWithIds.put(R.id.moreBtn, 3);
        sViewsWithIds.put(R.id.titleLab, 4);
        sViewsWithIds.put(R.id.descLab, 5);
        sViewsWithIds.put(R.id.userNameLab, 6);
        sViewsWithIds.put(R.id.timeLab, 7);
        sViewsWithIds.put(R.id.classView, 8);
        sViewsWithIds.put(R.id.classLab, 9);
        sViewsWithIds.put(R.id.readNumView, 10);
        sViewsWithIds.put(R.id.readNumLab, 11);
        sViewsWithIds.put(R.id.finishView, 12);
        sViewsWithIds.put(R.id.finishLab, 13);
        sViewsWithIds.put(R.id.goLab, 14);
    }

    public ItemMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: slot 0 is the root, and slots 1 to 14 hold the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for its parameter. For example, classLab, the second parameter,
        // reads bindings[9] from R.id.classLab, and typeLab, near the end, reads bindings[1].
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[14]
            , (ImageView) bindings[3]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        // After the root's tag is cleared, setRootTag attaches this binding to the root so the
        // binding can be found from the view.
        this.bgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers everything because no variables exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no observable triggers this.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to copy into the views, so a rebind only resets the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
