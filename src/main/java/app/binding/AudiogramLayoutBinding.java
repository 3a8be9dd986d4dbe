/*
 * Abstract base for one frequency entry: it holds constraintRoot and textLabel, which the concrete
 * binding passes in from slots 0 and 1.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for audiogram_layout: one selectable frequency of the frequency list.
 */
public abstract class AudiogramLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView textLabel;

  /**
   * Stores both views as given. In the concrete binding, constraintRoot is also the layout's root
   * view.
   */
  public AudiogramLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintRoot, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.textLabel = textLabel;
  }
}
