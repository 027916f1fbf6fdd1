/*
 * Holds a rectangle's size and top-left offset as plain ints, plus an orientation flag, with
 * getters, setters and a readable toString. The four-argument constructor sets the flag to true.
 * The empty one leaves every field at its Java default, which is zero size and horizontal false.
 */
package com.gallatra.hjt.model;

public class RemoteLayoutParams {
    private int width;
    private int height;
    private int topMargin;
    private int leftMargin;
    private boolean horizontal;


    public int getHeight() {
        return height;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getWidth() {
        return width;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "RemoteLayoutParams{" +
                "width=" + width +
                ", height=" + height +
                ", topMargin=" + topMargin +
                ", leftMargin=" + leftMargin +
                ", isHorizontal=" + horizontal +
                '}';
    }

    public RemoteLayoutParams(int width, int height, int topMargin, int leftMargin) {
        this.width = width;
        this.height = height;
        this.topMargin = topMargin;
        this.leftMargin = leftMargin;
        // Orientation is not a constructor argument, so any object built this way starts
        // horizontal and needs setHorizontal(false) to change.
        horizontal = true;
    }

    /**
     * Leaves width, height and both margins at 0 and horizontal at false until the setters run.
     */
    public RemoteLayoutParams() {
    }
}
