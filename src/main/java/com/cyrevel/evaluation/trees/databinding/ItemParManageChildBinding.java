/*
 * Holds the five views of the manage-child row as public final fields, bgView among them, and
 * offers static factories that inflate R.layout.item_par_manage_child or wrap an existing view of
 * it. The inflate overloads delegate to inflateInternal and the bind overloads to the base bind,
 * both with this layout id. The shorter overloads fill in DataBindingUtil.getDefaultComponent(). A
 * concrete subclass resolves the views and passes them once through the protected constructor.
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
 * Typed view handles for R.layout.item_par_manage_child.
 */
public abstract class ItemParManageChildBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView classLab;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameLab;

    @NonNull
    public final ImageView selectedImage;

    /**
     * Parameter order is bgView, classLab, iconImage, nameLab, selectedImage. A subclass must
     * match it, whatever slot each view sits in.
     */
    protected ItemParManageChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            TextView classLab,
            ImageView iconImage,
            TextView nameLab,
            ImageView selectedImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.classLab = classLab;
        this.iconImage = iconImage;
        this.nameLab = nameLab;
        this.selectedImage = selectedImage;
    }

    @NonNull
    public static ItemParManageChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root supplies the layout parameters, and attachToRoot true also adds the inflated view
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParManageChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemParManageChildBinding>inflateInternal(inflater, R.layout.item_par_manage_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemParManageChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParManageChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the root itself.
        return ViewDataBinding.<ItemParManageChildBinding>inflateInternal(inflater, R.layout.item_par_manage_child, null, false, component);
    }

    public static ItemParManageChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemParManageChildBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a manage-child row for the cast to hold.
        return (ItemParManageChildBinding) bind(component, view, R.layout.item_par_manage_child);
    }
}
