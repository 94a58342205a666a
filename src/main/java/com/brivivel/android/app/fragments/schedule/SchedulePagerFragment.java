/*
 * Shows a schedule as a swipeable pager of day pages under a tab strip, with a tinted toolbar
 * holding filter and search items, a favorites button and a "now" button controller. The presenter
 * drives the screen. attachView in onStart leads to callbacks such as updateSchedule, which feeds
 * days into the adapter that onCreate built empty. setCurrentDaySession and restorePosition move
 * the pager, then scroll the current day's list after a delay. Scroll positions flow back through
 * onSaveSessionListPosition, keyed by date tag and feature id: tab changes post a delayed save,
 * while idle day lists save at once. onStop removes the stored pending runnables from the pager
 * before detaching both presenters.
 */
package com.brivivel.android.app.fragments.schedule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.adapters.schedule.SchedulePagerAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersFragment;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersHelper;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.schedule.SchedulePresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.RVUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.SchedulePagerTabStripView;
import com.github.clans.fab.FloatingActionButton;
import com.yheriatovych.reductor.Cursor;

import com.brivivel.android.app.listeners.schedule.ScheduleNotificationsView;
import com.brivivel.android.app.listeners.schedule.SchedulePageChangeListener;
import com.brivivel.android.app.listeners.schedule.SchedulePagerDataSetObserver;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;

