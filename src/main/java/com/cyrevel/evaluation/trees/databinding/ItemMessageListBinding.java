/*
 * Exposes the fifteen views of the item_message_list layout as final fields: text labels, three
 * RelativeLayouts, a LinearLayout and an ImageView. Static factories either inflate that layout or
 * wrap an existing tree from it. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to overloads that take one, and only those
 * pass R.layout.item_message_list. ItemMessageListBindingImpl locates each view by id and supplies
 * it to the protected constructor.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageListBinding extends ViewDataBinding {
    /**
     * The Impl fills this from bindings[0], so it is the root of the inflated item.
     */
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView classLab;

    /**
     * In the Impl this is slot 8 and classLab is slot 9. readNumView/readNumLab and
     * finishView/finishLab follow the same container-then-label numbering.
     */
    @NonNull
    public final RelativeLayout classView;

    @NonNull
    public final TextView descLab;

    @NonNull
    public final TextView finishLab;

    @NonNull
    public final RelativeLayout finishView;

    @NonNull
    public final TextView goLab;

    /**
     * This is declared as an ImageView, so any click handling must be attached to it in code.
     */
    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final TextView readNumLab;

    /**
     * This container is a LinearLayout; the other two containers are RelativeLayouts.
     */
    @NonNull
    public final LinearLayout readNumView;

    @NonNull
    public final TextView statusLab;

    @NonNull
    public final TextView timeLab;

    @NonNull
    public final TextView titleLab;

    @NonNull
    public final TextView typeLab;

    @NonNull
    public final TextView userNameLab;

    /**
     * There are fifteen views, taken in field order. A change here must match the cast list in
     * ItemMessageListBindingImpl argument for argument.
     */
    protected ItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView, TextView classLab, RelativeLayout classView, TextView descLab,
            TextView finishLab, RelativeLayout finishView, TextView goLab, ImageView moreBtn,
            TextView readNumLab, LinearLayout readNumView, TextView statusLab, TextView timeLab,
            TextView titleLab, TextView typeLab, TextView userNameLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.classLab = classLab;
        this.classView = classView;
        this.descLab = descLab;
        this.finishLab = finishLab;
        this.finishView = finishView;
        this.goLab = goLab;
        this.moreBtn = moreBtn;
        this.readNumLab = readNumLab;
        this.readNumView = readNumView;
        this.statusLab = statusLab;
        this.timeLab = timeLab;
        this.titleLab = titleLab;
        this.typeLab = typeLab;
        this.userNameLab = userNameLab;
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the item is added to root; with false, root
        // only sizes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_message_list and returns the binding the library builds for its root.
        return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, R.layout.item_message_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the form for detached inflation; there is no parent for layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the returned root is not in any container.
        return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, R.layout.item_message_list, null, false, component);
    }

    @NonNull
    public static ItemMessageListBinding bind(@NonNull View view) {
        // This wraps a tree that already exists; view must be the root of an item_message_list
        // inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @Deprecated
    public static ItemMessageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id determines the binding type bind returns, which the cast assumes.
        return (ItemMessageListBinding)bind(component, view, R.layout.item_message_list);
    }
}
