/*
 * Binding for the option-menu item that exposes no view fields, only one bound variable of type
 * OptionMenuBean. Callers get an instance through the static inflate or bind methods and then pass
 * an item to setItemBean. That method is abstract, so storing the value and refreshing views is up
 * to the subclass. getItemBean just returns what mItemBean holds.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.dialog.OptionMenuDialog.Companion.OptionMenuBean;

/**
 * Typed view handles for R.layout.item_option_menu, plus its bound variable.
 */
public abstract class ItemOptionMenuBinding extends ViewDataBinding {
    @Bindable
    protected OptionMenuBean mItemBean;

    /**
     * Only the count of observable fields is passed on, because there are no view fields to hand
     * in.
     */
    protected ItemOptionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass decides how the value is kept and which views change; null is allowed.
     */
    public abstract void setItemBean(@Nullable OptionMenuBean itemBean);

    @Nullable
    public OptionMenuBean getItemBean() {
        // Reflects whatever the subclass last wrote, or null.
        return mItemBean;
    }

    @NonNull
    public static ItemOptionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOptionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
        // parameters.
        return ViewDataBinding.<ItemOptionMenuBinding>inflateInternal(inflater, R.layout.item_option_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOptionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemOptionMenuBinding>inflateInternal(inflater, R.layout.item_option_menu, null, false, component);
    }

    public static ItemOptionMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOptionMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for R.layout.item_option_menu; the view should be that layout's
        // root.
        return (ItemOptionMenuBinding) bind(component, view, R.layout.item_option_menu);
    }
}
