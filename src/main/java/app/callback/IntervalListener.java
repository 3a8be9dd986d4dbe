/*
 * Change callback taking the same start, end, cached and flag arguments.
 */
package app.callback;

public interface IntervalListener {
   void onIntervalChanged(int start, int end, int cached, boolean flag);
}
