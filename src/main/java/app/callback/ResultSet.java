/*
 * Contract for reading, replacing and slicing an indexed item list; its list getters are declared
 * non-null, and NO_RESULT is fixed at -1.
 */
package app.callback;

import androidx.annotation.NonNull;

import java.util.List;

public interface ResultSet {
   int NO_RESULT = -1;

   @NonNull
   List<?> getItems();

   int indexOfItem(Object item);

   @NonNull
   List<?> getItemsAt(int index);

   int setItemAt(int index, Object item);

   boolean isEmpty();

   @NonNull
   List<?> getRange(int start, int end);

   boolean isFull();

   int replaceRange(int start, int end, Object item);
}
