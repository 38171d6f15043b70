/*
 * Exposes five views of the item_growup_active_add_attach layout as final fields: a LinearLayout,
 * the RelativeLayout bgView, an ImageView, a RecyclerView and a title TextView. It declares no
 * bindable variables. Static inflate overloads create the views from a LayoutInflater, and bind
 * overloads wrap an existing view. Both end in ViewDataBinding calls keyed by
 * R.layout.item_growup_active_add_attach. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. Callers fill the RecyclerView and
 * the other views through these fields, since no data is bound here.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;

@SuppressWarnings("unchecked")
public abstract class ItemGrowupActiveAddAttachBinding extends ViewDataBinding {
/**
 * The view fields are assigned once in the constructor from arguments in this order, and are
 * marked non-null.
 */
@NonNull
    public final LinearLayout addImageView;
  @NonNull
    public final RelativeLayout bgView;
  @NonNull
    public final ImageView ivImage;
  @NonNull
    public final RecyclerView recyclerView;
  @NonNull
    public final TextView titleLab;

    protected ItemGrowupActiveAddAttachBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout addImageView, RelativeLayout bgView, ImageView ivImage,
        RecyclerView recyclerView, TextView titleLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImageView = addImageView;
        this.bgView = bgView;
        this.ivImage = ivImage;
        this.recyclerView = recyclerView;
        this.titleLab = titleLab;
    }

    @NonNull
    public static ItemGrowupActiveAddAttachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGrowupActiveAddAttachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGrowupActiveAddAttachBinding>inflateInternal(inflater, R.layout.item_growup_active_add_attach, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGrowupActiveAddAttachBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGrowupActiveAddAttachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result is unattached, because the parent is null and attachToRoot is false.
        return ViewDataBinding.<ItemGrowupActiveAddAttachBinding>inflateInternal(inflater, R.layout.item_growup_active_add_attach, null, false, component);
    }
    @NonNull
    public static ItemGrowupActiveAddAttachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGrowupActiveAddAttachBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The lookup is keyed by R.layout.item_growup_active_add_attach, so the view must be that
        // layout's root for the cast to hold.
        return (ItemGrowupActiveAddAttachBinding)bind(component, view, R.layout.item_growup_active_add_attach);
    }
}
