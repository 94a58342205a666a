/*
 * RecyclerView adapter with a fast-scroll section index. Subclasses create and bind the rows and
 * take the click listener. setItems rebuilds all three lists together, so items and itemSections
 * stay index-aligned and sections holds each letter once.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.model.features.items.GuideEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/** Guide list over items; setItems sorts them by name and makes one section per first letter. */
public abstract class BaseSectionedItemAdapter<T extends GuideEntry> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SectionIndexer {

    public final List<Object> items = new ArrayList<>();
    public final List<String> sections = new ArrayList<>();
    /**
     * Section letter of each item, at the same index as in items.
     */
    public final List<String> itemSections = new ArrayList<>();

    public BaseSectionedItemAdapter(Context context) {
    }

    public void setItems(List<T> list) {
        List<T> sorted = new ArrayList<>(list);
        // Case-insensitive and stable, so names that differ only in case keep their input order.
        Collections.sort(sorted, (a, b) -> a.name().compareToIgnoreCase(b.name()));
        items.clear();
        items.addAll(sorted);
        sections.clear();
        itemSections.clear();
        for (T item : sorted) {
            // Each name needs at least one character. For "beta", "Alpha" and "apple", the sorted
            // letters are A, A, B and the sections are A, B.
            String letter = item.name().substring(0, 1).toUpperCase();
            itemSections.add(letter);
            if (!sections.contains(letter)) {
                sections.add(letter);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Gives the first item with that letter: in the example above, section 1 ("B") maps to
        // position 2.
        return itemSections.indexOf(sections.get(section));
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions past the end of the list give -1.
        return position < itemSections.size() ? sections.indexOf(itemSections.get(position)) : -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindItemViewHolder(holder, position, payloads);
    }

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // By default the payloads are ignored and the row gets a full bind; subclasses override
        // this to apply partial updates.
        onBindItemViewHolder(holder, position);
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    public abstract void setOnItemClickListener(Action1<T> onItemClickListener);
}
