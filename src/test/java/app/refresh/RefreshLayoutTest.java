/*
 * Drives a SmartRefreshLayout holding a RecyclerView with synthetic touch events, and counts how
 * often the refresh and load-more listeners fire. setUp wires the app's HeaderView and FooterView
 * and two counting listeners. show gives the list a row count and lays the whole layout out at
 * 500x1000. drag replays one finger gesture. The tests check that a second pull while busy does
 * not fire again, and that after finishing the next pull fires.
 */
package app.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import footer.FooterView;
import header.HeaderView;
import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;

/**
 * The refresh layout as the list fragments set it up: HeaderView, FooterView, a RecyclerView and
 * the two listeners, driven by a finger.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {

    SmartRefreshLayout layout;
    HeaderView header;
    FooterView footer;
    RecyclerView list;
    /**
     * Each counter is raised by its listener, and each test starts from a new instance with both
     * at 0.
     */
    int refreshes, loads;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        layout = new SmartRefreshLayout(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        layout.addView(list);
        // The setters are called through the RefreshLayout type rather than on the concrete
        // layout.
        RefreshLayout refreshLayout = layout;
        header = new HeaderView(context);
        footer = new FooterView(context);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshes++;
            }
        });
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loads++;
            }
        });
    }

    void show(int rows) {
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Each row is 100 pixels high, so three rows take 300 of the 1000-pixel height and
                // the list sits at both ends at once; that lets a pull down or a pull up start.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        // Measuring and laying out by hand gives the views their sizes, since no window does it in
        // this test.
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 500, 1000);
    }

    /** Presses at y=500, moves by dy in two steps and lifts. */
    void drag(float dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        // The move arrives in two steps, 30 pixels in the drag direction and then the rest, before
        // the finger lifts at the final position.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 500 + Math.signum(dy) * 30, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }

    @Test
    public void pullDownRefreshesOnceUntilFinished() {
        show(3);

        drag(300);
        // The second pull comes while still refreshing, so the count must stay at 1.
        drag(300);
        assertEquals(1, refreshes);
        assertEquals("正在刷新...", header.getText().toString());

        layout.finishRefresh();
        assertEquals("刷新完成", header.getText().toString());
        // Advancing the main looper by 500 ms lets the header collapse after finishing; without it
        // the height would not yet be 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, header.getLayoutParams().height);

        // After the finish, a new pull fires the listener again, and no pull down has reached load
        // more.
        drag(300);
        assertEquals(2, refreshes);
        assertEquals(0, loads);
    }

    @Test
    public void pullUpAtTheEndLoadsMoreUntilFinished() {
        show(3);

        // A negative dy is a pull up; with all three rows visible the list is at its end, so load
        // more can start.
        drag(-200);
        // The repeat while loading is not counted again.
        drag(-200);
        assertEquals(1, loads);

        // Passing true marks the load as a success and ends the loading state, so the next pull up
        // counts.
        layout.finishLoadMore(true);
        drag(-200);
        assertEquals(2, loads);
        assertEquals(0, refreshes);
    }
}
