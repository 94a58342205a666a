/*
 * Supplies AdsGalleryFragment with a JSON object mapper and a KeenHelper. injectMembers asks each
 * of the two providers for a value and assigns it to the matching fragment field, while the static
 * inject methods let a caller set either field directly.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsGalleryFragment_MembersInjector implements MembersInjector<AdsGalleryFragment> {
  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<KeenHelper> mKeenHelperProvider;

  public AdsGalleryFragment_MembersInjector(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<KeenHelper> mKeenHelperProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
  }

  @Override
  public void injectMembers(AdsGalleryFragment instance) {
    // Fields are set in this order, so a provider that throws leaves the later field unset.
    instance.objectMapper = objectMapperProvider.get();
    instance.mKeenHelper = mKeenHelperProvider.get();
  }

  public static MembersInjector<AdsGalleryFragment> create(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<KeenHelper> mKeenHelperProvider) {
    return new AdsGalleryFragment_MembersInjector(objectMapperProvider, mKeenHelperProvider);
  }

  public static void injectObjectMapper(
      AdsGalleryFragment instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectMKeenHelper(
      AdsGalleryFragment instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }
}
