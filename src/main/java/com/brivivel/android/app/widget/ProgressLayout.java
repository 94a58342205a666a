/*
 * Frame that shows either its own XML children, a progress bar or an error view; the children
 * present at inflation count as content, and the state views are appended after them.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;

public class ProgressLayout extends FrameLayout {

    public enum State { CONTENT, PROGRESS, ERROR }

    /**
     * Number of children declared in XML; only these are toggled as content.
     */
    private int contentCount;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Counted before inflating the state views so that those are not treated as content.
        contentCount = getChildCount();
        inflate(getContext(), R.layout.progress_layout_states, this);
        switchState(State.CONTENT, null);
    }

    /**
     * Needs onFinishInflate to have run; the message goes to the error text in every state, and
     * null empties it.
     */
    public void switchState(State state, String message) {
        for (int i = 0; i < contentCount; i++) {
            getChildAt(i).setVisibility(state == State.CONTENT ? VISIBLE : GONE);
        }
        findViewById(R.id.progress_bar).setVisibility(state == State.PROGRESS ? VISIBLE : GONE);
        findViewById(R.id.error_view).setVisibility(state == State.ERROR ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.error_text)).setText(message);
    }

    public void setEmptyDrawable(Drawable drawable) {
        ((ImageView) findViewById(R.id.error_image)).setImageDrawable(drawable);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        findViewById(R.id.retry_button).setOnClickListener(listener);
    }
}
