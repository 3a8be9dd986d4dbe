/*
 * Maps an int id to primary, secondary and summary label strings.
 */
package app.callback;

public interface NameLookup {
   String getPrimaryLabel(int id);

   String getSecondaryLabel(int id);

   String getSummary(int id);
}
