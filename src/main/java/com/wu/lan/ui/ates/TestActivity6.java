/*
 * Feeds fixed sample data into a MyBarGraphView in onCreate. The data is twenty-nine labels with
 * matching values, a list holding half of each value, and a list of colors cycling through three
 * entries. All four lists are passed in a single setData call.
 */
package com.wu.lan.ui.ates;

import android.app.Activity;
import android.os.Bundle;

import com.wu.lan.R;

import java.util.ArrayList;
import java.util.List;

public class TestActivity6 extends Activity {

    public MyBarGraphView barChart;
    public boolean destroyed = false;

    /**
     * Labels and values both have twenty-nine entries, so index i in one pairs with index i in the
     * other.
     */
    public List<String> labels = new ArrayList<String>() {{
        add("贰");
        add("仨");
        add("肆");
        add("伍");
        add("陆");
        add("染");
        add("捌");
        add("玖");
        add("壹");
        add("拾");
        add("贰");
        add("仨");
        add("肆");
        add("伍");
        add("陆");
        add("染");
        add("捌");
        add("玖");
        add("壹");
        add("1");
        add("2");
        add("3");
        add("4");
        add("5");
        add("6");
        add("7");
        add("8");
        add("9");
        add("10");
    }};

    public List<Integer> values = new ArrayList<Integer>() {{
        add(164);
        add(86);
        add(94);
        add(130);
        add(178);
        add(89);
        add(140);
        add(167);
        add(123);
        add(140);
        add(78);
        add(90);
        add(136);
        add(154);
        add(142);
        add(156);
        add(89);
        add(148);
        add(169);
        add(160);
        add(139);
        add(160);
        add(127);
        add(130);
        add(136);
        add(155);
        add(143);
        add(136);
        add(134);
    }};

    /**
     * Colors are ARGB ints with full alpha in the top byte.
     */
    public List<Integer> colors = new ArrayList<Integer>() {{
        add(0xFF00FF00); // 绿色
        add(0xFFFFFF00); // 黄色
        add(0xFF0000FF); // 蓝色
    }};

    public static final String TAG = "Test1Activity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test6);

        barChart = findViewById(R.id.barChart);

        List<Integer> XL = new ArrayList<>();
        List<Integer> BGS = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            // Integer division halves each value and rounds down: 164 gives 82 and 89 gives 44.
            XL.add(values.get(i) / 2);
            // i % 3 cycles green, yellow, blue, so i = 4 gets yellow; the three-element list is
            // never indexed past 2.
            BGS.add(colors.get(i % 3));
        }
        barChart.setData(labels, values, XL, BGS);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
