/*
 * Declares the twenty-four typed view handles of the clock list item and the factory methods that
 * produce them. The inflate overloads all funnel into ViewDataBinding.inflateInternal with
 * R.layout.item_message_clock_list, and bind funnels into the static lookup for that layout, so
 * the concrete subclass that fills the fields is chosen there. The protected constructor stores
 * each view once, leaving every field final and set for the life of the binding.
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

import com.cyrevel.evaluation.trees.R;

/**
 * Typed view handles for R.layout.item_message_clock_list.
 */
public abstract class ItemMessageClockListBinding extends ViewDataBinding {
    /**
     * Root of the item; the other handles are children found by id, and all are final, so a caller
     * may keep them as long as the binding.
     */
    @NonNull
    public final RelativeLayout bgView;

    @NonNull
    public final TextView classLab;

    @NonNull
    public final RelativeLayout classView;

    @NonNull
    public final ImageView clockNumImage;

    @NonNull
    public final TextView clockNumLab;

    @NonNull
    public final RelativeLayout colorView;

    @NonNull
    public final TextView dayLab;

    @NonNull
    public final TextView descLab;

    @NonNull
    public final TextView finishLab;

    @NonNull
    public final RelativeLayout finishView;

    @NonNull
    public final TextView goLab;

    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final TextView readNumLab;

    @NonNull
    public final TextView statusLab;

    @NonNull
    public final TextView timeLab;

    @NonNull
    public final TextView titleLab;

    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final TextView typeLab;

    @NonNull
    public final TextView userNameLab;

    /**
     * view1 and view2 are typed only as View, so callers need a cast to use anything beyond View
     * methods.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final RelativeLayout view3;

    @NonNull
    public final TextView weekLab;

    @NonNull
    public final LinearLayout weekView;

    /**
     * Parameters arrive in alphabetical field order, which the subclass must match argument by
     * argument; each is stored unchecked, so a view of the wrong id but the right type would go
     * unnoticed.
     */
    protected ItemMessageClockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bgView,
            TextView classLab,
            RelativeLayout classView,
            ImageView clockNumImage,
            TextView clockNumLab,
            RelativeLayout colorView,
            TextView dayLab,
            TextView descLab,
            TextView finishLab,
            RelativeLayout finishView,
            TextView goLab,
            ImageView moreBtn,
            TextView readNumLab,
            TextView statusLab,
            TextView timeLab,
            TextView titleLab,
            LinearLayout topView,
            TextView typeLab,
            TextView userNameLab,
            View view1,
            View view2,
            RelativeLayout view3,
            TextView weekLab,
            LinearLayout weekView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.classLab = classLab;
        this.classView = classView;
        this.clockNumImage = clockNumImage;
        this.clockNumLab = clockNumLab;
        this.colorView = colorView;
        this.dayLab = dayLab;
        this.descLab = descLab;
        this.finishLab = finishLab;
        this.finishView = finishView;
        this.goLab = goLab;
        this.moreBtn = moreBtn;
        this.readNumLab = readNumLab;
        this.statusLab = statusLab;
        this.timeLab = timeLab;
        this.titleLab = titleLab;
        this.topView = topView;
        this.typeLab = typeLab;
        this.userNameLab = userNameLab;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.weekLab = weekLab;
        this.weekView = weekView;
    }

    /**
     * Convenience form using DataBindingUtil's default component; attachToRoot behaves as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ItemMessageClockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageClockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageClockListBinding>inflateInternal(inflater, R.layout.item_message_clock_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the row root's layout attributes are not
     * resolved against a parent.
     */
    @NonNull
    public static ItemMessageClockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageClockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageClockListBinding>inflateInternal(inflater, R.layout.item_message_clock_list, null, false, component);
    }

    /**
     * Wraps an already inflated view; the view must come from item_message_clock_list, since the
     * lookup is by that layout id.
     */
    public static ItemMessageClockListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is unchecked here; it holds because the lookup is keyed by this layout.
     */
    @Deprecated
    public static ItemMessageClockListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMessageClockListBinding) bind(component, view, R.layout.item_message_clock_list);
    }
}
