/*
 * Draws a speech-bubble background: a rounded rectangle with a triangular pointer on its top edge,
 * placed rightMargin from the right side. The XML constructor reads the color, right margin,
 * corner radius and triangle size from styled attributes, falling back to density-scaled defaults.
 * It also pads the content so children stay inside the bubble and builds the single fill paint
 * that onDraw uses for both shapes.
 */
package com.lornevik.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.lornevik.widget.utils.PathUtils
import com.cyrevel.evaluation.trees.R

class BubbleRelativeLayout : RelativeLayout {
    private var bgColor: Int = 0
    private var radius = 0
    private var triangleHeight = 0
    private var triangleWidth = 0
    private lateinit var paint: Paint
    private var rightMargin: Int = 0

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.BubbleRelativeLayout)
        bgColor = typedArray.getColor(R.styleable.BubbleRelativeLayout_bubbleColor, Color.WHITE)
        // The defaults scale with density: at density 2 they are a 60 px margin, 20 px radius, and
        // a triangle 40 px wide and 30 px tall.
        rightMargin = typedArray.getDimensionPixelSize(R.styleable.BubbleRelativeLayout_bubbleRightMargin, (resources.displayMetrics.density * 30).toInt())
        radius = typedArray.getDimensionPixelSize(R.styleable.BubbleRelativeLayout_bubbleRadius, (resources.displayMetrics.density * 10).toInt())
        triangleWidth = typedArray.getDimensionPixelSize(R.styleable.BubbleRelativeLayout_bubbleTriangleWidth, (resources.displayMetrics.density * 20).toInt())
        triangleHeight = typedArray.getDimensionPixelSize(R.styleable.BubbleRelativeLayout_bubbleTriangleHeight, (resources.displayMetrics.density * 15).toInt())
        // The top padding adds triangleHeight so children start below the pointer, and the radius
        // on every side keeps them off the rounded corners.
        setPadding(radius, radius + triangleHeight, radius, radius)
        typedArray.recycle()
        paint = Paint()
        paint.color = bgColor
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        if (width == 0 || height == 0) {
            return//宽高为0时不绘制
        }
        // The body begins at triangleHeight - 1, so it overlaps the triangle's base by one pixel
        // and no seam shows where the two shapes meet.
        canvas?.drawPath(PathUtils.getCorner(RectF(0f, (triangleHeight - 1).toFloat(),
                width.toFloat(), height.toFloat()), radius), paint)
        canvas?.drawPath(getTrianglePath(), paint)
    }

    private fun getTrianglePath(): Path {
        val path = Path()
        // With width 300, rightMargin 60, triangleWidth 40 and triangleHeight 30, the base runs
        // from x=260 to x=220 at y=30 and the apex is at (240, 0). The apex therefore sits exactly
        // rightMargin from the right edge.
        path.moveTo((width - rightMargin + triangleWidth / 2).toFloat(), triangleHeight.toFloat())
        path.lineTo((width - rightMargin - triangleWidth / 2).toFloat(), triangleHeight.toFloat())
        path.lineTo((width - rightMargin).toFloat(), 0f)
        path.lineTo((width - rightMargin + triangleWidth / 2).toFloat(), triangleHeight.toFloat())
        return path
    }

}
