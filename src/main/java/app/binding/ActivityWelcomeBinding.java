/*
 * Abstract base for the welcome layout binding: it adds the rootLayout LinearLayout, which the
 * concrete binding passes in from mapBindings slot 1.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_welcome: rootLayout is the brand block that other versions hide.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
