/*
 * Builds SessionReminderController instances for Dagger from four providers, for the
 * BriefcaseHelper, the event id string, the KeenHelper and the ReminderHelper. The constructor
 * only stores the providers, and each get() reads every provider once and builds a new controller,
 * so the factory never holds an instance of its own. The static create helper builds a factory
 * from providers, and newSessionReminderController builds a controller straight from plain values.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionReminderController_Factory implements Factory<SessionReminderController> {
  public final Provider<BriefcaseHelper> briefcaseHelperProvider;
  public final Provider<String> briefcaseEventIdProvider;
  public final Provider<KeenHelper> keenHelperProvider;
  public final Provider<ReminderHelper> reminderHelperProvider;

  public SessionReminderController_Factory(Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<String> briefcaseEventIdProvider, Provider<KeenHelper> keenHelperProvider,
      Provider<ReminderHelper> reminderHelperProvider) {
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.reminderHelperProvider = reminderHelperProvider;
  }

  @Override
  public SessionReminderController get() {
    // Delegates to provideInstance, so a factory instance and a static caller share one
    // construction path.
    return provideInstance(briefcaseHelperProvider, briefcaseEventIdProvider, keenHelperProvider, reminderHelperProvider);
  }

  public static SessionReminderController_Factory create(
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<String> briefcaseEventIdProvider, Provider<KeenHelper> keenHelperProvider,
      Provider<ReminderHelper> reminderHelperProvider) {
    return new SessionReminderController_Factory(briefcaseHelperProvider, briefcaseEventIdProvider, keenHelperProvider, reminderHelperProvider);
  }

  public static SessionReminderController newSessionReminderController(BriefcaseHelper briefcaseHelper, String briefcaseEventId, KeenHelper keenHelper, ReminderHelper reminderHelper) {
    return new SessionReminderController(briefcaseHelper, briefcaseEventId, keenHelper, reminderHelper);
  }

  public static SessionReminderController provideInstance(
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<String> briefcaseEventIdProvider, Provider<KeenHelper> keenHelperProvider,
      Provider<ReminderHelper> reminderHelperProvider) {
    // Providers are read in the controller's argument order, and the event id string fills the
    // parameter marked @BriefcaseEventId. Every call builds a separate controller whose
    // constructor also calls update().
    return new SessionReminderController(briefcaseHelperProvider.get(), briefcaseEventIdProvider.get(), keenHelperProvider.get(), reminderHelperProvider.get());
  }
}
