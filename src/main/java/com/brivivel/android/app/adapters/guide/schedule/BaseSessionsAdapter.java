/*
 * Turns a list of sessions into a flat list in which a LocalDateTime header comes before each run
 * of sessions sharing a start time. Sessions use view type 0 and headers type 1, and for sticky
 * headers it keeps parallel arrays mapping positions to sections and sections to positions.
 * setItems must run the steps in order: clear the section arrays, rebuild the items, rebuild the
 * sections, then notify. Header text comes from the subclass's createHeaderTitle and is cached per
 * start time, and stable ids come from string keys.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.SessionDelegate;
import com.brivivel.android.app.adapters.delegates.SessionsHeaderDelegate;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import rx.functions.Action1;

public abstract class BaseSessionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyHeaderSectionIndexer {

    public final Context mContext;
    public final SessionDelegate sessionDelegate;
    public final AdapterDelegatesManager<List<Object>> delegatesManager;
    /**
     * Holds both LocalDateTime headers and Session rows.
     */
    public List<Object> mItems = new ArrayList<>();
    /**
     * Turns string keys into long ids so that getItemId stays stable.
     */
    public final IdGenerator<String> mIdGenerator = new IdGenerator<>();
    /**
     * Entries are only ever added, so a time's title outlives setItems calls.
     */
    public final Map<LocalDateTime, CharSequence> titlesCache = new HashMap<>();
    /**
     * Index i is the adapter position of header i.
     */
    public List<Integer> sectionPositions;
    /**
     * One entry per position, giving its section index, or -1 before the first header.
     */
    public int[] itemSections;
    public Object[] sections;

    public BaseSessionsAdapter(Context context, SessionDelegate sessionDelegate) {
        this.sessionDelegate = sessionDelegate;
        // getSectionHeaderLayout runs here, before any subclass constructor body, so an override
        // must not rely on subclass fields.
        delegatesManager = new AdapterDelegatesManager<List<Object>>()
                .addDelegate(0, sessionDelegate)
                .addDelegate(1, new SessionsHeaderDelegate(context, getSectionHeaderLayout(), this::getHeaderTitle))
                .setFallbackDelegate(sessionDelegate);
        this.mContext = context;
        // Stable ids depend on the getItemId override below.
        setHasStableIds(true);
    }

    /**
     * Items [T1, s1, s2, T2, s3] yield sections [T1, T2], sectionPositions [0, 3] and itemSections
     * [0, 0, 0, 1, 1].
     */
    private void buildSections() {
        List<Object> sections = new ArrayList<>();
        sectionPositions = new ArrayList<>();
        itemSections = new int[mItems.size()];
        for (int i = 0; i < mItems.size(); ++i) {
            Object item = mItems.get(i);
            if (item instanceof LocalDateTime) {
                sections.add(item);
                sectionPositions.add(i);
            }
            // The count minus one is -1 until the first header is seen.
            itemSections[i] = sections.size() - 1;
        }
        this.sections = new Object[sections.size()];
        sections.toArray(this.sections);
    }

    private void clearSections() {
        sections = null;
        sectionPositions = null;
        itemSections = null;
    }

    /**
     * The title is built on the first request for a start time and read from the cache after that.
     */
    private CharSequence getHeaderTitle(LocalDateTime sessionStartTime) {
        CharSequence title = titlesCache.get(sessionStartTime);
        if (title == null) {
            title = createHeaderTitle(mContext, sessionStartTime);
            titlesCache.put(sessionStartTime, title);
        }

        return title;
    }

    public abstract CharSequence createHeaderTitle(Context context, LocalDateTime sessionStartTime);

    public int getSectionHeaderLayout() {
        return R.layout.adapter_item_section_header;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(mItems, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegatesManager.onBindViewHolder(mItems, position, holder, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the guide adapters, the real view type is passed through so headers and sessions
        // get their own holders.
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(mItems, position);
    }

    @Override
    public long getItemId(int position) {
        Object item = mItems.get(position);
        if (item instanceof Session) {
            return mIdGenerator.getId(((Session) item).id());
        } else if (item instanceof LocalDateTime) {
            // Headers are keyed by epoch milliseconds taken as UTC, so 00:00:01 on the epoch day
            // becomes "1000".
            return mIdGenerator.getId(Long.toString(((LocalDateTime) item).toInstant(ZoneOffset.UTC).toEpochMilli()));
        }
        return mIdGenerator.getId(item.toString());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<Session> items, boolean showPastIndicator) {
        sessionDelegate.shouldIndicatePastSessions(showPastIndicator);
        // Nulling the arrays first makes the indexer return -1 or null while the items are
        // rebuilt.
        clearSections();
        setItemsAndSectionsHeaders(items);
        buildSections();
        notifyDataSetChanged();
    }

    /**
     * Start times [9:00, 9:00, 10:00] give [9:00, s1, s2, 10:00, s3]. Only consecutive equal times
     * share a header, so the input needs to be sorted by start. Calling this alone rebuilds
     * neither the sections nor the view.
     */
    public void setItemsAndSectionsHeaders(List<Session> items) {
        mItems.clear();
        LocalDateTime currentTime = null;
        for (Session session : items) {
            LocalDateTime time = session.startTime();
            // currentTime starts as null, so the first session always gets a header; a null
            // startTime would throw.
            if (!time.equals(currentTime)) {
                mItems.add(time);
                currentTime = time;
            }
            mItems.add(session);
        }
    }

    public void setSessionClickListener(Action1<Session> clickListener) {
        sessionDelegate.setClickListener(clickListener);
    }

    /**
     * The section index must be valid, since the sections array is indexed without a bounds check.
     */
    @Override
    public void updateHeaderView(StickyHeaderLayout headerView, int sectionIndex) {
        ((TextView) headerView.findViewById(R.id.header_text_view))
                .setText(getHeaderTitle((LocalDateTime) getSections()[sectionIndex]));
    }

    /**
     * A linear scan matches sessions by id. For [T1, s1, T2, s2] and s2 it returns 2. If no
     * session matches, it returns the last header position, or -1 when there are no headers.
     */
    public int getHeaderPositionFor(Session session) {
        int lastHeaderPosition = -1;
        for (int i = 0; i < mItems.size(); ++i) {
            Object item = mItems.get(i);
            if (item instanceof LocalDateTime) {
                lastHeaderPosition = i;
            }
            if (item instanceof Session) {
                if (((Session) item).id().equals(session.id())) {
                    return lastHeaderPosition;
                }
            }
        }
        return lastHeaderPosition;
    }

    // StickyHeaderSectionIndexer

    @Override
    public int getSectionForPosition(int position) {
        // Before setItems, on an empty list or for a negative position, the result is -1.
        if (itemSections == null || itemSections.length == 0 || position < 0) {
            return -1;
        }
        // A position past the end is clamped to the last item's section.
        if (position > itemSections.length - 1) {
            position = itemSections.length - 1;
        }
        return itemSections[position];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex < 0 || sectionPositions == null ||
                sectionIndex >= sectionPositions.size()) {
            // -1 marks a section index with no known header.
            return -1;
        }
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public Object[] getSections() {
        // Null until setItems has built the sections.
        return sections;
    }
}
