/*
 * Base fragment that inflates the layout a subclass names, injects dependencies into subclasses
 * that implement AppStageInjectable, and releases view-bound resources. Subclasses that bind views
 * store the Unbinder in removeOnDestroyView and register Rx subscriptions through addSubscription.
 * onDestroyView clears both before the view is gone, so bindings and subscriptions never outlive
 * the view.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.brivivel.android.app.App;
import com.brivivel.android.app.activities.base.BaseActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcher;
import com.brivivel.android.app.utils.AppStageInjectable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseAppFragment extends Fragment {

    public interface ActivityResultHandler {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public Unbinder removeOnDestroyView;
    /**
     * No-op default, so calling the handler needs no null check until a subclass swaps it in.
     */
    public ActivityResultHandler activityResultHandler = (requestCode, resultCode, data) -> { };
    /**
     * Emptied with clear() rather than unsubscribe(), since an unsubscribed CompositeSubscription
     * would unsubscribe every later add when the view is created again.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens on attach so members are ready before onCreateView and onViewCreated
        // run.
        if (this instanceof AppStageInjectable) {
            ((AppStageInjectable) this).injectMembers(App.get(context).appStageComponent());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        if (removeOnDestroyView != null) {
            removeOnDestroyView.unbind();
            // Nulled so a second onDestroyView does not unbind again and subclasses that do not
            // bind views are skipped.
            removeOnDestroyView = null;
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public String getFeatureKey() {
        return null;
    }

    public boolean hideSystemToolbar() {
        return false;
    }

    public boolean canShowFavorites() {
        return true;
    }

    /**
     * Throws ClassCastException if the host activity is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void closeFragment() {
        // Closing goes through the back-press dispatcher, so any registered back callbacks run
        // just as for the back button.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Builds a new ContentSwitcher on each call; nothing is cached.
     */
    public ContentSwitcher contentSwitcher() {
        return new ContentSwitcher(this);
    }
}
