/*
 * Fills DownloadAppDialogBinding from a view tree. mapBindings walks the tree from the root and
 * puts each view whose id appears in sViewsWithIds into the slot given there, with the root
 * LinearLayout in slot 0; the constructor then casts those slots and forwards them. No variables
 * are bound and nothing is observed, so the only state is dirtyFlags. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public class DownloadAppDialogBindingImpl extends DownloadAppDialogBinding {

  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Eight ids take slots 1 to 8. With slot 0 for the root, that is why mapBindings below asks
    // for 9 entries; adding a view means raising that count and extending the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tipTitle, 1);
    sViewsWithIds.put(R.id.progressLl, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.progresstext, 4);
    sViewsWithIds.put(R.id.describe, 5);
    sViewsWithIds.put(R.id.ll_button, 6);
    sViewsWithIds.put(R.id.confirm, 7);
    sViewsWithIds.put(R.id.cancel, 8);
  }
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout root;

  public long dirtyFlags = -1;
  public DownloadAppDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public DownloadAppDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order to fit the superclass parameter list. Slot 8 (R.id.cancel) goes
    // first and slot 1 (tipTitle) goes last; a wrong index yields a ClassCastException or the
    // wrong view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Runs after every field and tag is set. It marks the binding dirty with 0x1 and asks
    // ViewDataBinding to schedule a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending. With no variables, the only bit ever set after
      // construction is 0x1 from invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole rebind. No view property is assigned here, so the views keep
    // whatever values code sets on them directly.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
