/*
 * Dagger factory that returns the module's context on each get. The static proxy lets other
 * generated code call the module without a factory instance.
 */
package com.brivivel.android.app.dagger;

import android.content.Context;
import dagger.internal.Factory;

public final class SystemModule_ProvideAppContextFactory implements Factory<Context> {
  private final SystemModule module;

  public SystemModule_ProvideAppContextFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideAppContext(module);
  }

  public static Context proxyProvideAppContext(SystemModule instance) {
    return instance.provideAppContext();
  }
}
