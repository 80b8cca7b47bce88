/*
 * Builds PropertyItemPagedList objects around a PropertyItemDataSource, the type that
 * PropertyItemDataSource_Factory builds from the navigation-items use case. This gives a chain
 * from use case to data source to paged list.
 */
package com.ralleria.android.neutron.navbar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyItemPagedList_Factory implements Factory<PropertyItemPagedList> {
  private final Provider<PropertyItemDataSource> dataSourceProvider;

  public PropertyItemPagedList_Factory(Provider<PropertyItemDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PropertyItemPagedList get() {
    // Each call wraps the data source the provider returns now; if that is a new one each time,
    // lists do not share a source.
    return new PropertyItemPagedList(dataSourceProvider.get());
  }

  public static PropertyItemPagedList_Factory create(
      Provider<PropertyItemDataSource> dataSourceProvider) {
    return new PropertyItemPagedList_Factory(dataSourceProvider);
  }

  public static PropertyItemPagedList newInstance(PropertyItemDataSource dataSource) {
    return new PropertyItemPagedList(dataSource);
  }
}
