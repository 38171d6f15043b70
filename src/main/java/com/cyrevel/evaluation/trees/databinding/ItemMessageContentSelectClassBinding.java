/*
 * Declares the two view handles of the item_message_content_select_class item, the root bgView and
 * its nameLab, plus factories that all route through ViewDataBinding with that layout id, so the
 * concrete binding is chosen by layout id rather than by this class.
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

/**
 * Typed view handles for R.layout.item_message_content_select_class.
 */
public abstract class ItemMessageContentSelectClassBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView nameLab;

    /**
     * Stores the views as final fields; the subclass passes the root as bgView and the child as
     * nameLab.
     */
    protected ItemMessageContentSelectClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            TextView nameLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.nameLab = nameLab;
    }

    @NonNull
    public static ItemMessageContentSelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout under root, attaching it only when attachToRoot is true; the component
     * is passed through untyped.
     */
    @Deprecated
    @NonNull
    public static ItemMessageContentSelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageContentSelectClassBinding>inflateInternal(inflater, R.layout.item_message_content_select_class, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageContentSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root's layout attributes are not applied until the view is added
     * to a parent.
     */
    @Deprecated
    @NonNull
    public static ItemMessageContentSelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageContentSelectClassBinding>inflateInternal(inflater, R.layout.item_message_content_select_class, null, false, component);
    }

    public static ItemMessageContentSelectClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires a view inflated from this layout; the returned binding is cast from the lookup
     * keyed by that layout id.
     */
    @Deprecated
    public static ItemMessageContentSelectClassBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMessageContentSelectClassBinding) bind(component, view, R.layout.item_message_content_select_class);
    }
}
