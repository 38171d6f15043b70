/*
 * Gives typed access to title, the single TextView of the item_group_title layout, and declares no
 * bindable variables. Static inflate overloads create the views from a LayoutInflater, and bind
 * overloads wrap an existing view. Both resolve through ViewDataBinding with
 * R.layout.item_group_title. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. The constructor is protected, so
 * instances come from these factories.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

@SuppressWarnings("unchecked")
public abstract class ItemGroupTitleBinding extends ViewDataBinding {
/**
 * Assigned once in the constructor and marked non-null.
 */
@NonNull
    public final TextView title;

    protected ItemGroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGroupTitleBinding>inflateInternal(inflater, R.layout.item_group_title, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result is unattached, because the parent is null and attachToRoot is false.
        return ViewDataBinding.<ItemGroupTitleBinding>inflateInternal(inflater, R.layout.item_group_title, null, false, component);
    }
    @NonNull
    public static ItemGroupTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_group_title for the cast to hold.
        return (ItemGroupTitleBinding)bind(component, view, R.layout.item_group_title);
    }
}
