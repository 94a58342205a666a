/*
 * Sets ContactScanFragment's single UserAttendeeProvider field, either from the stored Provider in
 * injectMembers or from a caller-supplied value through the static method.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactScanFragment_MembersInjector implements MembersInjector<ContactScanFragment> {
  public final Provider<UserAttendeeProvider> userAttendeeProvider;

  public ContactScanFragment_MembersInjector(Provider<UserAttendeeProvider> userAttendeeProvider) {
    this.userAttendeeProvider = userAttendeeProvider;
  }

  @Override
  public void injectMembers(ContactScanFragment instance) {
    // A new get() runs on each injection, so injecting the same fragment twice overwrites the
    // field with whatever the provider returns then.
    instance.userAttendeeProvider = userAttendeeProvider.get();
  }

  public static MembersInjector<ContactScanFragment> create(
      Provider<UserAttendeeProvider> userAttendeeProvider) {
    return new ContactScanFragment_MembersInjector(userAttendeeProvider);
  }

  public static void injectUserAttendeeProvider(
      ContactScanFragment instance, UserAttendeeProvider userAttendeeProvider) {
    instance.userAttendeeProvider = userAttendeeProvider;
  }
}
