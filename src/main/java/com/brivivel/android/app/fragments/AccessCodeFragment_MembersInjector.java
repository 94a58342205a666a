/*
 * Fills AccessCodeFragment's app settings provider and access settings cursor from two Providers.
 * injectMembers pulls a value from each provider on every call and writes it straight into the
 * fragment's fields. The static inject methods each set one field with a value the caller already
 * has, and create is a factory for the injector.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessCodeFragment_MembersInjector implements MembersInjector<AccessCodeFragment> {
  public final Provider<AppSettingsProvider> appSettingsProvider;

  public final Provider<Cursor<AccessSettings.State>> accessCursorProvider;

  public AccessCodeFragment_MembersInjector(
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.accessCursorProvider = accessCursorProvider;
  }

  @Override
  public void injectMembers(AccessCodeFragment instance) {
    // Each get() runs at injection time, so whether the fragment shares these instances with
    // others depends on how the providers were bound.
    instance.appSettingsProvider = appSettingsProvider.get();
    instance.accessCursor = accessCursorProvider.get();
  }

  public static MembersInjector<AccessCodeFragment> create(
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider) {
    return new AccessCodeFragment_MembersInjector(appSettingsProvider, accessCursorProvider);
  }

  public static void injectAppSettingsProvider(
      AccessCodeFragment instance, AppSettingsProvider appSettingsProvider) {
    instance.appSettingsProvider = appSettingsProvider;
  }

  public static void injectAccessCursor(
      AccessCodeFragment instance, Cursor<AccessSettings.State> accessCursor) {
    instance.accessCursor = accessCursor;
  }
}
