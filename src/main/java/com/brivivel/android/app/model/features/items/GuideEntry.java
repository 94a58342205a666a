/*
 * Base for named guide items; getId returns id(), so subclasses become bookmarkable through their
 * own id.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Bookmarkable;

public abstract class GuideEntry implements Bookmarkable {

    public abstract String id();

    public abstract String name();

    @Override
    public String getId() {
        return id();
    }
}
