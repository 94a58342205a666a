/*
 * Content kinds that ContentSwitcher passes into GuideActivity intents.
 */
package com.brivivel.android.app.ui.navigation;

public enum ContentTypes {
    SESSION, RECOMMENDED_SESSION
}
