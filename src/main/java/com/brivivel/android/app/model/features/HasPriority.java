/*
 * Implemented by types that expose a map from string keys to double priority values.
 */
package com.brivivel.android.app.model.features;

import java.util.Map;

public interface HasPriority {
    Map<String, Double> getPriority();
}
