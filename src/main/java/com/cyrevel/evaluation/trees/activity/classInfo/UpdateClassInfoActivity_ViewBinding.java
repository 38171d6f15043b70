/*
 * Wires the activity's view fields and click handling. The constructors look up each required view
 * under a root view, cast it to the field's type and assign it on the target. Six of those views
 * also get a debouncing click listener that forwards to onViewClicked. Those six views are kept in
 * fields so unbind can detach their listeners. unbind then clears every bound field on the target
 * and may run only once.
 */
package com.cyrevel.evaluation.trees.activity.classInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.widget.ChoiceLayout;

public class UpdateClassInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private UpdateClassInfoActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove those listeners.
     */
    private View view2131296789;
    private View view2131297463;
    private View view2131297064;
    private View view2131296473;
    private View view2131296971;
    private View view2131296475;

    public UpdateClassInfoActivity_ViewBinding(UpdateClassInfoActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateClassInfoActivity_ViewBinding(final UpdateClassInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is absent; the description string names the field in that error.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        // A view that has both a field and a click handler is looked up once, then cast, stored
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296789 = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been released, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // This title ID comes from another package's R class, not the app's own.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.classLogo = Utils.findRequiredViewAsType(source, R.id.class_logo, "field 'classLogo'", ImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.re_choice_img, "field 'reChoiceImg' and method 'onViewClicked'");
        target.reChoiceImg = Utils.castView(view, R.id.re_choice_img, "field 'reChoiceImg'", RelativeLayout.class);
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks on this row and on the two rows below reach onViewClicked, whose switch has no
        // case for them.
        view = Utils.findRequiredView(source, R.id.class_name, "field 'className' and method 'onViewClicked'");
        target.className = Utils.castView(view, R.id.class_name, "field 'className'", ChoiceLayout.class);
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nike_name, "field 'nikeName' and method 'onViewClicked'");
        target.nikeName = Utils.castView(view, R.id.nike_name, "field 'nikeName'", ChoiceLayout.class);
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.class_sign, "field 'classSign' and method 'onViewClicked'");
        target.classSign = Utils.castView(view, R.id.class_sign, "field 'classSign'", ChoiceLayout.class);
        view2131296475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateClassInfoActivity target = this.target;
        // A second call throws, so unbind must be called exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding references to its views.
        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.classLogo = null;
        target.iv1 = null;
        target.reChoiceImg = null;
        target.className = null;
        target.nikeName = null;
        target.classSign = null;

        // Removing each listener drops the anonymous class's reference to the target activity.
        view2131296789.setOnClickListener(null);
        view2131296789 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
    }
}
