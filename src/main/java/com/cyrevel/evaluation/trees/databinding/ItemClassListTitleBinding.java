/*
 * Gives typed access to the single title TextView of R.layout.item_class_list_title and stores the
 * ClassListTitleBean it shows. The inflate and bind overloads all reach ViewDataBinding with
 * R.layout.item_class_list_title, which creates the matching concrete subclass. Those without a
 * component argument supply DataBindingUtil.getDefaultComponent(). setItemBean is left to the
 * subclass so that storing the bean and scheduling the rebind happen together.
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
import com.cyrevel.evaluation.trees.bean.ClassListTitleBean;

/**
 * Typed view handles for R.layout.item_class_list_title, plus its bound variable.
 */
public abstract class ItemClassListTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * Null until setItemBean runs. getItemBean returns it unchanged.
     */
    @Bindable
    protected ClassListTitleBean mItemBean;

    protected ItemClassListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setItemBean(@Nullable ClassListTitleBean itemBean);

    @Nullable
    public ClassListTitleBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static ItemClassListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemClassListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the header to root immediately, while false only uses root for
        // layout parameters.
        return ViewDataBinding.<ItemClassListTitleBinding>inflateInternal(inflater, R.layout.item_class_list_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClassListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemClassListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return ViewDataBinding.<ItemClassListTitleBinding>inflateInternal(inflater, R.layout.item_class_list_title, null, false, component);
    }

    public static ItemClassListTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassListTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must come from item_class_list_title.
        return (ItemClassListTitleBinding) bind(component, view, R.layout.item_class_list_title);
    }
}
