/*
 * Binds common_web_layout when its root is a RelativeLayout. It finds four views by id (title,
 * webView, unagree and agree) and passes them to CommonWebLayoutBinding. The layout has no
 * expressions and observes no fields, so the flags only record whether a pass is due:
 * invalidateAll sets bit 0x1, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wu.zx.R;

public class WebAgreeLayoutBinding extends CommonWebLayoutBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.webView, 2);
    sViewsWithIds.put(R.id.unagree, 3);
    // The root takes slot 0, and title, webView, unagree and agree take slots 1 to 4, five slots
    // in all.
    sViewsWithIds.put(R.id.agree, 4);
  }

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  public WebAgreeLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public WebAgreeLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Following the parent's parameter order, the agree view becomes titleText, title becomes
    // firstText, unagree becomes secondText and the WebView becomes webView.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (WebView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The tag is cleared before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions, clearing the flags completes the pass.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    return true;
  }

  /**
   * Every bit starts set, so hasPendingBindings reports true until executeBindings first runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
