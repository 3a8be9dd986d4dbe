/*
 * Abstract binding for bottom_layout: it holds the RecyclerView and a footerText TextView, stored
 * from the constructor arguments in that order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for bottom_layout: a bottom sheet with a title and a list.
 */
public abstract class BottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footerText;

  /**
   * The two views have different types, so the compiler checks the argument order.
   */
  public BottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }
}
