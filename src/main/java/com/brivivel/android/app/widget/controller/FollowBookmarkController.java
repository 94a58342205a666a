/*
 * Follow-button state for bookmarkable items, backed by FollowBriefcase records of the injected
 * event. The constructor fills the map once. A click flips the item's state in the map, saves a
 * record carrying the new enabled flag, and redraws the button from the map.
 */
package com.brivivel.android.app.widget.controller;

import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.briefcase.bookmarks.FollowBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;

public class FollowBookmarkController extends BaseBookmarkController<Bookmarkable, FollowBriefcase> {

    public FollowBookmarkController(BriefcaseHelper briefcaseHelper, @BriefcaseEventId String briefcaseEventId) {
        super(briefcaseHelper, briefcaseEventId);
        // Loads at construction, so isFollowed is correct before any click.
        update();
    }

    @Override
    public Class<FollowBriefcase> getBriefcaseClass() {
        return FollowBriefcase.class;
    }

    public void bindFollowButton(Bookmarkable item, ImageView view) {
        if (isFollowed(item.getId())) {
            view.setImageResource(R.drawable.ic_bookmark_active);
            // The active icon is tinted ocean blue. The else branch clears the tint, so a reused
            // view does not keep it.
            view.setColorFilter(view.getContext().getResources().getColor(R.color.ocean_blue));
        } else {
            view.setImageResource(R.drawable.ic_bookmark);
            view.clearColorFilter();
        }
    }

    public boolean isFollowed(String itemId) {
        return bookmarks.containsKey(itemId);
    }

    public void onFollowClicked(Bookmarkable item, ImageView view) {
        boolean enabled = !isFollowed(item.getId());
        // Unfollowing also creates and saves a record, with enabled false. update skips such
        // records, so the item reads as unfollowed after a reload.
        FollowBriefcase briefcase = FollowBriefcase.create(briefcaseEventId, item, enabled);
        if (enabled) {
            // The map is changed before bindFollowButton runs, because binding reads the state
            // from the map.
            bookmarks.put(item.getId(), briefcase);
        } else {
            bookmarks.remove(item.getId());
        }
        briefcaseHelper.save(briefcase);
        bindFollowButton(item, view);
    }
}
