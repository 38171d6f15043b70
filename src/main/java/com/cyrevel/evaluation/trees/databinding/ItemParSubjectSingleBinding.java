/*
 * Gives typed access to the three views of the item_par_subject_single layout: the root
 * RelativeLayout, a RecyclerView and a TextView. Callers get an instance in one of two ways: an
 * inflate overload builds the view tree, or bind wraps a tree that was inflated earlier. Each
 * overload that takes no component passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one explicitly. A concrete subclass finds the views and hands them to the
 * protected constructor, which stores them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

/**
 * Typed view handles for R.layout.item_par_subject_single.
 */
public abstract class ItemParSubjectSingleBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final RecyclerView itemListView;

    @NonNull
    public final TextView nameLab;

    /**
     * Subclasses pass views that already belong to the tree given as _root. The fields are final,
     * so each view is fixed for the life of this binding.
     */
    protected ItemParSubjectSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            RecyclerView itemListView,
            TextView nameLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.itemListView = itemListView;
        this.nameLab = nameLab;
    }

    @NonNull
    public static ItemParSubjectSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParSubjectSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_par_subject_single. When root is non-null and
        // attachToRoot is false, the new view still gets its layout params from root but is not
        // added to it.
        return ViewDataBinding.<ItemParSubjectSingleBinding>inflateInternal(inflater, R.layout.item_par_subject_single, root, attachToRoot, component);
    }

    @NonNull
    public static ItemParSubjectSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParSubjectSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is detached and has no parent layout
        // params.
        return ViewDataBinding.<ItemParSubjectSingleBinding>inflateInternal(inflater, R.layout.item_par_subject_single, null, false, component);
    }

    public static ItemParSubjectSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemParSubjectSingleBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view inflated from item_par_subject_single and casts the
        // generic result to this type.
        return (ItemParSubjectSingleBinding) bind(component, view, R.layout.item_par_subject_single);
    }
}
