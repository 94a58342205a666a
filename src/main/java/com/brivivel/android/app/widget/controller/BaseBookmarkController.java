/*
 * Keeps an in-memory map from item id to the enabled records of one event. update rebuilds it from
 * all records of the subclass's record class held by the BriefcaseHelper. Subclasses supply that
 * class and read or change the map.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseBookmarkController<T, B extends Briefcase> {
    /**
     * Keyed by the record's id(). During update, a later record with the same id replaces an
     * earlier one.
     */
    public final Map<String, B> bookmarks = new HashMap<>();
    public final BriefcaseHelper briefcaseHelper;
    public final String briefcaseEventId;

    public BaseBookmarkController(BriefcaseHelper briefcaseHelper, String briefcaseEventId) {
        this.briefcaseHelper = briefcaseHelper;
        this.briefcaseEventId = briefcaseEventId;
    }

    public abstract Class<B> getBriefcaseClass();

    public void update() {
        // Cleared first, so records that are now disabled or belong to another event drop out.
        bookmarks.clear();
        briefcaseHelper.forEach(getBriefcaseClass(), b -> {
            if (b.enabled() && briefcaseEventId.equals(b.eventId())) bookmarks.put(b.id(), b);
        });
    }
}
