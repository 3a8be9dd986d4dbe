/*
 * Abstract binding for the confirm dialog: it holds confirmButton and tipText, assigned from
 * constructor arguments in that order, so the concrete binding must pass the button before the
 * message.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for confirm_dialog_layout: a message and one confirm button.
 */
public abstract class ConfirmDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView tipText;

  public ConfirmDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.tipText = tipText;
  }
}
