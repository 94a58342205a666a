/*
 * Hand-built Dagger component for the app stage. The builder takes the system component and the
 * parsed config. The constructor only wires providers, and objects come into being on first get. A
 * single Reductor store, created from the config with a briefcase sync middleware, is the root:
 * cursors map slices of its state, and helpers, presenters and controllers are built on those
 * cursors. Scoped providers keep one instance per component, and the others build a new object on
 * each get.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.AppState;
import com.brivivel.android.app.data.reductor.BriefcaseSyncMiddleware;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment_MembersInjector;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.schedule.SchedulePresenter;
import com.brivivel.android.app.mvp.schedule.SessionPresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper_Factory;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.ReminderHelper_Factory;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionFabController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.controller.SessionReminderController_Factory;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Cursors;
import com.yheriatovych.reductor.Store;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import stubs.keen.KeenClient;

public final class DaggerAppStageComponent implements AppStageComponent {
  public Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider;
  public Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;
  public Provider<BriefcaseHelper> briefcaseHelperProvider;
  public Provider<ReminderHelper> reminderHelperProvider;
  public Provider<FollowBookmarkController> followBookmarkControllerProvider;
  public Provider<SessionReminderController> sessionReminderControllerProvider;
  public MembersInjector<SchedulePagerFragment> schedulePagerFragmentMembersInjector;
  public MembersInjector<SessionFragment> sessionFragmentMembersInjector;

  private DaggerAppStageComponent(Builder builder) {
    SystemComponent system = builder.systemComponent;
    AppConfigs.State config = builder.appConfigs;
    // Every cursor and the briefcase helper reach this one store, so they share its state.
    Provider<Store<AppState>> storeProvider = scoped(() -> Store.create(AppState::reduce, AppState.initial(config),
        new BriefcaseSyncMiddleware(system.getOkHttpClient(), system.getObjectMapper(), system.getCommitHandler())));
    appConfigsCursorProvider = scoped(() -> Cursors.map(storeProvider.get(), s -> s.config));
    // Colors are a slice of the config slice: store state, then config, then colors.
    colorsCursorProvider = scoped(() -> Cursors.map(appConfigsCursorProvider.get(), s -> s.colors));
    Provider<Cursor<Briefcases.State>> briefcasesCursorProvider =
        scoped(() -> Cursors.map(storeProvider.get(), s -> s.briefcases));
    // Not scoped: it reads eventId() from the fixed config on each get.
    Provider<String> briefcaseEventIdProvider = config::eventId;
    // The factories receive provider objects rather than values, so each provider passed here must
    // be assigned above this line; the lambdas elsewhere read fields only when they are called.
    briefcaseHelperProvider = scoped(BriefcaseHelper_Factory.create(briefcasesCursorProvider, storeProvider::get,
        scoped(() -> new AppMetadataHelper(appConfigsCursorProvider.get()))));
    reminderHelperProvider = scoped(ReminderHelper_Factory.create(appConfigsCursorProvider,
        briefcasesCursorProvider, system::getAppContext, briefcaseEventIdProvider, () -> config.appId));
    // Scoped, so the session fragments and the reminder controller share one helper and one
    // client.
    Provider<KeenHelper> keenHelperProvider = scoped(() -> new KeenHelper(new KeenClient(), config.appId, config.eventId()));
    // One presenter per component, so each schedule pager fragment injected here gets the same
    // one.
    Provider<SchedulePresenter> schedulePresenterProvider = scoped(() -> new SchedulePresenter(appConfigsCursorProvider.get()));
    // Unscoped: each get makes a new controller around the shared briefcase helper.
    followBookmarkControllerProvider = () -> new FollowBookmarkController(briefcaseHelperProvider.get(), config.eventId());
    sessionReminderControllerProvider = SessionReminderController_Factory.create(
        briefcaseHelperProvider, briefcaseEventIdProvider, keenHelperProvider, reminderHelperProvider);
    // A new notifications presenter on each get, unlike the shared schedule presenter.
    schedulePagerFragmentMembersInjector = SchedulePagerFragment_MembersInjector.create(() -> new NotificationsPresenter(
        appConfigsCursorProvider.get(), briefcaseHelperProvider.get()), colorsCursorProvider, schedulePresenterProvider);
    // The rating panel and FAB controllers and the session presenter are built on each get; the
    // user profile provider is scoped and shared.
    sessionFragmentMembersInjector = SessionFragment_MembersInjector.create(keenHelperProvider,
        RatingPanelController::new, appConfigsCursorProvider, colorsCursorProvider,
        () -> new SessionPresenter(appConfigsCursorProvider.get()), followBookmarkControllerProvider,
        SessionFabController::new, scoped(() -> new UserProfileProvider(appConfigsCursorProvider.get())),
        sessionReminderControllerProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  private static <T> Provider<T> scoped(Provider<T> provider) {
    // Dagger's DoubleCheck creates the instance on the first get, thread-safely, and returns that
    // same instance afterwards.
    return DoubleCheck.provider(provider);
  }

  @Override public void inject(SchedulePagerFragment fragment) { schedulePagerFragmentMembersInjector.injectMembers(fragment); }
  @Override public void inject(SessionFragment fragment) { sessionFragmentMembersInjector.injectMembers(fragment); }
  /**
   * Accessors call get, so scoped ones return the same object every time and the follow controller
   * returns a new one.
   */
  @Override public Cursor<AppConfigs.State> appConfigsCursor() { return appConfigsCursorProvider.get(); }
  @Override public Cursor<AppearanceSettings.Colors> colorsCursor() { return colorsCursorProvider.get(); }
  @Override public BriefcaseHelper briefcaseHelper() { return briefcaseHelperProvider.get(); }
  @Override public ReminderHelper reminderHelper() { return reminderHelperProvider.get(); }
  @Override public SessionReminderController sessionReminderController() { return sessionReminderControllerProvider.get(); }
  @Override public FollowBookmarkController followBookmarkController() { return followBookmarkControllerProvider.get(); }

  public static final class Builder {
    public SystemComponent systemComponent;
    public AppConfigs.State appConfigs;

    public Builder systemComponent(SystemComponent systemComponent) {
      this.systemComponent = systemComponent;
      return this;
    }

    public Builder appConfigs(AppConfigs.State appConfigs) {
      this.appConfigs = appConfigs;
      return this;
    }

    /**
     * Both fields are required: the constructor makes method references on them, and a method
     * reference on a null receiver throws NullPointerException.
     */
    public AppStageComponent build() {
      return new DaggerAppStageComponent(this);
    }
  }
}
