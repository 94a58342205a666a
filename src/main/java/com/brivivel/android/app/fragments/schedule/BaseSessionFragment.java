/*
 * Base for a session detail screen. It binds the title, time, location, description, files and
 * bookmark views, and loads the session through SessionPresenter using the id from the "params"
 * argument. Subclasses supply the title and the time-range text. onViewCreated attaches the
 * presenter, fetches the session, wires the bookmark and discard actions, then fills the views
 * through refreshLayout. Bookmark handling goes through reminderController(), which casts this to
 * SessionFragment, so only a SessionFragment can use those paths without a ClassCastException.
 */
package com.brivivel.android.app.fragments.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.mvp.schedule.SessionPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionFabController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.yheriatovych.reductor.Cursor;

public abstract class BaseSessionFragment extends BaseDetailsFragment
        implements AppStageInjectable, SessionPresenter.View {

    public RatingPanelController mRatingPanelController;
    public Cursor<AppConfigs.State> configCursor;
    public Cursor<AppearanceSettings.Colors> appColorsCursor;
    /**
     * Must be set before onViewCreated, which attaches this view to it and asks it for the
     * session.
     */
    public SessionPresenter presenter;
    public FollowBookmarkController mBookmarkController;
    public SessionFabController fabController;

    /**
     * Set from the params argument in onViewCreated; session is then resolved from it by the
     * presenter.
     */
    public String sessionId;
    public Session session;

    @BindView(R.id.session_title) public TextView vTitle;
    @BindView(R.id.session_time) public TextView vTime;
    @BindView(R.id.session_location) public TextView vLocation;
    @BindView(R.id.session_description) public TextView vDescription;
    @BindView(R.id.session_files) public LinearLayout vFiles;
    @BindView(R.id.session_bookmark_icon) public ImageView vBookmarkIcon;
    @BindView(R.id.session_bookmark_text) public TextView vBookmarkText;
    @BindView(R.id.session_discard) public View vDiscard;

    public abstract String formatSessionTimeRange(Session session);

    public abstract String getSessionTitle(Session session);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        removeOnDestroyView = ButterKnife.bind(this, view);
        presenter.attachView(this);
        // Expects a SessionParams parcelable under "params"; getArguments() is not null-checked,
        // so the fragment must be created with arguments.
        sessionId = ((SessionParams) getArguments().getParcelable("params")).session().id();
        session = presenter.getSession(sessionId);
        // The discard button appears only when the screen was opened as RECOMMENDED_SESSION
        // content, compared by enum name against the "content_type" argument.
        vDiscard.setVisibility(ContentTypes.RECOMMENDED_SESSION.name()
                .equals(getArguments().getString("content_type")) ? View.VISIBLE : View.GONE);
        // Not @OnClick: ButterKnife debounces clicks across all screens.
        view.findViewById(R.id.session_bookmark).setOnClickListener(v -> reminderController()
                .onBookmarkClicked(session, getActivity(), bookmarked -> bindBookmarkButton(), false));
        // Discarding sends the session id back to the launching activity under "discarded_session"
        // and closes the activity.
        vDiscard.setOnClickListener(v -> {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("discarded_session", sessionId));
            getActivity().finish();
        });
        refreshLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_session_details;
    }

    /**
     * Refills every bound view from the current session, turning the HTML description into plain
     * text. The bookmark callback in onViewCreated reaches bindBookmarkButton directly, so only
     * the bookmark label and icon change there.
     */
    public void refreshLayout() {
        vTitle.setText(getSessionTitle(session));
        vTime.setText(formatSessionTimeRange(session));
        vLocation.setText(session.location());
        vDescription.setText(Utils.htmlToText(session.description()));
        showFiles(vFiles, session.files());
        bindBookmarkButton();
    }

    public SessionReminderController reminderController() {
        return ((SessionFragment) this).reminderController;
    }

    /**
     * Four label cases: bookmarked and personalized gives "reminder set", bookmarked alone gives
     * "in favorites", personalized alone gives "remind me", and neither gives "add to favorites".
     * The personalized flag comes from the session settings that ScheduleFeature fills from its
     * own personalized field.
     */
    public void bindBookmarkButton() {
        reminderController().bindBookmarkButton(session, vBookmarkIcon);
        boolean personalized = session.settings().personalized();
        vBookmarkText.setText(reminderController().isBookmarked(sessionId)
                ? (personalized ? R.string.session_reminder_set : R.string.session_in_favorites)
                : (personalized ? R.string.session_remind_me : R.string.session_add_to_favorites));
    }
}
