/*
 * Contributes nothing to data binding lookups: every query gets an empty answer.
 */
package com.ralleria.android.neutron.grownups.contentblocks;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * This module's mapper: the module has no layouts of its own, so it maps none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Null is the "not mine" answer, so the layout id is left for the other registered mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, null included, since no layout here has one.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns an empty list, so this module pulls in no further mappers.
    return new ArrayList<DataBinderMapper>(0);
  }
}
