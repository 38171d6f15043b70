/*
 * Exposes three views of the item_message_screem_type_time layout: a RelativeLayout and two
 * TextViews, endTimeLab and starTimeLab. Static factories obtain the binding either by inflating
 * that layout or by wrapping a tree already inflated from it. Overloads without a component look
 * up DataBindingUtil.getDefaultComponent() and delegate to the overloads that accept one. Only
 * those delegates pass R.layout.item_message_screem_type_time.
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

public abstract class ItemMessageScreemTypeTimeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bgView;

    /**
     * This is one of two text views; starTimeLab is the other, and they share one layout.
     */
    @NonNull
    public final TextView endTimeLab;

    @NonNull
    public final TextView starTimeLab;

    /**
     * The parameter order (bgView, endTimeLab, starTimeLab) must match what a subclass passes, or
     * the two text views would swap.
     */
    protected ItemMessageScreemTypeTimeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout bgView, TextView endTimeLab,
            TextView starTimeLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.endTimeLab = endTimeLab;
        this.starTimeLab = starTimeLab;
    }

    @NonNull
    public static ItemMessageScreemTypeTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated view joins root; when it is
        // false, root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageScreemTypeTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_message_screem_type_time and returns the binding the library makes for its
        // root.
        return ViewDataBinding.<ItemMessageScreemTypeTimeBinding>inflateInternal(inflater, R.layout.item_message_screem_type_time, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageScreemTypeTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // This is detached inflation; there is no container to take layout parameters from.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageScreemTypeTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false attach leave the root outside any container.
        return ViewDataBinding.<ItemMessageScreemTypeTimeBinding>inflateInternal(inflater, R.layout.item_message_screem_type_time, null, false, component);
    }

    @NonNull
    public static ItemMessageScreemTypeTimeBinding bind(@NonNull View view) {
        // This wraps an existing tree whose root came from item_message_screem_type_time.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @Deprecated
    public static ItemMessageScreemTypeTimeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because this layout id maps to ItemMessageScreemTypeTimeBinding.
        return (ItemMessageScreemTypeTimeBinding)bind(component, view, R.layout.item_message_screem_type_time);
    }
}
