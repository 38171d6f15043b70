/*
 * Exposes the three views of the item_file_manage_list layout (bgView, iconImage and nameLab) as
 * final fields, and declares no bindable variables. Static inflate overloads create the views from
 * a LayoutInflater, and bind overloads wrap an already inflated view. Both end in ViewDataBinding
 * calls keyed by R.layout.item_file_manage_list. The overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). With no variables,
 * callers change content by working on the fields directly.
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

@SuppressWarnings("unchecked")
public abstract class ItemFileManageListBinding extends ViewDataBinding {
/**
 * The view fields are assigned once in the constructor and marked non-null, so they can be read
 * without checks.
 */
@NonNull
    public final RelativeLayout bgView;
  @NonNull
    public final ImageView iconImage;
  @NonNull
    public final TextView nameLab;

    protected ItemFileManageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout bgView, ImageView iconImage, TextView nameLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.iconImage = iconImage;
        this.nameLab = nameLab;
    }

    @NonNull
    public static ItemFileManageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFileManageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFileManageListBinding>inflateInternal(inflater, R.layout.item_file_manage_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFileManageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, through the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFileManageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The inflated root is returned unattached, because the parent is null and attachToRoot is
        // false.
        return ViewDataBinding.<ItemFileManageListBinding>inflateInternal(inflater, R.layout.item_file_manage_list, null, false, component);
    }
    @NonNull
    public static ItemFileManageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFileManageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by R.layout.item_file_manage_list, so the view must be the root of
        // that layout for the cast to hold.
        return (ItemFileManageListBinding)bind(component, view, R.layout.item_file_manage_list);
    }
}
