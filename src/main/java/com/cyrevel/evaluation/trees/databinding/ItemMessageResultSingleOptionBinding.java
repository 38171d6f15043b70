/*
 * Exposes six views of the item_message_result_single_option layout as final fields: a
 * RelativeLayout, three text views, a RecyclerView and a ProgressBar. Static factories produce the
 * binding by inflating that layout or by wrapping a tree already inflated from it. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take one, which alone name the layout id. The protected constructor stores views found by a
 * subclass.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageResultSingleOptionBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView descLab;

    /**
     * This is typed as a RecyclerView, so callers work with it through RecyclerView's adapter and
     * layout manager API.
     */
    @NonNull
    public final RecyclerView fileRecycler;

    @NonNull
    public final TextView nameLab;

    /**
     * The ProgressBar comes from the same inflated tree; its range and value are whatever the
     * caller sets.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView studentNameLab;

    /**
     * Views arrive in field order, and each is stored once; the fields are final for the binding's
     * life.
     */
    protected ItemMessageResultSingleOptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout bgView, TextView descLab,
            RecyclerView fileRecycler, TextView nameLab, ProgressBar progressBar,
            TextView studentNameLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.descLab = descLab;
        this.fileRecycler = fileRecycler;
        this.nameLab = nameLab;
        this.progressBar = progressBar;
        this.studentNameLab = studentNameLab;
    }

    @NonNull
    public static ItemMessageResultSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated item is added to root.
        // Otherwise, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageResultSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_message_result_single_option and returns the binding built
        // for its root.
        return ViewDataBinding.<ItemMessageResultSingleOptionBinding>inflateInternal(inflater, R.layout.item_message_result_single_option, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageResultSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so the root gets no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageResultSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false leaves adding the root to a container to the caller.
        return ViewDataBinding.<ItemMessageResultSingleOptionBinding>inflateInternal(inflater, R.layout.item_message_result_single_option, null, false, component);
    }

    @NonNull
    public static ItemMessageResultSingleOptionBinding bind(@NonNull View view) {
        // This does not inflate anything; view must be the root of an existing
        // item_message_result_single_option tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @Deprecated
    public static ItemMessageResultSingleOptionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on this layout id mapping to ItemMessageResultSingleOptionBinding.
        return (ItemMessageResultSingleOptionBinding)bind(component, view, R.layout.item_message_result_single_option);
    }
}
