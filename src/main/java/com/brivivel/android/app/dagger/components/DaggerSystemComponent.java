/*
 * Builds the app-wide objects from one SystemModule. The Builder collects the module, and build()
 * checks it was supplied before constructing the component. initialize wraps the module's object
 * mapper, commit handler and HTTP client factories in DoubleCheck providers, so each object is
 * created on first request and then shared. The getters only read from those providers, except the
 * app context, which is fetched from the module on every call.
 */
package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.os.Handler;

import com.brivivel.android.app.dagger.SystemModule;
import com.brivivel.android.app.dagger.SystemModule_ProvideAppContextFactory;
import com.brivivel.android.app.dagger.SystemModule_ProvideCommitHandlerFactory;
import com.brivivel.android.app.dagger.SystemModule_ProvideJacksonObjectMapperFactory;
import com.brivivel.android.app.dagger.SystemModule_ProvideOkHttpClientFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import d.d.a.a.d.a.Marker;

import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerSystemComponent implements SystemComponent {
  public Provider<Handler> provideCommitHandlerProvider;

  public Provider<ObjectMapper> provideJacksonObjectMapperProvider;

  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public SystemModule systemModule;

  public DaggerSystemComponent(Builder builder) {
    this.systemModule = builder.systemModule;
    initialize(builder);
  }

  public DaggerSystemComponent(Builder builder, Marker marker) {
    this.systemModule = builder.systemModule;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * DoubleCheck makes each provider call its factory at most once and return that same instance
   * afterwards, so the getters below hand out one mapper, handler and client per component.
   */
  private void initialize(final Builder builder) {
    this.provideJacksonObjectMapperProvider =
        DoubleCheck.provider(
            new SystemModule_ProvideJacksonObjectMapperFactory(builder.systemModule));
    this.provideCommitHandlerProvider =
        DoubleCheck.provider(
            new SystemModule_ProvideCommitHandlerFactory(builder.systemModule));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(new SystemModule_ProvideOkHttpClientFactory(builder.systemModule));
  }

  @Override
  public Context getAppContext() {
    // Not cached: each call goes straight to the module, so any reuse depends on what the module
    // returns.
    return SystemModule_ProvideAppContextFactory.proxyProvideAppContext(systemModule);
  }

  @Override
  public Handler getCommitHandler() {
    return provideCommitHandlerProvider.get();
  }

  @Override
  public ObjectMapper getObjectMapper() {
    return provideJacksonObjectMapperProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  public static final class Builder {
    public SystemModule systemModule;

    public Builder() {}

    public Builder(Marker marker) {}

    public SystemComponent build() {
      // Throws IllegalStateException when systemModule(...) was never called, so a component is
      // never built without its module.
      Preconditions.checkBuilderRequirement(systemModule, SystemModule.class);
      return new DaggerSystemComponent(this, null);
    }

    public Builder systemModule(SystemModule systemModule) {
      // Rejects null at the setter, so the failure points at the caller instead of surfacing later
      // in build().
      if (systemModule == null) {
        throw new NullPointerException();
      }
      this.systemModule = systemModule;
      return this;
    }
  }
}
