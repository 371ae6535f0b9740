/*
 * Drives three discover pages that ComFragmentActivity hosts, choosing each by the integer extra
 * "pager" (7, 8 and 9), and checks their texts, list sizes, refresh spinner and calendar
 * selection. page builds the Intent for a number, and rows reads a RecyclerView's size through its
 * adapter. The health and check-in tests finish by expecting the back toolbar to land on
 * MainActivity, which login() or home() put under the page.
 */
package com.lanranex.lansu.discover;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.view.concrete.module_personal.ComFragmentActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Health lessons and articles (pager 7), latest activities (pager 8), the check-in calendar and points (pager 9). */
public class DiscoverPagesTest extends AppTest {

    /**
     * The same activity class shows every page here; only the "pager" extra on the Intent tells
     * them apart.
     */
    private void page(int pager) {
        d.start(new Intent(d.app, ComFragmentActivity.class).putExtra("pager", pager));
        d.settle(1);
    }

    /**
     * The count comes from the adapter, so rows scrolled out of view still count; an id naming a
     * view that is not a RecyclerView fails the cast.
     */
    private int rows(String list) {
        return ((RecyclerView) d.find(list)).getAdapter().getItemCount();
    }

    @Test
    public void healthShowsLessonsThenTheMembersArticles() {
        login();
        page(7);
        assertShows("健康生活");
        assertShows("头皮护理的三个误区");
        assertShows("规律作息是头发健康的基础。");
        assertShows("2025-02-20");
        // The usage and streak texts are checked only after health_knowegle_button, so they belong
        // to the page's second view.
        d.tap("health_knowegle_button");
        d.settle(1);
        assertShows("使用 20 分钟");
        assertShows("使用 25 分钟");
        assertShows("连续打卡 7 天");
        d.tap("health_class_button");
        // Once health_class_button returns to the lessons view, the list holds exactly three
        // lessons.
        assertEquals(3, rows("health_recyclerView"));
        d.tap("back_toolbar");
        assertScreen("MainActivity");
    }

    @Test
    public void activitiesShowAHundredRowsAndStopTheSpinner() {
        home();
        page(8);
        assertShows("最新活动");
        // The 100 rows are already there while the spinner still turns, and the spinner is
        // expected to stop only 1.5 seconds later, so the rows do not wait for the refresh to end.
        assertEquals(100, rows("activities_recyclerView"));
        assertTrue(((SwipeRefreshLayout) d.find("activities_swipeRefreshLayout")).isRefreshing());
        d.settle(1.5);
        assertFalse(((SwipeRefreshLayout) d.find("activities_swipeRefreshLayout")).isRefreshing());
    }

    @Test
    public void checkInsMarkTodayAndSwitchToPoints() {
        home();
        page(9);
        MaterialCalendarView calendar = (MaterialCalendarView) d.find("calendarView");
        // CalendarDay.today() is taken when the assertion runs, so the calendar must open with the
        // current day selected.
        assertEquals(CalendarDay.today(), calendar.getSelectedDate());
        assertShows("兑换商品");
        // The check-in page reuses the health page's two button ids to switch between points and
        // check-ins.
        d.tap("health_knowegle_button");
        assertShows("我的积分");
        d.tap("health_class_button");
        assertShows("每日签到领积分");
        d.tap("submit_textView");
        assertScreen("ComFragmentActivity");
        d.tap("back_toolbar");
        assertScreen("MainActivity");
    }
}
