// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel 2.0.5), whose bytecode
// refers to android.support.* and cannot load here. A vertical LinearLayout: header, content, footer.
// It implements the project's app.refresh.RefreshLayout.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.refresh.RefreshComponent;
import app.refresh.RefreshFooter;
import app.refresh.RefreshHeader;
import app.refresh.RefreshKernel;
import app.refresh.RefreshLayout;
import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;

/**
 * Pull the content down at its top to refresh; scroll a RecyclerView content to its end, or pull
 * the content up at its end, to load more. Each fires its listener once, and a second one does not
 * start until finishRefresh/finishLoadMore ends the first.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout, RefreshKernel {

    static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    static final int DRAG_NONE = 0, DRAG_DOWN = 1, DRAG_UP = 2;

    /** Pull-to-refresh is on. */
    public boolean mEnableRefresh = true;
    /** Load-more is on. */
    public boolean mEnableLoadMore = true;
    public RefreshListener mRefreshListener;
    public LoadMoreListener mLoadMoreListener;

    public RefreshHeader mRefreshHeader;
    public RefreshFooter mRefreshFooter;
    public int mHeaderHeight;
    public int mFooterHeight;

    int state = NONE;
    int drag = DRAG_NONE;
    float downY;
    int offset;
    final int touchSlop;
    /** Delayed work runs here, not through View.postDelayed, so it also runs while detached. */
    final Handler handler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mFooterHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- app.refresh.RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) removeView(mRefreshHeader.getView());
        mRefreshHeader = header;
        if (header != null) {
            super.addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
            header.onInitialized(this, mHeaderHeight, mHeaderHeight * 2);
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) removeView(mRefreshFooter.getView());
        mRefreshFooter = footer;
        if (footer != null) {
            super.addView(footer.getView(), -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
            footer.onInitialized(this, mFooterHeight, mFooterHeight * 2);
        }
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(int heightPx) {
        mHeaderHeight = heightPx;
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(int heightPx) {
        mFooterHeight = heightPx;
        return this;
    }

    /** The footer always slides in below the content here. */
    @Override
    public RefreshLayout setEnableFooterTranslation(boolean enable) {
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state != REFRESHING) return this;
        state = NONE;
        int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
        collapse(mRefreshHeader, delay);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state != LOADING) return this;
        state = NONE;
        int delay = mRefreshFooter != null ? mRefreshFooter.onFinish(this, success) : 0;
        collapse(mRefreshFooter, delay);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> finishLoadMore(true), delayed);
        return this;
    }

    // ---- starting ----

    /** Shows the header and fires the refresh listener, as a finished pull does. */
    public boolean autoRefresh() {
        if (state != NONE || !mEnableRefresh) return false;
        state = REFRESHING;
        show(mRefreshHeader, mHeaderHeight);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    /** Shows the footer and fires the load-more listener, as reaching the end does. */
    public boolean autoLoadMore() {
        if (state != NONE || !mEnableLoadMore) return false;
        state = LOADING;
        show(mRefreshFooter, mFooterHeight);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        return true;
    }

    void show(RefreshComponent component, int height) {
        if (component == null) return;
        setHeight(component.getView(), height);
        component.onReleased(this, height, height * 2);
        component.onStartAnimator(this, height, height * 2);
    }

    void collapse(final RefreshComponent component, int delay) {
        if (component == null) return;
        Runnable hide = () -> {
            // The header or footer snaps shut at once here, while SmartRefreshLayout animates it
            // back.
            if (drag == DRAG_NONE) setHeight(component.getView(), 0);
        };
        if (delay > 0) handler.postDelayed(hide, delay);
        else hide.run();
    }

    static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    // ---- content ----

    /** The content (the child from the layout file) fills what the header and footer leave. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every added child is forced to full width with weight 1, whatever params it came with.
        // SmartRefreshLayout keeps the content's own params and moves it by translation rather
        // than by resizing the header or footer.
        super.addView(child, index, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only a scroll toward the end counts, so a short list's layout does not load.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    View content() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if ((mRefreshHeader == null || child != mRefreshHeader.getView())
                    && (mRefreshFooter == null || child != mRefreshFooter.getView())) return child;
        }
        return null;
    }

    // ---- pulling ----

    int dragFor(float dy) {
        if (state != NONE) return DRAG_NONE;
        View content = content();
        if (dy > touchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) return DRAG_DOWN;
        if (dy < -touchSlop && mEnableLoadMore && (content == null || !content.canScrollVertically(1))) return DRAG_UP;
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = DRAG_NONE;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == DRAG_NONE) {
            drag = dragFor(ev.getY() - downY);
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) drag = dragFor(dy);
                if (drag == DRAG_DOWN) moving(mRefreshHeader, (int) Math.min(dy / 2, mHeaderHeight * 2), mHeaderHeight);
                if (drag == DRAG_UP) moving(mRefreshFooter, (int) Math.min(-dy / 2, mFooterHeight * 2), mFooterHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int was = drag;
                drag = DRAG_NONE;
                boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (was == DRAG_DOWN && !(far && offset >= mHeaderHeight && autoRefresh())) collapse(mRefreshHeader, 0);
                if (was == DRAG_UP && !(far && offset >= mFooterHeight / 2 && autoLoadMore())) collapse(mRefreshFooter, 0);
                offset = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    void moving(RefreshComponent component, int offset, int height) {
        this.offset = Math.max(offset, 0);
        if (component == null) return;
        setHeight(component.getView(), this.offset);
        component.onMoving(true, this.offset / (float) height, this.offset, height, height * 2);
    }
}
