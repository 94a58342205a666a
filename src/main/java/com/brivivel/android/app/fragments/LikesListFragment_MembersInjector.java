/*
 * Gives LikesListFragment its FollowBookmarkController and LikesListPresenter. injectMembers
 * resolves both providers once per call and assigns them to the fragment in that order. The static
 * methods set either one from a value the caller supplies, and create builds the injector from the
 * two providers.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.mvp.post.LikesListPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
  public final Provider<FollowBookmarkController> mBookmarkControllerProvider;

  public final Provider<LikesListPresenter> presenterProvider;

  public LikesListFragment_MembersInjector(
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<LikesListPresenter> presenterProvider) {
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LikesListFragment instance) {
    instance.mBookmarkController = mBookmarkControllerProvider.get();
    // The presenter is fetched last, so if the bookmark controller provider throws, the presenter
    // field stays as it was.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LikesListFragment> create(
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<LikesListPresenter> presenterProvider) {
    return new LikesListFragment_MembersInjector(mBookmarkControllerProvider, presenterProvider);
  }

  /**
   * Static and stateless: it needs no injector instance and does not consult either provider.
   */
  public static void injectMBookmarkController(
      LikesListFragment instance, FollowBookmarkController mBookmarkController) {
    instance.mBookmarkController = mBookmarkController;
  }

  public static void injectPresenter(
      LikesListFragment instance, LikesListPresenter presenter) {
    instance.presenter = presenter;
  }
}
