/*
 * Abstract base for one audiogram result item: it keeps itemLayout plus the itemName and itemValue
 * texts, which the concrete binding passes in from slots 0, 1 and 2.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for audiogram_item_layout: one frequency column of the audiogram result list.
 */
public abstract class AudiogramItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemValue;

  /**
   * Arguments are assigned in declared order. itemName and itemValue share a type, so swapping
   * them would still compile.
   */
  public AudiogramItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, TextView itemName, TextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.itemValue = itemValue;
  }
}
