/*
 * Holds the four views of the single-option row, including a RecyclerView, as public final fields.
 * Static factories inflate R.layout.item_par_single_option or wrap an existing view of it. The
 * inflate overloads delegate to inflateInternal and the bind overloads to the base bind, while the
 * shorter overloads supply DataBindingUtil.getDefaultComponent(). One of two subclasses, one per
 * layout variant, resolves the views and passes them once through the protected constructor.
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
 * Typed view handles for R.layout.item_par_single_option.
 */
public abstract class ItemParSingleOptionBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bgView;

    /**
     * Nothing here sets an adapter or a layout manager on this list.
     */
    @NonNull
    public final RecyclerView fileRecycler;

    @NonNull
    public final TextView nameLab;

    @NonNull
    public final ImageView selectBtn;

    /**
     * Parameter order is bgView, fileRecycler, nameLab, selectBtn; the subclasses pass slots 0, 3,
     * 2 and 1 to match it.
     */
    protected ItemParSingleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            RecyclerView fileRecycler,
            TextView nameLab,
            ImageView selectBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.fileRecycler = fileRecycler;
        this.nameLab = nameLab;
        this.selectBtn = selectBtn;
    }

    @NonNull
    public static ItemParSingleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, and root and attachToRoot go straight to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParSingleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemParSingleOptionBinding>inflateInternal(inflater, R.layout.item_par_single_option, root, attachToRoot, component);
    }

    @NonNull
    public static ItemParSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParSingleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the root.
        return ViewDataBinding.<ItemParSingleOptionBinding>inflateInternal(inflater, R.layout.item_par_single_option, null, false, component);
    }

    public static ItemParSingleOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemParSingleOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be this layout's root, because the result is cast to this type.
        return (ItemParSingleOptionBinding) bind(component, view, R.layout.item_par_single_option);
    }
}
