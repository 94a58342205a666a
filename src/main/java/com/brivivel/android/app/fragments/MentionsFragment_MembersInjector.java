/*
 * Assigns MentionsFragment's MentionAttendeesPresenter, either from the stored Provider inside
 * injectMembers or through the static injectPresenter with a presenter the caller already has.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MentionsFragment_MembersInjector implements MembersInjector<MentionsFragment> {
  public final Provider<MentionAttendeesPresenter> presenterProvider;

  public MentionsFragment_MembersInjector(Provider<MentionAttendeesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MentionsFragment instance) {
    // get() is called on every injection, so the fragment receives whatever instance the
    // provider's binding yields at that time, whether shared or fresh.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MentionsFragment> create(
      Provider<MentionAttendeesPresenter> presenterProvider) {
    return new MentionsFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      MentionsFragment instance, MentionAttendeesPresenter presenter) {
    instance.presenter = presenter;
  }
}
