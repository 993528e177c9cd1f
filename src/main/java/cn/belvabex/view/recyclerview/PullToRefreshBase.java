/*
 * Stacks header, content and footer vertically and uses negative padding of one loadingHeight at
 * the top and bottom to hide the header and footer; a pull is shown by scrolling the whole layout.
 * onInterceptTouchEvent takes over a move once checkPull sees it pass the touch slop toward an end
 * that the subclass reports ready, and onTouchEvent then scrolls by the pull divided by the
 * friction. On release, a pull of at least loadingHeight sets refreshing, holds one loadingHeight
 * open and calls the listener. While refreshing, no new pull starts until onRefreshComplete resets
 * both layouts and scrolls back.
 */
package cn.belvabex.view.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import cn.belvabex.view.recyclerview.loadinglayout.LoadingLayout;

/**
 * Wraps a scrollable view between a header and a footer that sit just outside its bounds.
 * Pulling down at the top reveals the header, pulling up at the end reveals the footer; released
 * far enough, the listener is told to refresh or load more, and the layout stays open until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * The pull distance is divided by this: a 240 px finger pull scrolls 120 px.
     */
    private static final float FRICTION = 2f;

    private final T refreshableView;
    private LoadingLayout header;
    private final LoadingLayout footer;
    private final int loadingHeight;
    private final int touchSlop;
    private boolean hasPullUpFriction = true;
    private OnRefreshListener<T> listener;
    private float initialX, initialY;
    /** -1 while pulling down, 1 while pulling up, 0 otherwise. */
    private int pullDirection;
    private boolean refreshing;
    private ValueAnimator animator;

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp. A release at this scroll distance or more triggers, and the layout stays open at
        // this distance while refreshing.
        loadingHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        footer = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
        // Negative padding pushes header and footer outside the visible area; scrolling to
        // -loadingHeight or +loadingHeight shows exactly one of them.
        setPadding(0, -loadingHeight, 0, -loadingHeight);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setHasPullUpFriction(boolean hasPullUpFriction) {
        this.hasPullUpFriction = hasPullUpFriction;
    }

    public void setHeaderLayout(LoadingLayout layout) {
        removeView(header);
        header = layout;
        // Inserted at index 0 so it stays above the content; the footer is fixed and cannot be
        // replaced this way.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
    }

    public void onRefreshComplete() {
        refreshing = false;
        pullDirection = 0;
        // Both layouts are reset whichever one was refreshing, and the scroll animates back to 0
        // from wherever it is.
        header.reset();
        footer.reset();
        smoothScrollTo(0);
    }

    /** Decides from a move whether a pull starts; true while one is going on. */
    private boolean checkPull(MotionEvent ev) {
        // The direction is chosen once per pull, and never while a refresh is showing.
        if (pullDirection == 0 && !refreshing) {
            float dy = ev.getY() - initialY;
            // The move has to pass the touch slop and be more vertical than horizontal.
            if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - initialX)) {
                if (dy > 0 && isReadyForPullStart()) {
                    pullDirection = -1;
                } else if (dy < 0 && isReadyForPullEnd()) {
                    pullDirection = 1;
                }
                // The start point moves to where the slop was passed, so the pull starts at 0
                // instead of jumping by the slop; this happens even when neither end is ready.
                initialY = ev.getY();
            }
        }
        return pullDirection != 0 && !refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initialX = ev.getX();
            initialY = ev.getY();
            // Down is never intercepted, so the child gets the gesture until a pull is detected.
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                initialY = ev.getY();
                return !refreshing;
            case MotionEvent.ACTION_MOVE:
                if (checkPull(ev)) {
                    // Positive when the finger has moved up.
                    float distance = initialY - ev.getY();
                    // A downward pull keeps only the negative part, divided by the friction: a 200
                    // px pull scrolls to -100. An upward pull keeps only the positive part,
                    // divided by the friction unless setHasPullUpFriction(false) was called.
                    int y = pullDirection < 0 ? Math.round(Math.min(0, distance) / FRICTION)
                            : Math.round(Math.max(0, distance) / (hasPullUpFriction ? FRICTION : 1f));
                    scrollTo(0, y);
                    (pullDirection < 0 ? header : footer).onPull(Math.abs(y) / (float) loadingHeight);
                }
                // Every move is consumed, even before a pull starts, so checkPull keeps getting
                // later moves.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // If no pull is active, or a refresh is already showing, the release is left alone
                // and not consumed.
                if (pullDirection == 0 || refreshing) {
                    return false;
                }
                // Without a listener even a full pull springs back.
                if (Math.abs(getScrollY()) >= loadingHeight && listener != null) {
                    refreshing = true;
                    // pullDirection × loadingHeight is -loadingHeight for the header and
                    // +loadingHeight for the footer, so that one stays in view.
                    smoothScrollTo(pullDirection * loadingHeight);
                    if (pullDirection < 0) {
                        header.refreshing();
                        listener.onPullDownToRefresh(this);
                    } else {
                        footer.refreshing();
                        listener.onPullUpToRefresh(this);
                    }
                } else {
                    // A short pull clears the direction and springs back.
                    pullDirection = 0;
                    smoothScrollTo(0);
                }
                return true;
        }
        return false;
    }

    private void smoothScrollTo(int y) {
        // A running animation is cancelled so two animations never set scrollY at the same time.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current scroll, so cutting one animation short with another does not
        // jump.
        animator = ValueAnimator.ofInt(getScrollY(), y).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
