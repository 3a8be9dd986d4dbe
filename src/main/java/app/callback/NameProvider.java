/*
 * Maps an int index to primary, alternate and description strings.
 */
package app.callback;

public interface NameProvider {
   String getPrimaryName(int index);

   String getAlternateName(int index);

   String getDescription(int index);
}
