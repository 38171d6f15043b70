/*
 * Exposes two views of the item_message_screem_type_name layout, a RelativeLayout and a TextView,
 * and provides static factories for the binding. inflate creates a new tree from the layout, and
 * bind wraps one that exists. Overloads lacking a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to overloads that take one. It has the same
 * field shape as ItemMessageScreemTypeTitleBinding, but each class passes its own layout id.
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

public abstract class ItemMessageScreemTypeNameBinding extends ViewDataBinding {
    /**
     * The item's RelativeLayout is kept final and non-null, so it stays fixed for the binding's
     * life.
     */
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView nameLab;

    /**
     * The caller hands over the two views already located in the inflated tree; they are stored
     * without checks.
     */
    protected ItemMessageScreemTypeNameBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout bgView, TextView nameLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.nameLab = nameLab;
    }

    @NonNull
    public static ItemMessageScreemTypeNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and root non-null, the item is added to root; otherwise root only
        // shapes layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageScreemTypeNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_message_screem_type_name and returns the binding built for its root.
        return ViewDataBinding.<ItemMessageScreemTypeNameBinding>inflateInternal(inflater, R.layout.item_message_screem_type_name, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageScreemTypeNameBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent and no attach, so the root starts detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageScreemTypeNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The caller must place getRoot() into a container.
        return ViewDataBinding.<ItemMessageScreemTypeNameBinding>inflateInternal(inflater, R.layout.item_message_screem_type_name, null, false, component);
    }

    @NonNull
    public static ItemMessageScreemTypeNameBinding bind(@NonNull View view) {
        // view should be the root of an item_message_screem_type_name tree, not one from the
        // similarly shaped title layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @Deprecated
    public static ItemMessageScreemTypeNameBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the binding type, which the cast assumes.
        return (ItemMessageScreemTypeNameBinding)bind(component, view, R.layout.item_message_screem_type_name);
    }
}
