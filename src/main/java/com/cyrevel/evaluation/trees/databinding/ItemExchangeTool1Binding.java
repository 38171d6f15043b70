/*
 * Declares the single ImageView handle and the bindable ItemBean variable for the
 * item_exchange_tool1 layout. It also supplies static factories that inflate that layout or attach
 * to an existing view. Overloads without a component fall back to DataBindingUtil's default
 * component and route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, casting the result to this type.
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

public abstract class ItemExchangeTool1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    /**
     * The bean last given to setItemBean; the subclass reads it to fill the icon and the title.
     */
    @Bindable
    protected ItemBean mItemBean;

    /**
     * Only ivIcon is exposed as a field; the subclass passes 0 for _localFieldCount because
     * nothing is observed.
     */
    protected ItemExchangeTool1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    /**
     * Implementations store the bean and request a rebind; null is accepted.
     */
    public abstract void setItemBean(@Nullable ItemBean ItemBean);

    @Nullable
    public ItemBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static ItemExchangeTool1Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the view joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExchangeTool1Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemExchangeTool1Binding>inflateInternal(inflater, R.layout.item_exchange_tool1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExchangeTool1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExchangeTool1Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Detached inflate: no parent is given and attachToRoot is false.
        return ViewDataBinding.<ItemExchangeTool1Binding>inflateInternal(inflater, R.layout.item_exchange_tool1, null, false, component);
    }

    public static ItemExchangeTool1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExchangeTool1Binding bind(@NonNull View view,
                                                @Nullable Object component) {
        // The view is expected to be the root of an item_exchange_tool1 layout so that the cast
        // holds.
        return (ItemExchangeTool1Binding) bind(component, view, R.layout.item_exchange_tool1);
    }
}
