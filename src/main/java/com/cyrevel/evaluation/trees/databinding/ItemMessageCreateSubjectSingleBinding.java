/*
 * Exposes the four views of the item_message_create_subject_single layout as typed final fields,
 * one of them a nested RecyclerView. Static inflate overloads build the tree through
 * ViewDataBinding.inflateInternal with this layout id. Static bind overloads wrap an existing tree
 * through ViewDataBinding.bind. The overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). The constructor expects bgView, delBtn, nameLab and
 * recyclerView in alphabetical order, so a subclass must reorder the views it finds to match.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

/**
 * Typed view handles for R.layout.item_message_create_subject_single.
 */
public abstract class ItemMessageCreateSubjectSingleBinding extends ViewDataBinding {
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    public final RelativeLayout bgView;

    /**
     * Filled from slot 2 of the Impl's bindings array.
     */
    @NonNull
    public final ImageView delBtn;

    @NonNull
    public final TextView nameLab;

    /**
     * Filled from slot 3; only the reference is held, and its adapter is configured elsewhere.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views are stored without checks, so a misordered argument binds the wrong view to a
     * field.
     */
    protected ItemMessageCreateSubjectSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            ImageView delBtn,
            TextView nameLab,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.delBtn = delBtn;
        this.nameLab = nameLab;
        this.recyclerView = recyclerView;
    }

    /**
     * A non-null root with attachToRoot false supplies layout parameters but leaves the view
     * unattached.
     */
    @NonNull
    public static ItemMessageCreateSubjectSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageCreateSubjectSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageCreateSubjectSingleBinding>inflateInternal(inflater, R.layout.item_message_create_subject_single, root, attachToRoot, component);
    }

    /**
     * Equivalent to a null parent with attachToRoot false, so the result is detached.
     */
    @NonNull
    public static ItemMessageCreateSubjectSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageCreateSubjectSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageCreateSubjectSingleBinding>inflateInternal(inflater, R.layout.item_message_create_subject_single, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_message_create_subject_single tree, since the
     * delegate casts the returned binding to this type.
     */
    public static ItemMessageCreateSubjectSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageCreateSubjectSingleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMessageCreateSubjectSingleBinding) bind(component, view, R.layout.item_message_create_subject_single);
    }
}
