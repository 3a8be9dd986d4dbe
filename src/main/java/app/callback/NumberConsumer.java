/*
 * Callback taking an int forceScroll value and a boxed Number count.
 */
package app.callback;

public interface NumberConsumer {
   void accept(int forceScroll, Number count);
}
