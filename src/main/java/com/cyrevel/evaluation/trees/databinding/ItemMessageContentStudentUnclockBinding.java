/*
 * Exposes the three views of the item_message_content_student_unclock layout as typed final fields
 * and offers static factories that create or attach a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The fields are set once in the constructor, so a subclass must hand the views over in the order
 * bgView, iconImage, nameLab.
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
 * Typed view handles for R.layout.item_message_content_student_unclock.
 */
public abstract class ItemMessageContentStudentUnclockBinding extends ViewDataBinding {
    /**
     * The layout root; the Impl constructor fills it from slot 0 of its bindings array.
     */
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameLab;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding; the views are stored as given,
     * so the caller decides which found view lands in which field.
     */
    protected ItemMessageContentStudentUnclockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            ImageView iconImage,
            TextView nameLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.iconImage = iconImage;
        this.nameLab = nameLab;
    }

    /**
     * With a non-null root and attachToRoot false, the parent only supplies layout parameters and
     * the returned root stays detached.
     */
    @NonNull
    public static ItemMessageContentStudentUnclockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageContentStudentUnclockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageContentStudentUnclockBinding>inflateInternal(inflater, R.layout.item_message_content_student_unclock, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument form with a null parent and attachToRoot false, so the result is
     * never attached.
     */
    @NonNull
    public static ItemMessageContentStudentUnclockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageContentStudentUnclockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageContentStudentUnclockBinding>inflateInternal(inflater, R.layout.item_message_content_student_unclock, null, false, component);
    }

    /**
     * The view must be the root of an already inflated item_message_content_student_unclock
     * layout, because the delegate casts whatever ViewDataBinding.bind returns for this layout id.
     */
    public static ItemMessageContentStudentUnclockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageContentStudentUnclockBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMessageContentStudentUnclockBinding) bind(component, view, R.layout.item_message_content_student_unclock);
    }
}
