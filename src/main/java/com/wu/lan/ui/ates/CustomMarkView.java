/*
 * MPAndroidChart marker that shows the highlighted entry's x and y in a TextView from the given
 * layout. It places itself centred above the touched point through getOffset.
 */
package com.wu.lan.ui.ates;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.wu.lan.R;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;

public class CustomMarkView extends MarkerView implements IMarker {

    public TextView contentView;

    /**
     * 构造函数
     *
     * @param inflater LayoutInflater
     * @param layoutId 布局文件
     */
    public CustomMarkView(LayoutInflater inflater, int layoutId) {
        super(inflater.getContext(), layoutId);
        // The layout named by layoutId must contain a TextView with id tvContent.
        contentView = findViewById(R.id.tvContent);
    }

    /**
     * 重写该方法，可以动态改变标记内容
     *
     * @param e         选中的x,y 轴对应的点
     * @param highlight 选择态
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Floats print with a decimal point, for example "X:3.0,Y:12.5".
        contentView.setText("X:" + e.getX() + ",Y:" + e.getY());
    }

    /**
     * 绘制内容的位置偏移量
     *
     * @return the offset
     */
    @Override
    public MPPointF getOffset() {
        // A negative half width and negative full height shift the marker so its bottom centre
        // sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * 显示区域，可以用于定位
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Placement is left to MarkerView, which applies the offset above.
        super.draw(canvas, posX, posY);
    }

}
