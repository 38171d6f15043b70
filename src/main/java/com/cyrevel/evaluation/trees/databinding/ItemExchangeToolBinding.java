/*
 * Gives typed access to the item_exchange_tool layout: one icon ImageView plus a bindable ItemBean
 * that a subclass turns into view content. Static inflate overloads build the views from a
 * LayoutInflater, and bind overloads wrap a view that is already inflated. Both resolve through
 * ViewDataBinding with R.layout.item_exchange_tool. The forms without a component argument forward
 * to the deprecated forms, passing DataBindingUtil.getDefaultComponent(). The constructor is
 * protected, so callers obtain instances from these factories.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ItemBean;

@SuppressWarnings("unchecked")
public abstract class ItemExchangeToolBinding extends ViewDataBinding {
@NonNull
    public final ImageView ivIcon;

    /**
     * Holds the last value given to setItemBean and stays null until then; getItemBean returns it
     * and the subclass reads it when it rebinds.
     */
    @Bindable
    protected ItemBean mItemBean;

    protected ItemExchangeToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    /**
     * The concrete subclass stores the bean and schedules a rebind, so callers can set it without
     * knowing that class.
     */
    public abstract void setItemBean(@Nullable ItemBean itemBean);

    @Nullable
    public ItemBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static ItemExchangeToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExchangeToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemExchangeToolBinding>inflateInternal(inflater, R.layout.item_exchange_tool, root, attachToRoot, component);
    }
    @NonNull
    public static ItemExchangeToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, through the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExchangeToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached and
        // gets no layout params from a parent.
        return ViewDataBinding.<ItemExchangeToolBinding>inflateInternal(inflater, R.layout.item_exchange_tool, null, false, component);
    }
    @NonNull
    public static ItemExchangeToolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExchangeToolBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by R.layout.item_exchange_tool, so the view passed in must be the
        // root of that layout for the cast to this type to hold.
        return (ItemExchangeToolBinding)bind(component, view, R.layout.item_exchange_tool);
    }
}
