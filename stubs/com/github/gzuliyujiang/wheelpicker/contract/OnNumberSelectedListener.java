/*
 * Stand-in for AndroidPicker's OnNumberSelectedListener (io.github.gzu-liyujiang:WheelPicker, which
 * no registry serves): told the position and number a number wheel settles on.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberSelectedListener {
    void onNumberSelected(int position, Number item);
}
