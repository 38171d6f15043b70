/*
 * Builds Path outlines for rectangles. getCorner traces the rectangle clockwise from its top edge,
 * rounding every corner or only the corners listed by index (0 top-left, 1 top-right, 2
 * bottom-right, 3 bottom-left). getCornerOut builds only the small regions between each listed
 * corner and its rounding. The paths are returned for callers such as CanvasUtils.drawCorner to
 * stroke or fill.
 */
package com.lornevik.widget.utils;

import android.graphics.Path;
import android.graphics.RectF;

public class PathUtils {

    /**
     * Each arc has a square bounding box of side radius * 2 tucked into its corner. For rectangle
     * (0, 0, 100, 50) and radius 10, the top-right box is (80, 0, 100, 20), and the arc sweeps
     * from -90 to 0 degrees, ending at (100, 10) where the right edge begins.
     */
    public static Path getCorner(RectF rectF, int radius) {
        Path path = new Path();
        if (radius > 0) {
            path.moveTo(rectF.left + radius, rectF.top);
            path.lineTo(rectF.right - radius, rectF.top);
            path.arcTo(new RectF(rectF.right - radius * 2, rectF.top, rectF.right, rectF.top + radius * 2), -90, 90);
            path.lineTo(rectF.right, rectF.bottom - radius);
            path.arcTo(new RectF(rectF.right - radius * 2, rectF.bottom - radius * 2, rectF.right, rectF.bottom), 0, 90);
            path.lineTo(rectF.left + radius, rectF.bottom);
            path.arcTo(new RectF(rectF.left, rectF.bottom - radius * 2, rectF.left + radius * 2, rectF.bottom), 90, 90);
            path.lineTo(rectF.left, rectF.top + radius);
            path.arcTo(new RectF(rectF.left, rectF.top, rectF.left + radius * 2, rectF.top + radius * 2), 180, 90);
        } else {
            // A zero or negative radius gives a plain clockwise rectangle.
            path.addRect(rectF, Path.Direction.CW);//第二个参数表示Path的方向,顺时针或者逆时针

        }
        return path;
    }

    /**
     * Uses quadratic curves for the listed corners.
     */
    public static Path getCorner(RectF rectF, int radius, int... corners) {
        return getCorner(rectF, radius, true, corners);
    }

    /**
     * With qu true, each listed corner is a quadratic curve whose control point is the sharp
     * corner itself; with qu false, it is a quarter-circle arc as in the two-argument getCorner.
     * Indices outside 0 to 3 are ignored, and repeats have no extra effect. With no corners
     * listed, the result is a plain rectangle.
     */
    public static Path getCorner(RectF rectF, int radius, boolean qu, int... corners) {
        Path path = new Path();
        //需要圆角的角: 0左上 1右上 2右下 3左下
        boolean topRound = false, rightRound = false, bottomRound = false, leftRound = false;
        for (int i : corners) {
            switch (i) {
                case 0:
                    topRound = true;
                    break;
                case 1:
                    rightRound = true;
                    break;
                case 2:
                    bottomRound = true;
                    break;
                case 3:
                    leftRound = true;
                    break;
            }
        }


        // The start point moves right by radius when the top-left corner is rounded, so the curve
        // drawn last ends exactly here.
        if (topRound) {
            path.moveTo(rectF.left + radius, rectF.top);
        } else {
            path.moveTo(rectF.left, rectF.top);
        }
        if (rightRound) {
            path.lineTo(rectF.right - radius, rectF.top);
            // For rectangle (0, 0, 100, 50) and radius 10, this gives a line to (90, 0), then a
            // curve controlled by (100, 0) that ends at (100, 10).
            if (qu) {
                path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + radius);
            } else {
                path.arcTo(new RectF(rectF.right - radius * 2, rectF.top, rectF.right, rectF.top + radius * 2), 270, 90);
            }
        } else {
            path.lineTo(rectF.right, rectF.top);
        }
        if (bottomRound) {
            path.lineTo(rectF.right, rectF.bottom - radius);
            if (qu) {
                path.quadTo(rectF.right, rectF.bottom, rectF.right - radius, rectF.bottom);
            } else {
                path.arcTo(new RectF(rectF.right - radius * 2, rectF.bottom - radius * 2, rectF.right, rectF.bottom), 0, 90);
            }
        } else {
            path.lineTo(rectF.right, rectF.bottom);
        }
        if (leftRound) {
            path.lineTo(rectF.left + radius, rectF.bottom);
            if (qu) {
                path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - radius);
            } else {
                path.arcTo(new RectF(rectF.left, rectF.bottom - radius * 2, rectF.left + radius * 2, rectF.bottom), 90, 90);
            }
        } else {
            path.lineTo(rectF.left, rectF.bottom);
        }
        // The last segment returns to the start point, so the outline ends where it began.
        if (topRound) {
            path.lineTo(rectF.left, rectF.top + radius);
            if (qu) {
                path.quadTo(rectF.left, rectF.top, rectF.left + radius, rectF.top);
            } else {
                path.arcTo(new RectF(rectF.left, rectF.top, rectF.left + radius * 2, rectF.top + radius * 2), 180, 90);
            }
        } else {
            path.lineTo(rectF.left, rectF.top);
        }
        return path;
    }


    /**
     * For each listed corner, adds a separate piece bounded by the quarter-circle arc and the two
     * rectangle edges that meet at that corner, which is the area rounding that corner removes.
     * Corners not listed add nothing, so an empty list gives an empty path.
     */
    public static Path getCornerOut(RectF rectF, int radius, int... corners) {
        Path path = new Path();
        //需要圆角的角: 0左上 1右上 2右下 3左下
        boolean topRound = false, rightRound = false, bottomRound = false, leftRound = false;
        for (int i : corners) {
            switch (i) {
                case 0:
                    topRound = true;
                    break;
                case 1:
                    rightRound = true;
                    break;
                case 2:
                    bottomRound = true;
                    break;
                case 3:
                    leftRound = true;
                    break;
            }
        }


        if (topRound) {
            path.moveTo(rectF.left, rectF.top + radius);
            // addArc begins its own contour at (left, top + radius) and ends at (left + radius,
            // top). The two lines then run to the sharp corner and back down to the arc's start,
            // enclosing the piece.
            path.addArc(new RectF(rectF.left, rectF.top, rectF.left + radius * 2, rectF.top + radius * 2), 180, 90);
            path.lineTo(rectF.left, rectF.top);
            path.lineTo(rectF.left, rectF.top + radius);
        }
        if (rightRound) {
            path.moveTo(rectF.right - radius, rectF.top);
            path.addArc(new RectF(rectF.right - radius * 2, rectF.top, rectF.right, rectF.top + radius * 2), 270, 90);
            path.lineTo(rectF.right, rectF.top);
            path.lineTo(rectF.right - radius, rectF.top);
        }
        if (bottomRound) {
            path.moveTo(rectF.right, rectF.bottom - radius);
            path.addArc(new RectF(rectF.right - radius * 2, rectF.bottom - radius * 2, rectF.right, rectF.bottom), 0, 90);
            path.lineTo(rectF.right, rectF.bottom);
            path.lineTo(rectF.right, rectF.bottom - radius);
        }
        if (leftRound) {
            path.moveTo(rectF.left + radius, rectF.bottom);
            path.addArc(new RectF(rectF.left, rectF.bottom - radius * 2, rectF.left + radius * 2, rectF.bottom), 90, 90);
            path.lineTo(rectF.left, rectF.bottom);
            path.lineTo(rectF.left + radius, rectF.bottom);
        }
        return path;
    }
}
