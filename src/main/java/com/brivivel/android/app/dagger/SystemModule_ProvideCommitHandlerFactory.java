/*
 * Dagger factory that asks the module for a new main-looper Handler on each get.
 */
package com.brivivel.android.app.dagger;

import android.os.Handler;
import dagger.internal.Factory;

public final class SystemModule_ProvideCommitHandlerFactory implements Factory<Handler> {
  private final SystemModule module;

  public SystemModule_ProvideCommitHandlerFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return module.provideCommitHandler();
  }
}
