/*
 * Callback taking two String arguments, first then second.
 */
package app.callback;

public interface PairConsumer {
   void accept(String first, String second);
}
