/*
 * Binding for the user-info layout that locates its views and owns an included toolbar binding,
 * but binds no values and handles no variables of its own. The dirty bits only mark that a pass is
 * due. executeBindings clears them and always hands off to the toolbar, so each pass here amounts
 * to running the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.wu.zx.R;

public class UserInfoBindingImpl extends UserInfoBinding  {
  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Seven slots: 0 is the root, 1 is the included toolbar binding, and 2 to 6 are found by view
    // id.
    INCLUDES = new IncludedLayouts(7);
    INCLUDES.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.userName, 2);
    VIEWS_WITH_IDS.put(R.id.userAge, 3);
    VIEWS_WITH_IDS.put(R.id.rbMan, 4);
    VIEWS_WITH_IDS.put(R.id.rbWoMan, 5);
    VIEWS_WITH_IDS.put(R.id.btn, 6);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // property

  public long dirtyFlags = -1L;

  public UserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }

  public UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots reach the superclass in the order 6, 1, 4, 5, 3, 2. The one observed field is the
    // toolbar, handled as local field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (TextView) bindings[6]
        , (IncludeToolbarBinding) bindings[1]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[5]
        , (EditText) bindings[3]
        , (EditText) bindings[2]
        );
    // Registers the toolbar as a child binding of this one.
    this.setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until the next pass, even though
        // executeBindings does not test the bit.
        dirtyFlags = 0x2L;
    }
    // The toolbar is invalidated before requestRebind, so one scheduled pass redoes both bindings.
    toolbar.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Called outside the lock, so the toolbar is never queried while this binding's monitor is
    // held.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the toolbar binding the same owner, so its observers follow the same lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    // Field id 0 marks the toolbar as changed and returns true to request a rebind; other ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The bits are cleared without being read, because no view here takes a bound value.
        this.dirtyFlags = 0;
    }
    // Always runs, so toolbar changes apply on every pass.
    executeBindingsOn(toolbar);
  }
}
