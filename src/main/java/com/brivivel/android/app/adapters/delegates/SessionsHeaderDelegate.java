/*
 * Binds header rows for the LocalDateTime elements of a mixed list. Each time is turned into text
 * by the supplied function and shown in the layout's header text view.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import org.threeten.bp.LocalDateTime;

import rx.functions.Func1;

public class SessionsHeaderDelegate extends AdapterDelegate<List<Object>> {

    public final int layoutId;
    /**
     * Called on every bind with the header's time, and the text it returns is shown as is.
     */
    public final Func1<LocalDateTime, CharSequence> titles;

    public SessionsHeaderDelegate(Context context, int layoutId, Func1<LocalDateTime, CharSequence> titles) {
        this.layoutId = layoutId;
        this.titles = titles;
    }

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof LocalDateTime;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout must contain a header_text_view, since every bind looks it up.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) { };
    }

    @Override
    protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((TextView) holder.itemView.findViewById(R.id.header_text_view)).setText(titles.call((LocalDateTime) items.get(position)));
    }
}
