/*
 * Callback receiving an int start, end and cached value, plus a boolean flag.
 */
package app.callback;

public interface IntervalConsumer {
   void accept(int start, int end, int cached, boolean flag);
}
