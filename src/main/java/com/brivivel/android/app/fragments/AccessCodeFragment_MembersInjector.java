package com.brivivel.android.app.fragments;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two injectable fields of AccessCodeFragment from providers. The static inject methods
 * each set a single field directly, without a provider.
 */
public final class AccessCodeFragment_MembersInjector implements MembersInjector<AccessCodeFragment> {
  public final Provider<AppSettingsProvider> appSettingsProvider;

  public final Provider<Cursor<AccessSettings.State>> accessCursrorProvider;

  public AccessCodeFragment_MembersInjector(
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursrorProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.accessCursrorProvider = accessCursrorProvider;
  }

  @Override
  public void injectMembers(AccessCodeFragment instance) {
    instance.appSettingsProvider = appSettingsProvider.get();
    instance.accessCursror = accessCursrorProvider.get();
  }

  public static MembersInjector<AccessCodeFragment> create(
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursrorProvider) {
    return new AccessCodeFragment_MembersInjector(appSettingsProvider, accessCursrorProvider);
  }

  public static void injectAppSettingsProvider(
      AccessCodeFragment instance, AppSettingsProvider appSettingsProvider) {
    instance.appSettingsProvider = appSettingsProvider;
  }

  public static void injectAccessCursror(
      AccessCodeFragment instance, Cursor<AccessSettings.State> accessCursror) {
    instance.accessCursror = accessCursror;
  }
}
