/*
 * Pairs a calendar date with that day's sessions; the schedule presenters walk days to find today
 * and recommendations.
 */
package com.brivivel.android.app.model.features.items;

import com.google.auto.value.AutoValue;
import java.util.List;
import org.threeten.bp.LocalDate;

@AutoValue
public abstract class Day {
    public abstract LocalDate date();

    public abstract List<Session> sessions(); // by start time

    public static Day create(LocalDate date, List<Session> sessions) {
        return new AutoValue_Day(date, sessions);
    }
}
