/*
 * Gives typed access to the item_growup_active_content layout's bgView RelativeLayout and titleLab
 * TextView, and declares no bindable variables. Static inflate overloads create the views from a
 * LayoutInflater, and bind overloads wrap an existing view. Both resolve through ViewDataBinding
 * with R.layout.item_growup_active_content. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Callers set the title text and
 * background through the fields.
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

@SuppressWarnings("unchecked")
public abstract class ItemGrowupActiveContentBinding extends ViewDataBinding {
/**
 * Both view fields are assigned once in the constructor and marked non-null.
 */
@NonNull
    public final RelativeLayout bgView;
  @NonNull
    public final TextView titleLab;

    protected ItemGrowupActiveContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout bgView, TextView titleLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.titleLab = titleLab;
    }

    @NonNull
    public static ItemGrowupActiveContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGrowupActiveContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGrowupActiveContentBinding>inflateInternal(inflater, R.layout.item_growup_active_content, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGrowupActiveContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGrowupActiveContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result is unattached, because the parent is null and attachToRoot is false.
        return ViewDataBinding.<ItemGrowupActiveContentBinding>inflateInternal(inflater, R.layout.item_growup_active_content, null, false, component);
    }
    @NonNull
    public static ItemGrowupActiveContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGrowupActiveContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of item_growup_active_content for the cast to hold.
        return (ItemGrowupActiveContentBinding)bind(component, view, R.layout.item_growup_active_content);
    }
}
