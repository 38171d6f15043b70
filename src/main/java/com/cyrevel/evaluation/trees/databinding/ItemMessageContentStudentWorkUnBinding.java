/*
 * Exposes the four views of the item_message_content_student_work_un layout as typed final fields,
 * with static factories that inflate the layout or attach to an existing tree. The inflate
 * overloads delegate to ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads to ViewDataBinding.bind. Component-less variants fill in
 * DataBindingUtil.getDefaultComponent(). A subclass must pass bgView, iconImage, nameLab and
 * statusLab in that constructor order, because each field is assigned exactly once there.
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
 * Typed view handles for R.layout.item_message_content_student_work_un.
 */
public abstract class ItemMessageContentStudentWorkUnBinding extends ViewDataBinding {
    /**
     * The layout root, taken from slot 0 by the Impl constructor.
     */
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameLab;

    /**
     * Filled from slot 3 of the Impl's bindings array, the last id entry.
     */
    @NonNull
    public final TextView statusLab;

    /**
     * The view arguments are assigned without checks, so a swapped argument silently puts the
     * wrong view behind a field.
     */
    protected ItemMessageContentStudentWorkUnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            ImageView iconImage,
            TextView nameLab,
            TextView statusLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.iconImage = iconImage;
        this.nameLab = nameLab;
        this.statusLab = statusLab;
    }

    /**
     * A non-null root with attachToRoot false only lends layout parameters; the view is returned
     * unattached.
     */
    @NonNull
    public static ItemMessageContentStudentWorkUnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageContentStudentWorkUnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageContentStudentWorkUnBinding>inflateInternal(inflater, R.layout.item_message_content_student_work_un, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, so the root is never added to a view group
     * here.
     */
    @NonNull
    public static ItemMessageContentStudentWorkUnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageContentStudentWorkUnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageContentStudentWorkUnBinding>inflateInternal(inflater, R.layout.item_message_content_student_work_un, null, false, component);
    }

    /**
     * Expects the root of an inflated item_message_content_student_work_un tree; the delegate
     * casts the result for this layout id.
     */
    public static ItemMessageContentStudentWorkUnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageContentStudentWorkUnBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMessageContentStudentWorkUnBinding) bind(component, view, R.layout.item_message_content_student_work_un);
    }
}
