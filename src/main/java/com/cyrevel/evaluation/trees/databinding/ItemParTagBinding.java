/*
 * Gives typed access to the two views of the item_par_tag layout, a RelativeLayout and a TextView.
 * The inflate overloads create the tree from R.layout.item_par_tag, and bind wraps one that
 * already exists. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take it explicitly. A concrete subclass finds the views and gives them
 * to the protected constructor, which keeps them in final fields.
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
 * Typed view handles for R.layout.item_par_tag.
 */
public abstract class ItemParTagBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView tagLab;

    /**
     * The views must already belong to the tree passed as _root. _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected ItemParTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            TextView tagLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.tagLab = tagLab;
    }

    @NonNull
    public static ItemParTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Delegates to inflateInternal with this layout's id. When attachToRoot is true, the new
        // view is added to root.
        return ViewDataBinding.<ItemParTagBinding>inflateInternal(inflater, R.layout.item_par_tag, root, attachToRoot, component);
    }

    @NonNull
    public static ItemParTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root is returned detached and without parent layout
        // params.
        return ViewDataBinding.<ItemParTagBinding>inflateInternal(inflater, R.layout.item_par_tag, null, false, component);
    }

    public static ItemParTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemParTagBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the view was inflated from item_par_tag.
        return (ItemParTagBinding) bind(component, view, R.layout.item_par_tag);
    }
}
