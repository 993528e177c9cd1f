/*
 * The three state views are built in the constructor but added only in onFinishInflate, after the
 * XML children, so they sit on top and every other child counts as content. setViewState walks all
 * children and shows only those matching the state, hiding the rest with GONE.
 */
package cn.belvabex.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows either its XML children (the content) or one of the loading, empty and error views it
 * builds itself. A click on the error view calls the retry listener.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {CONTENT, LOADING, ERROR, EMPTY}

    private final ProgressBar loadingView;
    private final LinearLayout emptyView;
    private final TextView errorView;
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.addView(new ImageView(context));
        emptyView.addView(newText(context));
        errorView = newText(context);
        errorView.setText("加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
    }

    private static TextView newText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.GRAY);
        // Padding is in raw pixels, 24 above and below, not scaled by density.
        tv.setPadding(0, 24, 0, 24);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adding these after inflation makes them the last children; the stored state is then
        // applied, so a state set before this point takes effect.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setViewState(viewState);
    }

    public void setViewState(ViewState state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show;
            if (child == loadingView) {
                show = state == ViewState.LOADING;
            } else if (child == emptyView) {
                show = state == ViewState.EMPTY;
            } else if (child == errorView) {
                show = state == ViewState.ERROR;
            } else {
                // Any child that is not one of the three state views is content, so a layout may
                // hold several content children.
                show = state == ViewState.CONTENT;
            }
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Child 0 is the image and child 1 the text, the order in which the constructor added them.
     */
    public void setEmptyView(String text, int imageRes) {
        ((ImageView) emptyView.getChildAt(0)).setImageResource(imageRes);
        ((TextView) emptyView.getChildAt(1)).setText(text);
    }

    public void setTryListening(View.OnClickListener listener) {
        // Only the error view takes this listener, and it receives clicks only while ERROR makes
        // it visible.
        errorView.setOnClickListener(listener);
    }
}
