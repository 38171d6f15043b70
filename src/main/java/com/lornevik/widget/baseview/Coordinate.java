/*
 * An immutable pair of integer x and y, fixed at construction.
 */
package com.lornevik.widget.baseview;

/**
 * A point in view pixels.
 */
public class Coordinate {
    private final int x;
    private final int y;

    public Coordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
