/*
 * Exposes the RelativeLayout and the nameLab TextView of the item_message_screem_type_title
 * layout, plus static factories for the binding. inflate produces a new tree from the layout, and
 * bind wraps one already inflated. Overloads lacking a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to those taking one. The fields match
 * ItemMessageScreemTypeNameBinding, but this class always names its own layout id.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageScreemTypeTitleBinding extends ViewDataBinding {
    /**
     * The RelativeLayout is final and non-null, assigned once in the constructor.
     */
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView nameLab;

    /**
     * This stores the two views a subclass found in the inflated tree; the superclass records the
     * root and component first.
     */
    protected ItemMessageScreemTypeTitleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout bgView, TextView nameLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.nameLab = nameLab;
    }

    @NonNull
    public static ItemMessageScreemTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and root non-null, the result's root is already inside root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageScreemTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_message_screem_type_title and returns the binding built for its root.
        return ViewDataBinding.<ItemMessageScreemTypeTitleBinding>inflateInternal(inflater, R.layout.item_message_screem_type_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageScreemTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and without layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageScreemTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The caller is responsible for adding the returned root to a container.
        return ViewDataBinding.<ItemMessageScreemTypeTitleBinding>inflateInternal(inflater, R.layout.item_message_screem_type_title, null, false, component);
    }

    @NonNull
    public static ItemMessageScreemTypeTitleBinding bind(@NonNull View view) {
        // view must come from item_message_screem_type_title, even though the name layout has
        // identical field types.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @Deprecated
    public static ItemMessageScreemTypeTitleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on this layout id producing ItemMessageScreemTypeTitleBinding.
        return (ItemMessageScreemTypeTitleBinding)bind(component, view, R.layout.item_message_screem_type_title);
    }
}
