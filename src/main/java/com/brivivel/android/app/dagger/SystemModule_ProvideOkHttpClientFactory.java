/*
 * Dagger factory that calls the module on each get, which builds a new OkHttp client each time.
 */
package com.brivivel.android.app.dagger;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;

public final class SystemModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SystemModule module;

  public SystemModule_ProvideOkHttpClientFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return module.provideOkHttpClient();
  }
}
