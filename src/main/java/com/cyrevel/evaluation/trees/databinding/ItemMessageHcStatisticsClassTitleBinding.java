/*
 * Exposes four views of the item_message_hc_statistics_class_title layout as final fields, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * The inflate(inflater, root, attach), inflate(inflater) and bind(view) overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward to the matching overload that takes a
 * component. Only those component-taking overloads name the layout id. Callers read bgView,
 * descLab, nameLab and numLab after a factory returns. The constructor is protected, so instances
 * come from a subclass or from code in this package.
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

import com.cyrevel.evaluation.trees.R;

public abstract class ItemMessageHcStatisticsClassTitleBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView descLab;

    @NonNull
    public final TextView nameLab;

    @NonNull
    public final TextView numLab;

    /**
     * The caller passes each view already found in the inflated tree. The superclass first records
     * the component, the root and the number of observable local fields, and then the views are
     * stored unchanged.
     */
    protected ItemMessageHcStatisticsClassTitleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout bgView, TextView descLab, TextView nameLab,
            TextView numLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.descLab = descLab;
        this.nameLab = nameLab;
        this.numLab = numLab;
    }

    @NonNull
    public static ItemMessageHcStatisticsClassTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the new view is added to root. When
        // attachToRoot is false, root only supplies layout parameters for the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageHcStatisticsClassTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding the data binding library
        // creates for the new root.
        return ViewDataBinding.<ItemMessageHcStatisticsClassTitleBinding>inflateInternal(inflater, R.layout.item_message_hc_statistics_class_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageHcStatisticsClassTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @NonNull
    @Deprecated
    public static ItemMessageHcStatisticsClassTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and no attach, so the caller must add getRoot() to a container
        // itself.
        return ViewDataBinding.<ItemMessageHcStatisticsClassTitleBinding>inflateInternal(inflater, R.layout.item_message_hc_statistics_class_title, null, false, component);
    }

    @NonNull
    public static ItemMessageHcStatisticsClassTitleBinding bind(@NonNull View view) {
        // Use this when the view tree already exists; view should be the root of an
        // item_message_hc_statistics_class_title instance.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     * The Object is provided using Data Binding's androidx.databinding.DataBindingUtil class.
     */
    @Deprecated
    public static ItemMessageHcStatisticsClassTitleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the layout id passed here selecting which binding class bind returns.
        return (ItemMessageHcStatisticsClassTitleBinding)bind(component, view, R.layout.item_message_hc_statistics_class_title);
    }
}
