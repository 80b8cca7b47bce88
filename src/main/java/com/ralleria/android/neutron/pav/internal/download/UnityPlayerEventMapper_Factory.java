/*
 * Creates UnityPlayerEventMapper objects, which need no dependencies, so create() always returns
 * one shared stateless factory, while get() and newInstance() each build a new mapper.
 */
package com.ralleria.android.neutron.pav.internal.download;

import dagger.internal.Factory;

public final class UnityPlayerEventMapper_Factory
  implements Factory<UnityPlayerEventMapper>
{
  private static final UnityPlayerEventMapper_Factory INSTANCE = new UnityPlayerEventMapper_Factory();
  
  @Override
  public UnityPlayerEventMapper get()
  {
    return new UnityPlayerEventMapper();
  }
  
  public static UnityPlayerEventMapper_Factory create()
  {
    return INSTANCE;
  }
  
  public static UnityPlayerEventMapper newInstance()
  {
    return new UnityPlayerEventMapper();
  }
}
