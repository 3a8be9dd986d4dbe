/*
 * Handler taking three untyped Object arguments, which implementations must cast themselves.
 */
package app.callback;

public interface ObjectTripleHandler {
   void handle(Object urlPattern, Object function, Object captureGroups);
}
