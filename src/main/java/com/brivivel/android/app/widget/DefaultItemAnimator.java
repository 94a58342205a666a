package com.brivivel.android.app.widget;

// No change animation: a rebound bookmark must not flash its card.
public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
    public DefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
