/*
 * Session list adapter whose header titles show the time, with the month and day in front when
 * withDate is set.
 */
package com.brivivel.android.app.adapters.schedule;

import android.content.Context;

import com.brivivel.android.app.adapters.delegates.SessionDelegate;
import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.utils.TimeUtils;

import org.threeten.bp.LocalDateTime;

public class SessionsAdapter extends BaseSessionsAdapter {

    public final boolean withDate;

    public SessionsAdapter(Context context, boolean withDate) {
        super(context, new SessionDelegate());
        this.withDate = withDate;
    }

    @Override
    public CharSequence createHeaderTitle(Context context, LocalDateTime time) {
        String t = TimeUtils.formatLocalTime(context, time);
        // With withDate, the title is the month-day text, a comma and a space, then the time.
        return withDate ? time.format(TimeUtils.monthDayFormatter(context)) + ", " + t : t;
    }
}
