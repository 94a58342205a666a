/*
 * Dagger factory that calls the module on each get, so every get returns a newly configured object
 * mapper.
 */
package com.brivivel.android.app.dagger;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;

public final class SystemModule_ProvideJacksonObjectMapperFactory implements Factory<ObjectMapper> {
  private final SystemModule module;

  public SystemModule_ProvideJacksonObjectMapperFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return module.provideJacksonObjectMapper();
  }
}
