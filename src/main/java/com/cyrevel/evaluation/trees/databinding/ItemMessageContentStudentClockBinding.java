/*
 * Declares seven typed view handles for the item_message_content_student_clock item, including two
 * RecyclerViews, and the inflate and bind factories that route through ViewDataBinding with that
 * layout id. Every factory without a component argument delegates to the deprecated one with
 * DataBindingUtil's default component, so both paths end in the same lookup.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

/**
 * Typed view handles for R.layout.item_message_content_student_clock.
 */
public abstract class ItemMessageContentStudentClockBinding extends ViewDataBinding {
    /**
     * attachRecyclerView and recyclerView are separate lists inside one row; nothing here sets an
     * adapter or layout manager, so each needs both from the caller before it shows anything.
     */
    @NonNull
    public final RecyclerView attachRecyclerView;

    @NonNull
    public final TextView contentLab;

    /**
     * Declared as a TextView although named as a button; only TextView methods are available
     * without a cast.
     */
    @NonNull
    public final TextView delBtn;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameLab;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView timeLab;

    /**
     * Parameters are in alphabetical name order; the subclass must pass its slots in this order,
     * and either RecyclerView parameter will accept the other list.
     */
    protected ItemMessageContentStudentClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView attachRecyclerView,
            TextView contentLab,
            TextView delBtn,
            ImageView iconImage,
            TextView nameLab,
            RecyclerView recyclerView,
            TextView timeLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachRecyclerView = attachRecyclerView;
        this.contentLab = contentLab;
        this.delBtn = delBtn;
        this.iconImage = iconImage;
        this.nameLab = nameLab;
        this.recyclerView = recyclerView;
        this.timeLab = timeLab;
    }

    @NonNull
    public static ItemMessageContentStudentClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated row is added to root, and the binding is returned rather
     * than the parent.
     */
    @Deprecated
    @NonNull
    public static ItemMessageContentStudentClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageContentStudentClockBinding>inflateInternal(inflater, R.layout.item_message_content_student_clock, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageContentStudentClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageContentStudentClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageContentStudentClockBinding>inflateInternal(inflater, R.layout.item_message_content_student_clock, null, false, component);
    }

    /**
     * Looks up or creates the binding for a view already inflated from this layout.
     */
    public static ItemMessageContentStudentClockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageContentStudentClockBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMessageContentStudentClockBinding) bind(component, view, R.layout.item_message_content_student_clock);
    }
}
