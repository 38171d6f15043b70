/*
 * Holds the two views of the type-title row, the root bgView and nameLab, as public final fields.
 * Static factories inflate R.layout.item_par_screem_type_title or wrap an existing view of it. The
 * inflate overloads end in inflateInternal and the bind overloads in the base bind, with the
 * shorter ones supplying DataBindingUtil.getDefaultComponent(). One of two subclasses, one per
 * layout variant, resolves the views and passes them once through the protected constructor.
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
 * Typed view handles for R.layout.item_par_screem_type_title.
 */
public abstract class ItemParScreemTypeTitleBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView nameLab;

    /**
     * bgView comes first, then nameLab; both subclasses pass slot 0 and then slot 1 in that order.
     */
    protected ItemParScreemTypeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            TextView nameLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.nameLab = nameLab;
    }

    @NonNull
    public static ItemParScreemTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot behave as they do in
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParScreemTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemParScreemTypeTitleBinding>inflateInternal(inflater, R.layout.item_par_screem_type_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemParScreemTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParScreemTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates unattached, so the caller places the returned root.
        return ViewDataBinding.<ItemParScreemTypeTitleBinding>inflateInternal(inflater, R.layout.item_par_screem_type_title, null, false, component);
    }

    public static ItemParScreemTypeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemParScreemTypeTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of this layout, because the result is cast to this type.
        return (ItemParScreemTypeTitleBinding) bind(component, view, R.layout.item_par_screem_type_title);
    }
}
