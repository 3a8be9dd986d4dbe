/*
 * A ListView whose height grows to fit all its items instead of scrolling internally.
 */
package com.wu.lan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollListView extends ListView {
    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使列表展开显示全部条目
        int heightSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // A measure spec packs the mode into its top two bits, so MAX_VALUE >> 2 is the largest
        // size it can carry; AT_MOST with that bound lets the ListView add up the heights of all
        // its children.
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
