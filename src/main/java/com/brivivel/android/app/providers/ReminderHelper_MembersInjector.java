/*
 * Fills the five dependency fields of a ReminderHelper that already exists. injectMembers reads
 * each value from its provider and hands it to a static setter, and ReminderHelper_Factory calls
 * those same setters while building a new instance. The setters assign the fields directly, so
 * those fields must stay visible to this package. No value is checked before it is stored.
 */
package com.brivivel.android.app.providers;

import android.content.Context;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderHelper_MembersInjector implements MembersInjector<ReminderHelper> {
  public final Provider<Cursor<AppConfigs.State>> appConfigCursorProvider;

  public final Provider<Cursor<Briefcases.State>> briefcaseCursorProvider;

  public final Provider<Context> appContextProvider;

  /**
   * Both String providers share one type, so only their position in the constructor and in create
   * decides which field each one fills.
   */
  public final Provider<String> mBriefcaseEventIdProvider;

  public final Provider<String> mAppIdProvider;

  public ReminderHelper_MembersInjector(
      Provider<Cursor<AppConfigs.State>> appConfigCursorProvider,
      Provider<Cursor<Briefcases.State>> briefcaseCursorProvider,
      Provider<Context> appContextProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<String> mAppIdProvider) {
    this.appConfigCursorProvider = appConfigCursorProvider;
    this.briefcaseCursorProvider = briefcaseCursorProvider;
    this.appContextProvider = appContextProvider;
    this.mBriefcaseEventIdProvider = mBriefcaseEventIdProvider;
    this.mAppIdProvider = mAppIdProvider;
  }

  public static MembersInjector<ReminderHelper> create(
      Provider<Cursor<AppConfigs.State>> appConfigCursorProvider,
      Provider<Cursor<Briefcases.State>> briefcaseCursorProvider,
      Provider<Context> appContextProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<String> mAppIdProvider) {
    return new ReminderHelper_MembersInjector(
        appConfigCursorProvider,
        briefcaseCursorProvider,
        appContextProvider,
        mBriefcaseEventIdProvider,
        mAppIdProvider);
  }

  /**
   * Each call reads fresh values from the providers and overwrites whatever the fields held
   * before, including an earlier injection.
   */
  @Override
  public void injectMembers(ReminderHelper instance) {
    injectAppConfigCursor(instance, appConfigCursorProvider.get());
    injectBriefcaseCursor(instance, briefcaseCursorProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectMBriefcaseEventId(instance, mBriefcaseEventIdProvider.get());
    injectMAppId(instance, mAppIdProvider.get());
  }

  public static void injectAppConfigCursor(
      ReminderHelper instance, Cursor<AppConfigs.State> appConfigCursor) {
    instance.appConfigCursor = appConfigCursor;
  }

  public static void injectBriefcaseCursor(
      ReminderHelper instance, Cursor<Briefcases.State> briefcaseCursor) {
    instance.briefcaseCursor = briefcaseCursor;
  }

  public static void injectAppContext(ReminderHelper instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * The string is stored as given, with no check for null or empty.
   */
  public static void injectMBriefcaseEventId(ReminderHelper instance, String mBriefcaseEventId) {
    instance.mBriefcaseEventId = mBriefcaseEventId;
  }

  public static void injectMAppId(ReminderHelper instance, String mAppId) {
    instance.mAppId = mAppId;
  }
}
