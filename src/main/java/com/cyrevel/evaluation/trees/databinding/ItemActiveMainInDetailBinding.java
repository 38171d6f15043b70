/*
 * Declares the view handles and the ActiveBean variable for the item_active_main_in_detail layout,
 * along with static factories that inflate that layout or wrap a view already inflated from it.
 * Overloads without a component fall through to the component-taking ones using DataBindingUtil's
 * default component. Those pass R.layout.item_active_main_in_detail to the data binding library,
 * which creates the concrete binding and returns it cast to this type. Unlike the card binding,
 * the root ConstraintLayout and a check button are exposed as handles, and the media list is named
 * recyclerViewTemp.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.widget.TagLayoutView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ActiveBean;

public abstract class ItemActiveMainInDetailBinding extends ViewDataBinding {
    /**
     * The concrete binding writes nothing to this button, so its text and any click handling are
     * up to callers.
     */
    @NonNull
    public final TextView checkBtn;
    /**
     * Root of the layout, filled from slot 0 of the mapped bindings.
     */
    @NonNull
    public final ConstraintLayout itemActive;
    @NonNull
    public final ImageView ivLook;
    @NonNull
    public final ImageView ivReplay;
    @NonNull
    public final View line1;
    /**
     * The concrete binding passes this list to the media helper together with the bean's
     * attachment URL.
     */
    @NonNull
    public final RecyclerView recyclerViewTemp;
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
     * Last bean passed to setItemBean; null before the first call.
     */
    @Bindable
    protected ActiveBean mItemBean;

    /**
     * The concrete binding passes 1 for _localFieldCount, the one observable bean.
     */
    protected ItemActiveMainInDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView checkBtn, ConstraintLayout itemActive, ImageView ivLook,
            ImageView ivReplay, View line1, RecyclerView recyclerViewTemp, TagLayoutView tagLayout,
            TextView tvContent, TextView tvCreator, TextView tvLook, TextView tvReplay,
            TextView tvStatus, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBtn = checkBtn;
        this.itemActive = itemActive;
        this.ivLook = ivLook;
        this.ivReplay = ivReplay;
        this.line1 = line1;
        this.recyclerViewTemp = recyclerViewTemp;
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
     * attachToRoot true adds the item to root; false leaves adding it to the caller, with root
     * only supplying layout parameters.
     */
    @NonNull
    public static ItemActiveMainInDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemActiveMainInDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemActiveMainInDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_active_main_in_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemActiveMainInDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemActiveMainInDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemActiveMainInDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_active_main_in_detail, null, false, component);
    }

    /**
     * The view must be the root of this layout, since the library chooses the binding class from
     * its layout tag.
     */
    public static ItemActiveMainInDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemActiveMainInDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemActiveMainInDetailBinding) bind(component, view, R.layout.item_active_main_in_detail);
    }
}
