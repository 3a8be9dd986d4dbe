/*
 * Answers every lookup with no binding. Both getDataBinder forms return null, getLayoutId returns
 * 0 for any tag, and only BR id 0 has a name.
 */
package com.muxin.mx;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mapper of the mx module, which has no binding layouts in this app: it binds none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the one id named here, as "_all"; every other id gets null.
    return localId == 0 ? "_all" : null;
  }
}
