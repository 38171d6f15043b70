/*
 * Declares the four views of the subject-attachment item as final fields, plus static factories
 * for R.layout.item_message_subject_attach. Overloads without a component use DataBindingUtil's
 * default and call the deprecated versions. Those inflate through inflateInternal or bind a view
 * that is already inflated. The subclass passes the views into the constructor, so the fields
 * never change afterward.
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
 * Typed view handles for R.layout.item_message_subject_attach.
 */
public abstract class ItemMessageSubjectAttachBinding extends ViewDataBinding {
    /**
     * Root container, from slot 0 in the Impl.
     */
    @NonNull
    public final RelativeLayout bgView;

    /**
     * Taken from slot 3, which is keyed by R.id.iv_image, not by the field name.
     */
    @NonNull
    public final ImageView ivImage;

    /**
     * Taken from slot 1.
     */
    @NonNull
    public final TextView nameLab;

    /**
     * Taken from slot 2.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount sets how many observable fields are tracked; the Impl passes 0.
     */
    protected ItemMessageSubjectAttachBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            ImageView ivImage,
            TextView nameLab,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.ivImage = ivImage;
        this.nameLab = nameLab;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemMessageSubjectAttachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component for callers that have none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageSubjectAttachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, a non-null root with attachToRoot false only lends layout
        // parameters; with true, the view is added to it.
        return ViewDataBinding.<ItemMessageSubjectAttachBinding>inflateInternal(inflater, R.layout.item_message_subject_attach, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageSubjectAttachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageSubjectAttachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so no parent layout parameters are applied.
        return ViewDataBinding.<ItemMessageSubjectAttachBinding>inflateInternal(inflater, R.layout.item_message_subject_attach, null, false, component);
    }

    public static ItemMessageSubjectAttachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageSubjectAttachBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this layout id. The view should be the root of
        // item_message_subject_attach.
        return (ItemMessageSubjectAttachBinding) bind(component, view, R.layout.item_message_subject_attach);
    }
}
