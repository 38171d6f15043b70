/*
 * Declares the view handles and the ActiveBean variable for the item_active_main card, plus static
 * factories that inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument forwards to its component-taking twin with DataBindingUtil's
 * default component. Those twins hand the layout id to the data binding library, which builds the
 * concrete binding and returns it cast to this type. The bean can be read here, but setting it is
 * left to the subclass, which also schedules the view update.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.widget.TagLayoutView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ActiveBean;

public abstract class ItemActiveMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLook;
    @NonNull
    public final ImageView ivReplay;
    @NonNull
    public final View line1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TagLayoutView tagLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCreator;
    @NonNull
    public final TextView tvLook;
    @NonNull
    public final TextView tvReplay;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;
    /**
     * Last bean given to setItemBean, null until the first call; getItemBean returns it as is.
     */
    @Bindable
    protected ActiveBean mItemBean;

    /**
     * _localFieldCount is how many observable objects the binding tracks; the card subclass passes
     * 1, for the bean.
     */
    protected ItemActiveMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLook, ImageView ivReplay, View line1, RecyclerView recyclerView,
            TagLayoutView tagLayout, TextView tvContent, TextView tvCreator, TextView tvLook,
            TextView tvReplay, TextView tvStatus, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLook = ivLook;
        this.ivReplay = ivReplay;
        this.line1 = line1;
        this.recyclerView = recyclerView;
        this.tagLayout = tagLayout;
        this.tvContent = tvContent;
        this.tvCreator = tvCreator;
        this.tvLook = tvLook;
        this.tvReplay = tvReplay;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    public abstract void setItemBean(@Nullable ActiveBean itemBean);

    @Nullable
    public ActiveBean getItemBean() {
        return mItemBean;
    }

    /**
     * With attachToRoot true the card is added to root; with false, root only supplies layout
     * parameters and the caller adds the view.
     */
    @NonNull
    public static ItemActiveMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemActiveMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemActiveMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_active_main, root, attachToRoot, component);
    }

    @NonNull
    public static ItemActiveMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root view gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemActiveMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemActiveMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_active_main, null, false, component);
    }

    public static ItemActiveMainBinding bind(@NonNull View view) {
        // The view must be the root of an item_active_main inflation, since the library reads its
        // layout tag to pick the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemActiveMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemActiveMainBinding) bind(component, view, R.layout.item_active_main);
    }
}
