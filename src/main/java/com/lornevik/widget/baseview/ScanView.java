/*
 * Animates a value from 0 to 1 every 1.5 s, stores it in fraction and redraws; onDraw turns
 * fraction into the line's height, and a negative fraction means stopped. startAnimation first
 * stops any running animator, so calling it twice never leaves two running. Detaching from the
 * window stops the animation as well.
 */
package com.lornevik.widget.baseview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.lornevik.utils.ViewUtils;

/**
 * A scan line that runs from top to bottom over and over between startAnimation and
 * stopAnimation; nothing is drawn while stopped.
 */
public class ScanView extends BaseView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * -1 marks the stopped state; onDraw skips drawing for any negative value.
     */
    private float fraction = -1;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Set before start so that a frame drawn before the first update already shows the line at
        // the top.
        fraction = 0;
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = -1;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator, which would otherwise keep invalidating a view that is no
        // longer attached.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fraction < 0 || height == 0) {
            return;
        }
        // Example: height 300 and fraction 0.5 put the line at y 150.
        float y = fraction * height;
        float band = 24 * getDensity();
        int color = ViewUtils.getThemeParseColor();
        // Clearing the alpha byte makes the top of the band the theme colour fully transparent,
        // fading to the full colour at the line.
        paint.setShader(new LinearGradient(0, y - band, 0, y, color & 0x00FFFFFF, color, Shader.TileMode.CLAMP));
        // The band is clipped at the top edge, so near y 0 only its lower part is drawn.
        canvas.drawRect(0, Math.max(0, y - band), width, y, paint);
        paint.setShader(null);
        paint.setColor(color);
        // The line itself is 2 dp thick, drawn in the plain colour after the shader is cleared.
        canvas.drawRect(0, y, width, y + 2 * getDensity(), paint);
    }
}
