/*
 * Holds the views of the item_message_hc_statistics_title layout (a RelativeLayout root, three
 * text views and an image) and the static ways to obtain them. inflate builds a fresh view tree
 * from that layout, while bind wraps a tree that already exists. Overloads without a component
 * look up DataBindingUtil.getDefaultComponent() and delegate to the overloads that accept one.
 * ItemMessageHcStatisticsTitleBindingImpl finds each view and passes it to the protected
 * constructor.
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

public abstract class ItemMessageHcStatisticsTitleBinding extends ViewDataBinding {
    /**
     * The Impl constructor fills this from bindings[0], the root view, so it is the item's
     * outermost layout.
     */
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView descLab;

    @NonNull
    public final TextView nameLab;

    @NonNull
    public final TextView numLab;

    /**
     * This is the one view beyond the class-title binding's fields. It is filled from the view
     * whose id is upImage.
     */
    @NonNull
    public final ImageView upImage;

    /**
     * Parameters arrive in field order, while the Impl's bindings array follows id order. The Impl
     * reorders the array to match, so adding a view changes both signatures.
     */
    protected ItemMessageHcStatisticsTitleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout bgView, TextView descLab, TextView nameLab,
            TextView numLab, ImageView upImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.descLab = descLab;
        this.nameLab = nameLab;
        this.numLab = numLab;
        this.upImage = upImage;
    }

    @NonNull
    public static ItemMessageHcStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on each call, so a component set later through
        // DataBindingUtil applies to later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageHcStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and root non-null, the returned binding's root has already been
        // added to root.
        return ViewDataBinding.<ItemMessageHcStatisticsTitleBinding>inflateInternal(inflater, R.layout.item_message_hc_statistics_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageHcStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageHcStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<ItemMessageHcStatisticsTitleBinding>inflateInternal(inflater, R.layout.item_message_hc_statistics_title, null, false, component);
    }

    @NonNull
    public static ItemMessageHcStatisticsTitleBinding bind(@NonNull View view) {
        // This does not inflate anything; view must already be the root of an
        // item_message_hc_statistics_title tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @Deprecated
    public static ItemMessageHcStatisticsTitleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id makes bind produce this binding type, which the cast assumes.
        return (ItemMessageHcStatisticsTitleBinding)bind(component, view, R.layout.item_message_hc_statistics_title);
    }
}
