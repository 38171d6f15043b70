/*
 * Gives typed access to the four views of R.layout.item_eva, two of them custom image views, and
 * stores the DimensionInfoBean the row shows. The static inflate and bind overloads all end in
 * ViewDataBinding with R.layout.item_eva, which returns the concrete subclass for that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). setItemBean is
 * abstract, so the subclass both stores the bean and asks for a rebind.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.lornevik.widget.baseview.CheckBoxImageView;
import com.lornevik.widget.baseview.SelfForTagImageView;

/**
 * Typed view handles for R.layout.item_eva, plus its bound variable.
 */
public abstract class ItemEvaBinding extends ViewDataBinding {
    @NonNull
    public final TextView evaScore;

    @NonNull
    public final CheckBoxImageView imgCheck;

    @NonNull
    public final SelfForTagImageView imgIcon;

    @NonNull
    public final TextView title;

    /**
     * Stays null until setItemBean is called. getItemBean returns whatever was last stored.
     */
    @Bindable
    protected DimensionInfoBean mItemBean;

    protected ItemEvaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView evaScore,
            CheckBoxImageView imgCheck,
            SelfForTagImageView imgIcon,
            TextView title) {
        // _localFieldCount is the number of observable fields the concrete binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.evaScore = evaScore;
        this.imgCheck = imgCheck;
        this.imgIcon = imgIcon;
        this.title = title;
    }

    public abstract void setItemBean(@Nullable DimensionInfoBean itemBean);

    @Nullable
    public DimensionInfoBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static ItemEvaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEvaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true attaches the row to root now, while false only borrows root's layout
        // parameters.
        return ViewDataBinding.<ItemEvaBinding>inflateInternal(inflater, R.layout.item_eva, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEvaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEvaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned root view is not attached anywhere.
        return ViewDataBinding.<ItemEvaBinding>inflateInternal(inflater, R.layout.item_eva, null, false, component);
    }

    public static ItemEvaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEvaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an item_eva layout.
        return (ItemEvaBinding) bind(component, view, R.layout.item_eva);
    }
}
