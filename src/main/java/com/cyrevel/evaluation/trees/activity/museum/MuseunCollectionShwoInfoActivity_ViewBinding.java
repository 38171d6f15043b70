/*
 * Binds the collection detail screen's views into the activity's fields and sends taps on the
 * image to onViewClicked. The image is looked up as a plain View first, so the same object can be
 * cast into the showImage field and also kept for removing its listener later. unbind sets every
 * field and that listener to null, and throws if it is called twice.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class MuseunCollectionShwoInfoActivity_ViewBinding implements Unbinder {
    private MuseunCollectionShwoInfoActivity target;

    /**
     * Kept apart from target.showImage so unbind can still remove the click listener after that
     * field has been set to null.
     */
    private View showImageView;

    public MuseunCollectionShwoInfoActivity_ViewBinding(MuseunCollectionShwoInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listener can capture it and call onViewClicked on it.
     */
    public MuseunCollectionShwoInfoActivity_ViewBinding(final MuseunCollectionShwoInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.showImage, "field 'showImage' and method 'onViewClicked'");
        target.showImage = Utils.castView(view, R.id.showImage, "field 'showImage'", ImageView.class);
        showImageView = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap on the image calls onViewClicked, and therefore finish,
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.praiseImage = Utils.findRequiredViewAsType(source, R.id.praiseImage, "field 'praiseImage'", ImageView.class);
        target.praiseBtn = Utils.findRequiredViewAsType(source, R.id.praiseBtn, "field 'praiseBtn'", LinearLayout.class);
        target.praiseLab = Utils.findRequiredViewAsType(source, R.id.praiseLab, "field 'praiseLab'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", RelativeLayout.class);
        target.titleLab = Utils.findRequiredViewAsType(source, R.id.titleLab, "field 'titleLab'", TextView.class);
        target.descLab = Utils.findRequiredViewAsType(source, R.id.descLab, "field 'descLab'", TextView.class);
        target.showTextBtn = Utils.findRequiredViewAsType(source, R.id.showTextBtn, "field 'showTextBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MuseunCollectionShwoInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showImage = null;
        target.praiseImage = null;
        target.praiseBtn = null;
        target.praiseLab = null;
        target.textView = null;
        target.titleLab = null;
        target.descLab = null;
        target.showTextBtn = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // held through target.
        showImageView.setOnClickListener(null);
        showImageView = null;
    }
}
