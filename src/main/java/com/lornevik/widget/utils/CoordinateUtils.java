package com.lornevik.widget.utils;

import com.lornevik.widget.baseview.Coordinate;

public class CoordinateUtils {
    /**
     * 根据半径圆上求点坐标
     *
     * @param angle 角度
     * @param r     半径
     * @param xc    中心点x
     * @param yc    中心y
     */

    public static Coordinate calcWithRadius(float angle, float r, float xc, float yc) {
        // Point at angle degrees on a circle of radius r around (xc, yc), measured from +x toward
        // +y. For example, angle 90, r 10 and centre (0,0) give (0,10). The int cast truncates
        // toward zero, so 3.9 becomes 3.
        int x;
        int y;
        double beta = angle;

        double sin = Math.sin(Math.toRadians(beta));
        double cos = Math.cos(Math.toRadians(beta));

        double xlen = r * cos;//每个点对应的x轴长度
        double ylen = r * sin;

        x = (int) (xc + xlen);
        y = (int) (yc + ylen);
        return new Coordinate(x, y);
    }

    /**
     * 根据原点求出角度
     *
     * @param x  求角度的点
     * @param y
     * @param x1 原点
     * @param y1
     */
    public static double getAngle(float x, float y, float x1, float y1) {
        return getAngle(x, y, x1, y1, 0);
    }

    /**
     * 根据原点求出角度
     *
     * @param x     求角度的点
     * @param y
     * @param x1    原点
     * @param y1
     * @param angle 转化角度
     */
    public static double getAngle(float x, float y, float x1, float y1, double angle) {
        // For point (-10, 10) about origin
        // (0,0), atan gives -45, and the 90_180 branch turns it into 135, the same convention
        // calcWithRadius uses.
        float dy = y - y1;
        float dx = x - x1;
        double kCurrentAngle = Math.toDegrees(Math.atan(dy / dx));
        if (dx >= 0 && dy >= 0) {//0_90
        } else if (dx < 0 && dy >= 0) {//90_180
            kCurrentAngle = 180 - Math.abs(kCurrentAngle);
        } else if (dx < 0 && dy < 0) {//180_270
            kCurrentAngle = 180 + kCurrentAngle;
        } else {//270_360
            kCurrentAngle = 360 - Math.abs(kCurrentAngle);
        }
        // The offset is subtracted and wrapped once. For example, 30 with offset 90 gives 300, and
        // a result of exactly 360 is kept as 360.
        if (angle != 0) {
            kCurrentAngle = kCurrentAngle + (-angle);
            if (kCurrentAngle > 360) {
                kCurrentAngle = kCurrentAngle - 360;
            } else if (kCurrentAngle < 0) {
                kCurrentAngle = kCurrentAngle + 360;
            }
        }
        return kCurrentAngle;
    }
}
