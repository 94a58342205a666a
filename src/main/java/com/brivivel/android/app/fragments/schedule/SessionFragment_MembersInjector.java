/*
 * Fills a session fragment's dependencies from Dagger providers. Seven of the nine fields it
 * writes are not declared in SessionFragment itself, so they come from its superclass chain; only
 * reminderController and userProfileProvider are declared there. injectMembers calls get on each
 * provider once per injection and assigns the results in declaration order. The two static methods
 * set just the subclass's own fields one at a time, while injectMembers assigns all nine fields
 * directly, base-class ones included. A fragment is fully wired only after injectMembers has run,
 * since the fragment reads presenter, reminderController and userProfileProvider during
 * onViewCreated.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.schedule.SessionPresenter;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionFabController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but the nine providers, so a single instance can inject any number of fragments.
 */
public final class SessionFragment_MembersInjector implements MembersInjector<SessionFragment> {
  public final Provider<KeenHelper> mKeenHelperProvider;

  public final Provider<RatingPanelController> mRatingPanelControllerProvider;

  public final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  public final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  public final Provider<SessionPresenter> presenterProvider;

  public final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  public final Provider<SessionFabController> fabControllerProvider;

  /**
   * Despite its name this field is the provider of the UserProfileProvider dependency, not that
   * dependency itself.
   */
  public final Provider<UserProfileProvider> userProfileProvider;

  public final Provider<SessionReminderController> reminderControllerProvider;

  public SessionFragment_MembersInjector(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SessionPresenter> presenterProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<SessionFabController> fabControllerProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SessionReminderController> reminderControllerProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.mRatingPanelControllerProvider = mRatingPanelControllerProvider;
    this.configCursorProvider = configCursorProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.presenterProvider = presenterProvider;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    this.fabControllerProvider = fabControllerProvider;
    this.userProfileProvider = userProfileProvider;
    this.reminderControllerProvider = reminderControllerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; mixing up two providers of
   * the same type would compile but wire the wrong dependency.
   */
  public static MembersInjector<SessionFragment> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SessionPresenter> presenterProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<SessionFabController> fabControllerProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SessionReminderController> reminderControllerProvider) {
    return new SessionFragment_MembersInjector(
        mKeenHelperProvider,
        mRatingPanelControllerProvider,
        configCursorProvider,
        appColorsCursorProvider,
        presenterProvider,
        mBookmarkControllerProvider,
        fabControllerProvider,
        userProfileProvider,
        reminderControllerProvider);
  }

  @Override
  public void injectMembers(SessionFragment instance) {
    // The first seven assignments set inherited fields, which must be visible from this package
    // for these direct writes to work.
    instance.mKeenHelper = mKeenHelperProvider.get();
    instance.mRatingPanelController = mRatingPanelControllerProvider.get();
    instance.configCursor = configCursorProvider.get();
    instance.appColorsCursor = appColorsCursorProvider.get();
    // Here the fragment gets the SessionPresenter that its recommendation subscription and click
    // handling use later.
    instance.presenter = presenterProvider.get();
    instance.mBookmarkController = mBookmarkControllerProvider.get();
    instance.fabController = fabControllerProvider.get();
    // Must be set before onViewCreated, which reads the profile from it to decide whether to
    // subscribe.
    instance.userProfileProvider = userProfileProvider.get();
    // Must be set before onStart, which calls update on it, and before setupSessionRecommendations
    // hands it to the adapter.
    instance.reminderController = reminderControllerProvider.get();
  }

  /**
   * Sets only the reminder controller, for cases where that one dependency is supplied on its own.
   */
  public static void injectReminderController(
      SessionFragment instance, SessionReminderController reminderController) {
    instance.reminderController = reminderController;
  }

  /**
   * Sets only the profile provider; the other eight fields stay as they are.
   */
  public static void injectUserProfileProvider(
      SessionFragment instance, UserProfileProvider userProfileProvider) {
    instance.userProfileProvider = userProfileProvider;
  }
}
