/*
 * An image view that carries one arbitrary object through the SetTagInt setObject/getObject pair,
 * held in its own field apart from the view tag; the constructors only pass their arguments to
 * AppCompatImageView.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.cyrevel.evaluation.trees.interfance.SetTagInt;

public class SelfForTagImageView extends AppCompatImageView implements SetTagInt {
    public SelfForTagImageView(Context context) {
        super(context);
    }

    public SelfForTagImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfForTagImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until setObject is called.
     */
    private Object object;

    @Override
    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public Object getObject() {
        return object;
    }
}
