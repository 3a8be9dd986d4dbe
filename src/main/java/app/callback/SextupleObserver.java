/*
 * Observer taking the same six int weekday and time-window arguments.
 */
package app.callback;

public interface SextupleObserver {
   void observe(int weekday, int startHour, int startMinute, int endHour, int endMinute, int enabled);
}
