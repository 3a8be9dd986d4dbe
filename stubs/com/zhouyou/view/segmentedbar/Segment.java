/*
 * Stand-in for EasySegmentedBarView's Segment (com.zhouyou:segmentedbar, which no registry serves):
 * one band of a segmented bar, with the text in it, the description under it and its colour.
 */
package com.zhouyou.view.segmentedbar;

public class Segment {
    private final String customText;
    private final String descriptionText;
    private final int color;

    public Segment(String customText, String descriptionText, int color) {
        this.customText = customText;
        this.descriptionText = descriptionText;
        this.color = color;
    }

    public String getCustomText() {
        return customText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public int getColor() {
        return color;
    }
}
