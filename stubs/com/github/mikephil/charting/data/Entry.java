/*
 * Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart, which no registry serves):
 * one point of a data set, with the object a caller attaches to it.
 */
package com.github.mikephil.charting.data;

/**
 * x and y have no setters here, unlike the library's Entry.
 */
public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
