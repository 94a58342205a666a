/*
 * Marks a type whose instances are identified by a string id.
 */
package com.brivivel.android.app.data;

public interface Bookmarkable {
    String getId();
}
