/*
 * Builds a BriefcaseHelper by taking each of its three dependencies from a Provider. Every get()
 * call draws from the providers again and constructs a new helper; the factory itself caches
 * nothing. create wraps the providers, and newBriefcaseHelper builds directly from ready values.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriefcaseHelper_Factory implements Factory<BriefcaseHelper> {
  public final Provider<Cursor<Briefcases.State>> briefcaseCursorProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<AppMetadataHelper> appMetadataHelperProvider;

  public BriefcaseHelper_Factory(
      Provider<Cursor<Briefcases.State>> briefcaseCursorProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    this.briefcaseCursorProvider = briefcaseCursorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
  }

  @Override
  public BriefcaseHelper get() {
    return provideInstance(
        briefcaseCursorProvider, dispatcherProvider, appMetadataHelperProvider);
  }

  public static BriefcaseHelper provideInstance(
      Provider<Cursor<Briefcases.State>> briefcaseCursorProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    // The provider values are passed in the constructor's parameter order: cursor, dispatcher,
    // metadata helper.
    return new BriefcaseHelper(
        briefcaseCursorProvider.get(),
        dispatcherProvider.get(),
        appMetadataHelperProvider.get());
  }

  public static BriefcaseHelper_Factory create(
      Provider<Cursor<Briefcases.State>> briefcaseCursorProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    return new BriefcaseHelper_Factory(
        briefcaseCursorProvider, dispatcherProvider, appMetadataHelperProvider);
  }

  /**
   * Skips the providers and needs the dependencies already in hand.
   */
  public static BriefcaseHelper newBriefcaseHelper(
      Cursor<Briefcases.State> briefcaseCursor,
      Dispatcher dispatcher,
      AppMetadataHelper appMetadataHelper) {
    return new BriefcaseHelper(briefcaseCursor, dispatcher, appMetadataHelper);
  }
}
