/*
 * Builds a centred row of a small spinner and a label, and keeps three label texts passed in the
 * order pull, release, refreshing. onPull switches between the first two at the trigger fraction,
 * refreshing shows the third text with the spinner, and reset returns to the first text with the
 * spinner hidden. Subclasses can reach label and progress to add their own effects.
 */
package cn.belvabex.view.recyclerview.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The header or footer a PullToRefreshBase reveals while pulled: a label telling the user to pull
 * or release, and a spinner while refreshing.
 */
public class LoadingLayout extends LinearLayout {
    private final String pullLabel, releaseLabel, refreshingLabel;
    protected final TextView label;
    protected final ProgressBar progress;

    public LoadingLayout(Context context, String pullLabel, String releaseLabel, String refreshingLabel) {
        super(context);
        this.pullLabel = pullLabel;
        this.releaseLabel = releaseLabel;
        this.refreshingLabel = refreshingLabel;
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        // The spinner is 24dp square; the label's left padding is half that, 12dp.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size));
        label = new TextView(context);
        label.setTextColor(Color.GRAY);
        label.setPadding(size / 2, 0, 0, 0);
        addView(label);
        // Runs last, so both views exist; a subclass override of reset runs here, before the
        // subclass constructor body.
        reset();
    }

    /** How far the layout is pulled, as a share of the distance that triggers a refresh. */
    public void onPull(float fraction) {
        // At 1 or more the release text shows, signalling that letting go now will trigger.
        label.setText(fraction >= 1f ? releaseLabel : pullLabel);
    }

    public void refreshing() {
        label.setText(refreshingLabel);
        progress.setVisibility(VISIBLE);
    }

    public void reset() {
        label.setText(pullLabel);
        progress.setVisibility(GONE);
    }
}
