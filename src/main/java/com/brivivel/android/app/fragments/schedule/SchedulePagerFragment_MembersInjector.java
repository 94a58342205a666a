/*
 * Fills the three injectable fields of the schedule pager fragment from Dagger providers.
 * injectMembers calls get once on each provider per injection, so each injection receives whatever
 * the provider hands out at that moment, whether shared or new. It writes the fragment's public
 * fields directly through the static inject methods, in a fixed order: notifications presenter,
 * colors cursor, then schedule presenter.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.schedule.SchedulePresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state but the three providers it was given; it can inject any number of fragment
 * instances.
 */
public final class SchedulePagerFragment_MembersInjector
    implements MembersInjector<SchedulePagerFragment> {
  public final Provider<NotificationsPresenter> notificationsPresenterProvider;

  public final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  public final Provider<SchedulePresenter> presenterProvider;

  public SchedulePagerFragment_MembersInjector(
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SchedulePresenter> presenterProvider) {
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SchedulePagerFragment> create(
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SchedulePresenter> presenterProvider) {
    return new SchedulePagerFragment_MembersInjector(
        notificationsPresenterProvider, appColorsCursorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SchedulePagerFragment instance) {
    // The three providers are queried in declaration order; nothing here checks whether get
    // returned null.
    injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each static method sets one field, so a single dependency can be set without the others.
   */
  public static void injectNotificationsPresenter(
      SchedulePagerFragment instance, NotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }

  public static void injectAppColorsCursor(
      SchedulePagerFragment instance, Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }

  public static void injectPresenter(SchedulePagerFragment instance, SchedulePresenter presenter) {
    instance.presenter = presenter;
  }
}
