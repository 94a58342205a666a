/*
 * Populates seven fields of FavoritesNotesByEventFragment from seven Providers: an app id string,
 * a single-mode flag, briefcase and metadata helpers, a user profile provider, and two reductor
 * cursors for briefcase state and appearance colors. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers. That method calls each get() once per
 * injection, in field order. The static inject methods set a single field each, for callers that
 * already hold the value.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesNotesByEventFragment_MembersInjector implements MembersInjector<FavoritesNotesByEventFragment> {
  /**
   * The app id and the flag are bound only by the plain String and Boolean types, so which values
   * arrive depends entirely on the bindings that supply these providers.
   */
  public final Provider<String> mAppIdProvider;

  public final Provider<Boolean> isSingleProvider;

  public final Provider<BriefcaseHelper> mBriefcaseHelperProvider;

  public final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  public final Provider<UserProfileProvider> userProfileProvider;

  public final Provider<Cursor<Briefcases.State>> briefcasesStateCursorProvider;

  public final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  /**
   * The seven providers are held, not resolved, so constructing the injector fetches nothing; each
   * injectMembers call resolves them again.
   */
  public FavoritesNotesByEventFragment_MembersInjector(
      Provider<String> mAppIdProvider,
      Provider<Boolean> isSingleProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<Briefcases.State>> briefcasesStateCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.mAppIdProvider = mAppIdProvider;
    this.isSingleProvider = isSingleProvider;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    this.userProfileProvider = userProfileProvider;
    this.briefcasesStateCursorProvider = briefcasesStateCursorProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  @Override
  public void injectMembers(FavoritesNotesByEventFragment instance) {
    instance.mAppId = mAppIdProvider.get();
    instance.isSingle = isSingleProvider.get();
    instance.mBriefcaseHelper = mBriefcaseHelperProvider.get();
    instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
    instance.userProfileProvider = userProfileProvider.get();
    // The two cursor fields get whatever Cursor instances the providers return at this moment; the
    // injector keeps no reference to them afterwards.
    instance.briefcasesStateCursor = briefcasesStateCursorProvider.get();
    instance.colorsCursor = colorsCursorProvider.get();
  }

  public static MembersInjector<FavoritesNotesByEventFragment> create(
      Provider<String> mAppIdProvider,
      Provider<Boolean> isSingleProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<Briefcases.State>> briefcasesStateCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new FavoritesNotesByEventFragment_MembersInjector(mAppIdProvider, isSingleProvider, mBriefcaseHelperProvider, mAppMetadataHelperProvider, userProfileProvider, briefcasesStateCursorProvider, colorsCursorProvider);
  }

  /**
   * The static setters bypass the providers entirely and touch only the named field, so a caller
   * can fill one dependency at a time.
   */
  public static void injectMAppId(
      FavoritesNotesByEventFragment instance, String mAppId) {
    instance.mAppId = mAppId;
  }

  /**
   * Takes a primitive boolean, so unlike the Provider<Boolean> path in injectMembers, a value set
   * through this method can never be null.
   */
  public static void injectIsSingle(
      FavoritesNotesByEventFragment instance, boolean isSingle) {
    instance.isSingle = isSingle;
  }

  public static void injectMBriefcaseHelper(
      FavoritesNotesByEventFragment instance, BriefcaseHelper mBriefcaseHelper) {
    instance.mBriefcaseHelper = mBriefcaseHelper;
  }

  public static void injectMAppMetadataHelper(
      FavoritesNotesByEventFragment instance, AppMetadataHelper mAppMetadataHelper) {
    instance.mAppMetadataHelper = mAppMetadataHelper;
  }

  public static void injectUserProfileProvider(
      FavoritesNotesByEventFragment instance, UserProfileProvider userProfileProvider) {
    instance.userProfileProvider = userProfileProvider;
  }

  public static void injectBriefcasesStateCursor(
      FavoritesNotesByEventFragment instance, Cursor<Briefcases.State> briefcasesStateCursor) {
    instance.briefcasesStateCursor = briefcasesStateCursor;
  }

  public static void injectColorsCursor(
      FavoritesNotesByEventFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
