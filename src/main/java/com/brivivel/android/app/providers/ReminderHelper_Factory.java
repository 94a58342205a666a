/*
 * Builds a ReminderHelper with its no-argument constructor and then fills five fields through
 * ReminderHelper_MembersInjector's static setters. The object is usable only after all five are
 * set, so provideInstance does both steps before returning. newReminderHelper does the
 * construction alone. Every get() pulls fresh values from the providers and returns a new
 * instance.
 */
package com.brivivel.android.app.providers;

import android.content.Context;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.yheriatovych.reductor.Cursor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderHelper_Factory implements Factory<ReminderHelper> {
  public final Provider<Cursor<AppConfigs.State>> appConfigCursorProvider;

  public final Provider<Cursor<Briefcases.State>> briefcaseCursorProvider;

  public final Provider<Context> appContextProvider;

  /**
   * This provider and mAppIdProvider share the type Provider<String>, so the compiler cannot catch
   * the two being swapped in the constructor or in create; only their position keeps them apart.
   */
  public final Provider<String> mBriefcaseEventIdProvider;

  public final Provider<String> mAppIdProvider;

  public ReminderHelper_Factory(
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

  @Override
  public ReminderHelper get() {
    return provideInstance(
        appConfigCursorProvider,
        briefcaseCursorProvider,
        appContextProvider,
        mBriefcaseEventIdProvider,
        mAppIdProvider);
  }

  public static ReminderHelper provideInstance(
      Provider<Cursor<AppConfigs.State>> appConfigCursorProvider,
      Provider<Cursor<Briefcases.State>> briefcaseCursorProvider,
      Provider<Context> appContextProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<String> mAppIdProvider) {
    // Until the inject calls below run, all five fields of the instance are unset.
    ReminderHelper instance = new ReminderHelper();
    ReminderHelper_MembersInjector.injectAppConfigCursor(instance, appConfigCursorProvider.get());
    ReminderHelper_MembersInjector.injectBriefcaseCursor(
        instance, briefcaseCursorProvider.get());
    ReminderHelper_MembersInjector.injectAppContext(instance, appContextProvider.get());
    ReminderHelper_MembersInjector.injectMBriefcaseEventId(
        instance, mBriefcaseEventIdProvider.get());
    ReminderHelper_MembersInjector.injectMAppId(instance, mAppIdProvider.get());
    return instance;
  }

  public static ReminderHelper_Factory create(
      Provider<Cursor<AppConfigs.State>> appConfigCursorProvider,
      Provider<Cursor<Briefcases.State>> briefcaseCursorProvider,
      Provider<Context> appContextProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<String> mAppIdProvider) {
    return new ReminderHelper_Factory(
        appConfigCursorProvider,
        briefcaseCursorProvider,
        appContextProvider,
        mBriefcaseEventIdProvider,
        mAppIdProvider);
  }

  /**
   * The returned instance has no fields set; the caller must inject them before use.
   */
  public static ReminderHelper newReminderHelper() {
    return new ReminderHelper();
  }
}
