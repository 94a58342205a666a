/*
 * Feeds a RecyclerView of recommended session cards, each showing the title, the local start and
 * end times, and a bookmark toggle. It keeps its own copy of the sessions: setSessions replaces
 * the copy, removeSessions drops entries by id, and reload rebinds everything. Tapping a card
 * passes its session to clickListener, and tapping the bookmark goes through
 * SessionReminderController and then refreshes just that card. onAttachedToRecyclerView stores the
 * list and pads it, and setSessions scrolls that stored list, so the adapter must be attached
 * first.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import java.util.ArrayList;
import java.util.List;
import rx.functions.Action1;

public class SessionRecommendationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final SessionReminderController reminderController;
    public final Action1<Session> clickListener;
    public final int leftRightPadding;
    public final List<Session> sessions = new ArrayList<>();
    /**
     * Set only in onAttachedToRecyclerView; it stays null until then.
     */
    public RecyclerView recyclerView;

    public SessionRecommendationsAdapter(Context context, SessionReminderController reminderController,
            Action1<Session> clickListener, int leftRightPadding) {
        this.context = context;
        this.reminderController = reminderController;
        this.clickListener = clickListener;
        this.leftRightPadding = leftRightPadding;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Pads both sides and turns off clipping to the padding, so cards can scroll into the
        // padded edges instead of being cut off there.
        recyclerView.setPadding(leftRightPadding, 0, leftRightPadding, 0);
        recyclerView.setClipToPadding(false);
    }

    /**
     * Any index at or past the end of the new list skips the scroll; with 5 sessions, index 7
     * leaves the position alone.
     */
    public void setSessions(List<Session> sessions, int index) {
        this.sessions.clear();
        this.sessions.addAll(sessions);
        notifyDataSetChanged();
        if (index < sessions.size()) recyclerView.scrollToPosition(index);
    }

    public void removeSessions(List<String> ids) {
        // Walks backwards so a removal never shifts entries that are still to be checked. Each
        // notifyItemRemoved therefore reports a correct index: removing a and c from [a, b, c]
        // removes index 2, then index 0.
        for (int i = sessions.size() - 1; i >= 0; i--) {
            if (ids.contains(sessions.get(i).id())) {
                sessions.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void reload() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is used because ViewHolder is abstract; it holds no view
        // references, so each bind looks the views up again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_session_recommendation, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Session session = sessions.get(position);
        View card = holder.itemView;
        ((TextView) card.findViewById(R.id.recommendation_title)).setText(session.title());
        ((TextView) card.findViewById(R.id.recommendation_time)).setText(TimeUtils.formatLocalTime(context,
                session.startTime()) + " - " + TimeUtils.formatLocalTime(context, session.endTime()));
        ImageView bookmark = card.findViewById(R.id.recommendation_bookmark);
        reminderController.bindBookmarkButton(session, bookmark);
        // Listeners are reset on every bind, so a recycled card always acts on the session it now
        // shows.
        card.setOnClickListener(v -> clickListener.call(session));
        // The refresh uses the holder's binding position at callback time rather than the position
        // captured at bind time, since removals may have moved the card since then.
        bookmark.setOnClickListener(v -> reminderController.onBookmarkClicked(session, context,
                bookmarked -> notifyItemChanged(holder.getBindingAdapterPosition()), false));
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }
}
