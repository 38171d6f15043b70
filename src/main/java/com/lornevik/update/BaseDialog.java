/*
 * Builds a dialog whose content is one inflated layout, stretched to fill it, and runs three
 * subclass hooks during construction. Callers can make taps on the layout's root dismiss the
 * dialog, and can attach any object for later lookup.
 */
package com.lornevik.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrevel.evaluation.trees.R;

public class BaseDialog extends Dialog {
    protected Context mContext;
    protected View mRootView;

    /**
     * Uses the style update_dialog as the theme.
     */
    public BaseDialog(Context context, int layoutId) {
        this(context, layoutId, R.style.update_dialog);
    }

    public BaseDialog(Context context, int layoutId, int theme) {
        super(context, theme);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(layoutId, null);
        // The root fills the dialog. Inflating with a null parent drops the
        // layout's own root params.
        addContentView(mRootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // These run inside the superclass constructor, so field initializers declared in a
        // subclass have not run yet and those fields are still default.
        initData1();
        initView();
        initData();
    }

    /**
     * A tap dismisses only if no clickable child of the root takes it. Passing false removes the
     * listener.
     */
    public void setCanClickBGDismiss(boolean canClickBGDismiss) {
        if (canClickBGDismiss) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDialog.this.dismiss();
                }
            });
        } else {
            mRootView.setOnClickListener(null);
        }
    }


    // Subclass hooks, called from the constructor in the order initData1, initView, initData.
    protected void initData1() {

    }

    protected void initData() {

    }

    protected void initView() {

    }

    /**
     * Holds whatever setObject last stored. It is null until then.
     */
    private Object object;

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
