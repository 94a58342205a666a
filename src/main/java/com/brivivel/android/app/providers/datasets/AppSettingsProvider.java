/*
 * Declares a provider class that has no fields or methods.
 */
package com.brivivel.android.app.providers.datasets;

public class AppSettingsProvider {
}
