/*
 * Gives typed access to the icon and name views of the item_message_create_type layout, and
 * creates bindings for it either by inflating the layout or by attaching to a view already
 * inflated from it. Each short inflate or bind overload supplies DataBindingUtil's default
 * component and forwards to a deprecated overload that names the layout. ViewDataBinding then
 * builds the concrete subclass, which passes both views to the protected constructor.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

/**
 * Typed view handles for R.layout.item_message_create_type.
 */
public abstract class ItemMessageCreateTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameLab;

    /**
     * ViewDataBinding takes the component, root and local field count first; the views are then
     * stored in final fields, so each binding keeps the same two views for its whole life.
     */
    protected ItemMessageCreateTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage,
            TextView nameLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameLab = nameLab;
    }

    @NonNull
    public static ItemMessageCreateTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageCreateTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters, and the caller must
        // add the returned root to a parent itself.
        return ViewDataBinding.<ItemMessageCreateTypeBinding>inflateInternal(inflater, R.layout.item_message_create_type, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageCreateTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageCreateTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root is inflated without layout parameters from any
        // parent.
        return ViewDataBinding.<ItemMessageCreateTypeBinding>inflateInternal(inflater, R.layout.item_message_create_type, null, false, component);
    }

    public static ItemMessageCreateTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageCreateTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_message_create_type, since that layout
        // id picks the subclass that is built.
        return (ItemMessageCreateTypeBinding) bind(component, view, R.layout.item_message_create_type);
    }
}
