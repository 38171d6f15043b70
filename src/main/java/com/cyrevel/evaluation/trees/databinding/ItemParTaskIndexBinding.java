/*
 * Gives typed access to the seven views of item_par_task_index: four TextViews, two ImageViews and
 * the root RelativeLayout. The inflate overloads inflate R.layout.item_par_task_index either into
 * a given parent or detached, and bind wraps a tree that was inflated earlier. Each overload
 * lacking a component fills in DataBindingUtil.getDefaultComponent() and forwards. Subclasses
 * locate the views and pass them to the protected constructor, whose parameters are in field-name
 * order, so callers must match that order and not the order of any indices they use.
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

/**
 * Typed view handles for R.layout.item_par_task_index.
 */
public abstract class ItemParTaskIndexBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorLab;

    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView classLab;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameLab;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView timeLab;

    /**
     * The seven views arrive in alphabetical field order, authorLab first and timeLab last.
     * Swapping two arguments of the same type would still compile but would bind the wrong view.
     */
    protected ItemParTaskIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView authorLab,
            RelativeLayout bgView,
            TextView classLab,
            ImageView iconImage,
            TextView nameLab,
            ImageView statusImage,
            TextView timeLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorLab = authorLab;
        this.bgView = bgView;
        this.classLab = classLab;
        this.iconImage = iconImage;
        this.nameLab = nameLab;
        this.statusImage = statusImage;
        this.timeLab = timeLab;
    }

    @NonNull
    public static ItemParTaskIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParTaskIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the matching binding. A non-null root
        // with attachToRoot false still lends its layout params to the new view.
        return ViewDataBinding.<ItemParTaskIndexBinding>inflateInternal(inflater, R.layout.item_par_task_index, root, attachToRoot, component);
    }

    @NonNull
    public static ItemParTaskIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParTaskIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: there is no parent and nothing is attached.
        return ViewDataBinding.<ItemParTaskIndexBinding>inflateInternal(inflater, R.layout.item_par_task_index, null, false, component);
    }

    public static ItemParTaskIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemParTaskIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from item_par_task_index, cast from the generic
        // type.
        return (ItemParTaskIndexBinding) bind(component, view, R.layout.item_par_task_index);
    }
}
