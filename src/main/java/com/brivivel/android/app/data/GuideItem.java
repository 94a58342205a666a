/*
 * Read-only view of a guide entry and the strings it can be searched by.
 */
package com.brivivel.android.app.data;

import java.util.List;

public interface GuideItem {
    String getId();
    String getTitle();
    String getType();
    String getFeatureId();
    String getIconUrl();
    List<String> searchBy();
}
