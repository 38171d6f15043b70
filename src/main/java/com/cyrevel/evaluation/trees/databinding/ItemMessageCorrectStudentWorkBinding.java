/*
 * Exposes the eight views of the item_message_correct_student_work layout, including an image
 * RecyclerView and a reply ImageView, as typed final fields. Static inflate overloads create the
 * tree through ViewDataBinding.inflateInternal with this layout id. Static bind overloads wrap an
 * existing tree through ViewDataBinding.bind. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent(). The constructor takes the views in alphabetical field
 * order, not in the order they appear in the layout, so the subclass has to map each found view to
 * the right parameter.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

/**
 * Typed view handles for R.layout.item_message_correct_student_work.
 */
public abstract class ItemMessageCorrectStudentWorkBinding extends ViewDataBinding {
    /**
     * Filled from slot 6 of the Impl's bindings array.
     */
    @NonNull
    public final LinearLayout attachView;

    /**
     * The layout root, from slot 0.
     */
    @NonNull
    public final LinearLayout bgView;

    @NonNull
    public final TextView contentLab;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from slot 7; the layout supplies only the view, and its adapter and layout manager
     * are set elsewhere.
     */
    @NonNull
    public final RecyclerView imageRecycler;

    @NonNull
    public final TextView nameLab;

    @NonNull
    public final ImageView replyBtn;

    @NonNull
    public final TextView timeLab;

    /**
     * Parameter order is attachView, bgView, contentLab, iconImage, imageRecycler, nameLab,
     * replyBtn, timeLab; each view is stored once and the field stays final.
     */
    protected ItemMessageCorrectStudentWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout attachView,
            LinearLayout bgView,
            TextView contentLab,
            ImageView iconImage,
            RecyclerView imageRecycler,
            TextView nameLab,
            ImageView replyBtn,
            TextView timeLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachView = attachView;
        this.bgView = bgView;
        this.contentLab = contentLab;
        this.iconImage = iconImage;
        this.imageRecycler = imageRecycler;
        this.nameLab = nameLab;
        this.replyBtn = replyBtn;
        this.timeLab = timeLab;
    }

    /**
     * A non-null root with attachToRoot false gives the root that parent's layout parameters but
     * does not add it.
     */
    @NonNull
    public static ItemMessageCorrectStudentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageCorrectStudentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageCorrectStudentWorkBinding>inflateInternal(inflater, R.layout.item_message_correct_student_work, root, attachToRoot, component);
    }

    /**
     * Equivalent to a null parent with attachToRoot false, so the root comes back detached.
     */
    @NonNull
    public static ItemMessageCorrectStudentWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageCorrectStudentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageCorrectStudentWorkBinding>inflateInternal(inflater, R.layout.item_message_correct_student_work, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_message_correct_student_work tree, since the
     * delegate casts the result to this type.
     */
    public static ItemMessageCorrectStudentWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageCorrectStudentWorkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMessageCorrectStudentWorkBinding) bind(component, view, R.layout.item_message_correct_student_work);
    }
}
