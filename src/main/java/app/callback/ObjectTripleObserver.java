/*
 * Observer receiving three untyped Object arguments, cast by each implementation.
 */
package app.callback;

public interface ObjectTripleObserver {
   void observe(Object cookieNamespace, Object isVisitors, Object leadingMask);
}
