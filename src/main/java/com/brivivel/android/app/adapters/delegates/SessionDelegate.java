/*
 * AdapterDelegate for Session rows in a mixed list. Each row shows the title, the start to end
 * time and the location. A row is dimmed once its session has ended, if past indication is on, and
 * taps go to the click listener.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.TimeUtils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import org.threeten.bp.LocalDateTime;

import rx.functions.Action1;

public class SessionDelegate extends AdapterDelegate<List<Object>> {

    public boolean indicatePastSessions;
    public Action1<Session> clickListener;

    public void shouldIndicatePastSessions(boolean indicate) {
        indicatePastSessions = indicate;
    }

    public void setClickListener(Action1<Session> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        // Claims any Session element, whatever else the list holds.
        return items.get(position) instanceof Session;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session, parent, false)) { };
    }

    @Override
    protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        Session s = (Session) items.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.session_title)).setText(s.title());
        ((TextView) v.findViewById(R.id.session_time)).setText(TimeUtils.formatLocalTime(v.getContext(), s.startTime())
                + " - " + TimeUtils.formatLocalTime(v.getContext(), s.endTime()));
        ((TextView) v.findViewById(R.id.session_location)).setText(s.location());
        // Compares against the current time in the session's own zone; a session ending exactly
        // now is not yet past.
        boolean past = s.endTime().isBefore(LocalDateTime.now(s.settings().zoneId()));
        // Alpha is set on every bind so recycled rows don't stay dimmed; with indication off,
        // every row is fully opaque.
        v.setAlpha(indicatePastSessions && past ? 0.5f : 1f);
        // setClickListener must be called before any row is tapped.
        v.setOnClickListener(view -> clickListener.call(s));
    }
}
