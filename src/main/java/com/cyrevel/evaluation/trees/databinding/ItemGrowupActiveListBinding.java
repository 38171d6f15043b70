/*
 * Exposes six views of the item_growup_active_list layout as final fields: an add ImageView, the
 * RelativeLayout bgView, a RecyclerView, two TextViews and a title RelativeLayout. It declares no
 * bindable variables. Static inflate overloads build the views from a LayoutInflater, and bind
 * overloads wrap an existing view. Both end in ViewDataBinding calls keyed by
 * R.layout.item_growup_active_list. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. Callers fill the list and wire
 * the add button through these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

@SuppressWarnings("unchecked")
public abstract class ItemGrowupActiveListBinding extends ViewDataBinding {
/**
 * The view fields are assigned once in the constructor in this order and are marked non-null.
 */
@NonNull
    public final ImageView addBtn;
  @NonNull
    public final RelativeLayout bgView;
  @NonNull
    public final RecyclerView recyclerView;
  @NonNull
    public final TextView spLab;
  @NonNull
    public final TextView titleLab;
  @NonNull
    public final RelativeLayout titleView;

    protected ItemGrowupActiveListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView addBtn, RelativeLayout bgView, RecyclerView recyclerView,
        TextView spLab, TextView titleLab, RelativeLayout titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
        this.bgView = bgView;
        this.recyclerView = recyclerView;
        this.spLab = spLab;
        this.titleLab = titleLab;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemGrowupActiveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGrowupActiveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGrowupActiveListBinding>inflateInternal(inflater, R.layout.item_growup_active_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGrowupActiveListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGrowupActiveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result is unattached, because the parent is null and attachToRoot is false.
        return ViewDataBinding.<ItemGrowupActiveListBinding>inflateInternal(inflater, R.layout.item_growup_active_list, null, false, component);
    }
    @NonNull
    public static ItemGrowupActiveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGrowupActiveListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The lookup is keyed by R.layout.item_growup_active_list, so the view must be that
        // layout's root for the cast to hold.
        return (ItemGrowupActiveListBinding)bind(component, view, R.layout.item_growup_active_list);
    }
}
