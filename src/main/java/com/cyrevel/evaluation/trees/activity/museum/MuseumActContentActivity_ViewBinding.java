/*
 * Looks up the views of a MuseumActContentActivity by id, stores them in the activity's fields and
 * sends taps on the finish button to the activity's onViewClicked. The one-argument constructor
 * searches the whole window from its decor view, so the layout must already be set when a binding
 * is built. unbind then drops every stored reference and the click listener, and may be called
 * only once per binding.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;

public class MuseumActContentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private MuseumActContentActivity target;

    /**
     * The finish button has no field in the activity, so it is kept here only so that unbind can
     * remove its listener.
     */
    private View view7f090215;

    /**
     * Uses the decor view as the search root, so ids anywhere in the window, including the action
     * bar, can be found.
     */
    public MuseumActContentActivity_ViewBinding(MuseumActContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: if an id is missing from source or the view is not of the
     * given class, the ButterKnife helper throws, and the quoted description names the field in
     * the error. Bindings run in order, so a failure leaves the earlier fields set.
     */
    public MuseumActContentActivity_ViewBinding(final MuseumActContentActivity target, View source) {
        this.target = target;

        target.chcekView = Utils.findRequiredViewAsType(source, R.id.chcekView, "field 'chcekView'", LinearLayout.class);
        target.cencalBtn = Utils.findRequiredViewAsType(source, R.id.cencalBtn, "field 'cencalBtn'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", TextView.class);
        // This id belongs to the com.lornevik.play resources, not the app's R, so that layout
        // must be part of the window.
        target.action_bar_title = Utils.findRequiredViewAsType(source, com.lornevik.play.R.id.action_bar_title, "field 'action_bar_title'", TextView.class);
        target.titleLab = Utils.findRequiredViewAsType(source, R.id.titleLab, "field 'titleLab'", TextView.class);
        target.contentLab = Utils.findRequiredViewAsType(source, R.id.contentLab, "field 'contentLab'", TextView.class);
        target.nameLab = Utils.findRequiredViewAsType(source, R.id.nameLab, "field 'nameLab'", TextView.class);
        target.addressLab = Utils.findRequiredViewAsType(source, R.id.addressLab, "field 'addressLab'", TextView.class);
        target.timeLab = Utils.findRequiredViewAsType(source, R.id.timeLab, "field 'timeLab'", TextView.class);
        target.chechLab = Utils.findRequiredViewAsType(source, R.id.chechLab, "field 'chechLab'", TextView.class);
        target.classLab = Utils.findRequiredViewAsType(source, R.id.classLab, "field 'classLab'", TextView.class);
        target.numLab = Utils.findRequiredViewAsType(source, R.id.numLab, "field 'numLab'", TextView.class);
        target.statusLab = Utils.findRequiredViewAsType(source, R.id.statusLab, "field 'statusLab'", TextView.class);
        // The field name and the id differ here, so renaming either side means changing this line.
        target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'rcvSmart'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.myView = Utils.findRequiredViewAsType(source, R.id.myView, "field 'myView'", LinearLayout.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.addArtBtn = Utils.findRequiredViewAsType(source, R.id.addArtBtn, "field 'addArtBtn'", TextView.class);
        target.articleView = Utils.findRequiredViewAsType(source, R.id.articleView, "field 'articleView'", RelativeLayout.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", RelativeLayout.class);
        target.evalStatusLab = Utils.findRequiredViewAsType(source, R.id.evalStatusLab, "field 'evalStatusLab'", TextView.class);
        target.recyclerViewAttach = Utils.findRequiredViewAsType(source, R.id.recyclerViewAttach, "field 'recyclerViewAttach'", RecyclerView.class);
        target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", TextView.class);
        // DebouncingOnClickListener ignores a tap that comes before the main thread has handled
        // the previous one, so a quick double tap reaches onViewClicked once.
        View view = Utils.findRequiredView(source, R.id.finishBtn, "method 'onViewClicked'");
        view7f090215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MuseumActContentActivity target = this.target;
        // Reading and nulling the field before clearing anything makes a second unbind throw
        // instead of running again on nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds the old views, and any code that uses these
        // fields after unbind gets null.
        target.chcekView = null;
        target.cencalBtn = null;
        target.okBtn = null;
        target.action_bar_title = null;
        target.titleLab = null;
        target.contentLab = null;
        target.nameLab = null;
        target.addressLab = null;
        target.timeLab = null;
        target.chechLab = null;
        target.classLab = null;
        target.numLab = null;
        target.statusLab = null;
        target.rcvSmart = null;
        target.recyclerView = null;
        target.myView = null;
        target.myRecyclerView = null;
        target.addArtBtn = null;
        target.articleView = null;
        target.statusView = null;
        target.evalStatusLab = null;
        target.recyclerViewAttach = null;
        target.editBtn = null;

        // The anonymous listener captures target, so removing it breaks the link from the finish
        // button back to the activity.
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}
