/*
 * Gives typed access to the background, name label, select button and up button of the
 * item_message_select_user_class layout. It creates bindings by inflating that layout or by
 * binding a view already inflated from it. The short inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads that name the
 * layout. ViewDataBinding then builds the concrete subclass, which passes the four views through
 * the protected constructor.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

/**
 * Typed view handles for R.layout.item_message_select_user_class.
 */
public abstract class ItemMessageSelectUserClassBinding extends ViewDataBinding {
    /**
     * The layout's root view, filled from slot 0 of the array the subclass maps.
     */
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView nameLab;

    /**
     * selectBtn and upBtn share the ImageView type, so only their position among the constructor
     * arguments separates them.
     */
    @NonNull
    public final ImageView selectBtn;

    @NonNull
    public final ImageView upBtn;

    /**
     * ViewDataBinding is given the component, root and local field count before the final view
     * fields are assigned, once per binding.
     */
    protected ItemMessageSelectUserClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            TextView nameLab,
            ImageView selectBtn,
            ImageView upBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.nameLab = nameLab;
        this.selectBtn = selectBtn;
        this.upBtn = upBtn;
    }

    @NonNull
    public static ItemMessageSelectUserClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageSelectUserClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false makes the caller responsible for adding the root, and the parent is
        // consulted only for layout parameters.
        return ViewDataBinding.<ItemMessageSelectUserClassBinding>inflateInternal(inflater, R.layout.item_message_select_user_class, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageSelectUserClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageSelectUserClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflated root has no layout parameters taken from a parent.
        return ViewDataBinding.<ItemMessageSelectUserClassBinding>inflateInternal(inflater, R.layout.item_message_select_user_class, null, false, component);
    }

    public static ItemMessageSelectUserClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageSelectUserClassBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_message_select_user_class, since that
        // layout id selects the subclass that is built.
        return (ItemMessageSelectUserClassBinding) bind(component, view, R.layout.item_message_select_user_class);
    }
}
