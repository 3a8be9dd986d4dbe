/*
 * Resolves a layout resource id to a binding in two steps. INTERNAL_LAYOUT_ID_LOOKUP turns the
 * resource id into a local constant, then getDataBinder checks the root view's tag before building
 * ToolbarWhiteBindingImpl. getLayoutId goes the other way, from tag to resource id, and
 * collectDependencies adds the base-adapters mapper.
 */
package com.normerex.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.toolbar.ToolbarWhiteBindingImpl;

/**
 * Maps this library module's one binding layout, too1bar_white, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_TOO1BARWHITE = 1;

  /**
   * Sized for one entry. SparseIntArray.get returns 0 for an unknown key, and 0 matches no LAYOUT_
   * constant, so other layouts fall through to null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.too1bar_white, LAYOUT_TOO1BARWHITE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) == LAYOUT_TOO1BARWHITE) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must be exactly the string for this layout's _0 root. A view tagged for another
      // layout throws rather than being bound to the wrong class.
      if ("layout/too1bar_white_0".equals(tag)) {
        return new ToolbarWhiteBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for too1bar_white is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views get no binding from this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Exact match only; any other tag, including null, gives 0.
    return "layout/too1bar_white_0".equals(tag) ? R.layout.too1bar_white : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
