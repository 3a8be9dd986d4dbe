/*
 * Handler taking six ints: weekday, start hour and minute, end hour and minute, enabled.
 */
package app.callback;

public interface SextupleHandler {
   void handle(int weekday, int startHour, int startMinute, int endHour, int endMinute, int enabled);
}