public class SchedulePagerFragment extends BaseAppFragment
        implements AppStageInjectable,
            SchedulePresenter.View,
            DayFragment.DayHost {

    /**
     * Milliseconds saveSessionListPosition waits before savePositionTask reads the current day's
     * position, so it reads whichever page is current when the delay ends, not when the tab was
     * tapped.
     */
    public static final int STORE_SESSION_LIST_POSITION_DELAY = 500;
    /**
     * Milliseconds restorePosition waits, after switching page without animation, before asking
     * the day fragment to scroll its list.
     */
    public static final int RESTORE_SESSION_LIST_POSITION_DELAY = 100;
    /**
     * onActivityResult acts on this code only together with RESULT_OK, and then opens the filtered
     * list.
     */
    public static final int FILTER_REQUEST_CODE = 27;

    /**
     * Set by the members injector; onStart attaches and onStop detaches it.
     */
    public NotificationsPresenter notificationsPresenter;
    /**
     * Read once per onViewCreated to color the toolbar, tabs and now button; later changes in this
     * cursor are not reapplied by the code here.
     */
    public Cursor<AppearanceSettings.Colors> appColorsCursor;
    /**
     * Must be injected before onCreate, which calls presenter.onCreate and passes it to the now
     * button controller.
     */
    public SchedulePresenter presenter;

    public String title;
    /**
     * Read in onCreate for the adapter and in every presenter call and navigation, so it must be
     * set before onCreate runs.
     */
    public String featureId;

    public Drawable navigationIcon;
    /**
     * Built in onCreate but bound to views only in onViewCreated; setupToolbar calls applyColors
     * on it, so it must exist before the view is set up.
     */
    public NowButtonViewController nowButtonViewController;


    @BindView(R.id.fab)
    public FloatingActionButton mFab;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.tabs)
    public SchedulePagerTabStripView mTabs;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.no_content_view)
    public View mNoContentView;

    /**
     * Created once in onCreate and outlives view recreation; each onViewCreated hands the same
     * adapter to the new ViewPager.
     */
    public SchedulePagerAdapter mAdapter;
    /**
     * Holds only the most recent scroll task that setCurrentDaySession posted, which is what lets
     * onStop cancel it; an older task that was replaced can no longer be removed.
     */
    public Runnable scrollToSessionTask;

    /**
     * Applies colors and navigation behaviour to a freshly bound toolbar. It inflates the menu
     * each time it runs, which is once per onViewCreated.
     */
    private void setupToolbar(AppearanceSettings.Colors colors) {
        mToolbar.setBackgroundColor(colors.background());
        mToolbar.setTitle(title);
        mToolbar.setTitleTextColor(colors.text());
        mToolbar.setSubtitleTextColor(colors.text());

        // Inside GuideActivity the icon is a tinted back arrow that closes this fragment;
        // everywhere else it is the drawer icon that opens the left menu.
        if (getBaseActivity() instanceof GuideActivity) {
            navigationIcon = Utils.tintedDrawable(
                    getActivity(),
                    R.drawable.ic_arrow_back,
                    colors.foreground());
        } else {
            //push menu button
            navigationIcon = Utils.getNavigationDrawerIcon(getActivity());
            // setTint acts on the drawable object returned by the helper.
            navigationIcon.setTint(colors.foreground());
        }


        mToolbar.setNavigationIcon(navigationIcon);
        mToolbar.setNavigationOnClickListener(v -> {
            // The activity type is checked again at click time, and the else branch casts, so any
            // host that is not a GuideActivity must be a BaseNavigationDrawerActivity or the click
            // throws.
            if (getBaseActivity() instanceof GuideActivity) {
                closeFragment();
            } else {
                ((BaseNavigationDrawerActivity) getBaseActivity()).openLeftMenu();
            }
        });

        // Must come before MenuTint, so the new icons get tinted, and before updateFilterMenuItem
        // and updateSearchMenuItem, whose findItem calls expect these items to be present.
        mToolbar.inflateMenu(R.menu.menu_schedule);

        nowButtonViewController.applyColors(colors);


        MenuTint.colorIcons(mToolbar, colors.foreground());
    }

    @Override
    public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The result intent is dereferenced without a null check, so a RESULT_OK reply must
            // carry data with a "filter" extra.
            ScheduleFiltersFragment.ScheduleFilterData filter = data.getParcelableExtra("filter");

            getBaseActivity().switchContent(ScheduleFilteredListFragment.create(
                    featureId,
                    filter));
        }

        // Runs for every request code, including FILTER_REQUEST_CODE after the switch above.
        activityResultHandler.onActivityResult(
                requestCode,
                resultCode,
                data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts with no days; the pager stays empty until updateSchedule calls setData.
        mAdapter = new SchedulePagerAdapter(
                getChildFragmentManager(),
                featureId,
                Collections.emptyList());

        mAdapter.registerDataSetObserver(new SchedulePagerDataSetObserver(this));

        presenter.onCreate(savedInstanceState);


        // Needs the injected presenter, so it is built after presenter.onCreate.
        nowButtonViewController = new NowButtonViewController(getContext(), presenter);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is stored in the base-class field so it can be released when the view goes
        // away.
        removeOnDestroyView = ButterKnife.bind(this, view);

        nowButtonViewController.bindView(view);

        Utils.setFabColor(mFab, getResources().getColor(R.color.ocean_blue));

        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.normal_margin));
        // Keeps three pages on each side of the current one alive, so with seven or more days up
        // to seven day fragments exist at once.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.setAdapter(mAdapter);

        AppearanceSettings.Colors colors = appColorsCursor.getState();

        setupToolbar(colors);

        mTabs.setBackgroundColor(colors.background());
        mTabs.setForegroundColor(colors.foreground());
        // The adapter also supplies the date titles, so tabs and pages come from one day list.
        mTabs.setDateTitleAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new SchedulePageChangeListener(this));
        // Each tab change goes through the delayed save rather than saving at once.
        mTabs.setPageChangeListener((tab, position) -> saveSessionListPosition());
    }

    // One instance for every tab change, so that onStop takes each pending one off the pager.
    public final Runnable savePositionTask = () -> {
        // Runs STORE_SESSION_LIST_POSITION_DELAY ms after the tab change and reads whatever day is
        // current then. Its position and offset pair is what the presenter stores under that day's
        // dateTag.
        DayFragment current = mAdapter.getCurrentItem();
        String dateTag = current.dateTag;
        Pair<Integer, Integer> positionOffset = current.getPositionOffset();

        presenter.onSaveSessionListPosition(
                dateTag,
                featureId,
                positionOffset.first,
                positionOffset.second);
    };

    /**
     * Posted on the pager's animation timing, so the save happens on a frame after the delay.
     * onStop removes it through removeCallbacks with the same runnable.
     */
    private void saveSessionListPosition() {
        ViewCompat.postOnAnimationDelayed(mViewPager, savePositionTask, STORE_SESSION_LIST_POSITION_DELAY);
    }

    @Override
    public void onStart() {
        super.onStart();

        // After this attach the presenter may call back updateSchedule, setCurrentDaySession or
        // restorePosition.
        presenter.attachView(this, featureId);

        // Notifications are attached only outside GuideActivity, yet onStop detaches them in every
        // case.
        if (!(getBaseActivity() instanceof GuideActivity)) {
            notificationsPresenter.attachView(new ScheduleNotificationsView(this));
        }

        nowButtonViewController.refresh();
    }

    @Override
    public void onStop() {
        // Both pending runnables are removed before the presenter detaches, so neither can call
        // into it afterwards.
        mViewPager.removeCallbacks(savePositionTask);
        mViewPager.removeCallbacks(scrollToSessionTask);
        presenter.detachView();

        notificationsPresenter.detachView();

        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_pager;
    }

    @Override
    public String getFeatureKey() {
        return "feature-schedule";
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }


    //******************************** Presenter callbacks

    @Override
    public void updateSchedule(ScheduleFeature f,
                               ZoneId tz,
                               boolean isSessionsByVisitor) {


        // Replaces the adapter's days; the tab strip, which shares the adapter, shows the same
        // days.
        mAdapter.setData(f.days());

        // The FAB is hidden only when favorites cannot be shown and the feature is not
        // personalized; if either holds, it is shown, without animation.
        if (!canShowFavorites() && !f.isPersonalized()) {
            mFab.hide(false);
        } else {
            mFab.show(false);
        }

        nowButtonViewController.onScheduleUpdated();

        if (!isSessionsByVisitor) {
            // The offset is taken at the current moment, not at the event's dates. For a zone that
            // uses +02:00 in summer and +01:00 in winter, the subtitle shows whichever offset
            // applies today.
            final ZoneOffset offset = LocalDateTime.now().atZone(tz).getOffset();

            String tzStr;
            // A zero offset yields an empty string instead of the offset id, which for zero would
            // be "Z".
            if (offset.getTotalSeconds() == 0) {
                tzStr = "";
            } else {
                tzStr = offset.getId();
            }

            mToolbar.setSubtitle(getString(R.string.timzeone_s, tz.getId(), tzStr));
        }
    }

    @Override
    public void setCurrentDaySession(
            Day day,
            Session session,
            boolean withSmoothScroll,
            boolean isScrollToSession) {

        // Read before setCurrentItem, so it still holds the page shown before this call and can be
        // compared with the target below.
        int currentDayPagerIdx = mViewPager.getCurrentItem();
        int pagerDayIdx = mAdapter.getPosition(day);


        // A day that is not in the adapter is ignored: the page does not change and no scroll is
        // scheduled.
        if (pagerDayIdx == -1) {
            return;
        }

        mViewPager.setCurrentItem(pagerDayIdx, withSmoothScroll);

        if (!isScrollToSession) {
            return;
        }

        int sessionScrollDelay;

        // The wait depends on the paging. A smooth move within the same day waits 50 ms, a smooth
        // move to another day waits 150 ms, and a jump without animation waits 550 ms.
        if (withSmoothScroll) {
            sessionScrollDelay =
                    (currentDayPagerIdx == pagerDayIdx) ? 50 : 150;
        } else {
            sessionScrollDelay = 550;
        }

        // The task fetches the current item when it runs, so it scrolls whatever page is current
        // after the delay. Storing it in the field lets onStop cancel it.
        mViewPager.postDelayed(scrollToSessionTask = () -> {
            DayFragment current = mAdapter.getCurrentItem();
            current.scrollToSession(session, () -> {
                // Only the non-smooth path refreshes the now button when the scroll finishes.
                if (!withSmoothScroll) {
                    nowButtonViewController.updateVisibility();
                }
            }, withSmoothScroll);
        }, sessionScrollDelay);
    }

    @Override
    public void restorePosition(Day day, int position, int offset) {
        int pagerDayIdx = mAdapter.getPosition(day);

        // As in setCurrentDaySession, an unknown day leaves the pager unchanged.
        if (pagerDayIdx == -1) {
            return;
        }

        mViewPager.setCurrentItem(pagerDayIdx, false);
        // This delayed scroll is not kept in a field, so onStop's removeCallbacks calls do not
        // cover it.
        mViewPager.postDelayed(() -> {

            mAdapter
                .getCurrentItem()
                    .scrollToPosition(position, offset);

        }, RESTORE_SESSION_LIST_POSITION_DELAY);

        // The now button is refreshed only when the presenter reports the event as taking place
        // today.
        if (presenter.eventIsToday()) {
            nowButtonViewController.updateVisibility();
        }
    }

    @Override
    public void openTimeline() {
        getBaseActivity().switchContent(TimeLineFragment.newInstance(getBaseActivity()), true);
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(getBaseActivity(), featureId));
    }

    /**
     * Static entry point to the private delayed save, for code outside this class that holds the
     * fragment.
     */
    public static void saveSessionListPositionOf(SchedulePagerFragment instance) {
        instance.saveSessionListPosition();
    }


    @Override
    public void onSessionListScrollStateChanged(String tag, RecyclerView recyclerView, int newState) {
        // Saves only once scrolling stops, so a fling produces one save. The tag the day list
        // passes in is used, not the pager's current item.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Pair<Integer, Integer> positionOffset =
                    RVUtils.getPositionOffset(recyclerView, (LinearLayoutManager) recyclerView.getLayoutManager());

            presenter.onSaveSessionListPosition(tag, featureId, positionOffset.first, positionOffset.second);
        }
    }

    @Override
    public void onSessionListScrolled(String tag, RecyclerView recyclerView, int dx, int dy) {
        nowButtonViewController.onListScrolled();
    }

    @Override
    public void updateFilterMenuItem(List<Session> sessions, ScheduleFeature feature) {
        // The item shows only when the helper finds filters for these sessions and feature.
        boolean visible = ScheduleFiltersHelper.hasFilters(sessions, feature, getActivity());

        MenuItem filterMi = mToolbar.getMenu().findItem(R.id.menu_filter_item);
        filterMi.setVisible(visible);
        // Each call replaces the listener, so a tap builds the filter screen from the sessions and
        // feature given in the most recent call. The result returns through onActivityResult with
        // FILTER_REQUEST_CODE.
        filterMi.setOnMenuItemClickListener(item -> {
            ScheduleFiltersFragment filters =
                    ScheduleFilteredListFragment.createFiltersFragment(
                            sessions,
                            feature,
                            getActivity());

            final Intent intent = ModalActivity.intent(getBaseActivity(), filters);
            startActivityForResult(intent, FILTER_REQUEST_CODE);

            return true;
        });
    }

    @Override
    public void updateSearchMenuItem(boolean visible) {
        MenuItem searchMi = mToolbar.getMenu().findItem(R.id.menu_search);
        searchMi.setVisible(visible);
        // The search item opens the filtered list for this feature with no filter data.
        searchMi.setOnMenuItemClickListener(item -> {
            getBaseActivity().switchContent(ScheduleFilteredListFragment.create(featureId));

            return true;
        });
    }
}
