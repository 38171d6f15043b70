/*
 * Holds the four views of the course-index row as public final fields and offers static factories
 * that inflate the layout or wrap an existing view of it. Every inflate overload ends in
 * inflateInternal with R.layout.item_par_course_index, and every bind overload ends in the base
 * bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and passes them to
 * the protected constructor, so the fields are assigned once.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.R;

/**
 * Typed view handles for R.layout.item_par_course_index.
 */
public abstract class ItemParCourseIndexBinding extends ViewDataBinding {
    @NonNull
    public final TextView classLab;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameLab;

    @NonNull
    public final TextView timeLab;

    /**
     * Views arrive in the parameter order classLab, iconImage, nameLab, timeLab. A subclass must
     * pass them in this order, whatever slots its binding array uses.
     */
    protected ItemParCourseIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView classLab,
            ImageView iconImage,
            TextView nameLab,
            TextView timeLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classLab = classLab;
        this.iconImage = iconImage;
        this.nameLab = nameLab;
        this.timeLab = timeLab;
    }

    @NonNull
    public static ItemParCourseIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParCourseIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemParCourseIndexBinding>inflateInternal(inflater, R.layout.item_par_course_index, root, attachToRoot, component);
    }

    @NonNull
    public static ItemParCourseIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParCourseIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is left detached, so the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.<ItemParCourseIndexBinding>inflateInternal(inflater, R.layout.item_par_course_index, null, false, component);
    }

    public static ItemParCourseIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemParCourseIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of this layout.
        return (ItemParCourseIndexBinding) bind(component, view, R.layout.item_par_course_index);
    }
}
