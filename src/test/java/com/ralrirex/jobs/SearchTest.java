/*
 * Drives SearchActivity against test-server experts and bounties, checking the hot-word labels,
 * the refusal of an empty word, and results split across two tab pages. The tab pages exist only
 * after a search builds them, so the first search in each activity goes through the local search
 * helper, which forces a layout pass; later searches can use a plain tap. The expert and bounty
 * lists are reached through the activity's fragments in order, index 0 for experts and 1 for
 * bounties.
 */
package com.ralrirex.jobs;

import static com.ralrirex.jobs.ExpertTest.click;
import static com.ralrirex.jobs.ExpertTest.person;
import static com.ralrirex.jobs.ExpertTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.ui.FenleiDetialActivity;
import com.ralrirex.ui.MainActivity;
import com.ralrirex.ui.SearchActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;

import org.junit.Test;

import server.State;

/** Search for experts and bounties. */
public class SearchTest extends AppTest {

    @Test
    public void searchFromHomeShowsExpertsAndBountiesInTheirTabs() throws Exception {
        // The same category numbers, 21 and 11, are used for the experts and for the bounties, so
        // the word "设计" matches one of each.
        State.User wang = person(server, "13900000005", "王设计", "21", null);
        person(server, "13900000001", "张高人", "11", null);
        State.User owner = server.state().addUser("13800000009", "123456", "老王");
        DemandTest.publish(server, owner.uid, "设计海报", 21, "300");
        DemandTest.publish(server, owner.uid, "打扫房间", 11, "80");
        // Marks the agreement as accepted before MainActivity opens.
        SharedPreferenceUtil.setInfoToShared(SPConstans.XIEYI_AGREE, "true");
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.tv_search);
        SearchActivity search = (SearchActivity) next(main);
        // "[家教]" in the labels shows the hot words have loaded, so the screen is ready to search.
        waitFor(() -> texts(search).contains("[家教]"));
        // The result pager stays hidden until a search runs.
        assertEquals(View.GONE, search.findViewById(R.id.viewPager).getVisibility());

        type(search, R.id.ed_content, "设计");
        search(search, search.findViewById(R.id.tv_search));
        ListView experts = tab(search, 0);
        ListView bounties = tab(search, 1);
        // A count of 3 is one match plus the two extra rows the list adds, matching the
        // header-and-footer count noted in SettingsTest.
        waitFor(() -> experts.getAdapter().getCount() == 3 && bounties.getAdapter().getCount() == 3);
        assertEquals("王设计", rowText(experts, 0, R.id.tv_name));
        assertEquals("设计海报", rowText(bounties, 0, R.id.tv_title));
        click(experts, "王设计");
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(FenleiDetialActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("" + wang.uid, page.getStringExtra("uid"));
    }

    @Test
    public void emptyWordIsRefusedAndANewSearchReplacesTheLast() {
        person(server, "13900000001", "张高人", "11", null);
        person(server, "13900000005", "王设计", "21", null);
        SearchActivity search = open(SearchActivity.class, null);
        waitFor(() -> texts(search).contains("[家教]"));
        tap(search, R.id.tv_search);
        assertEquals("请输入搜索内容", toast());
        assertEquals(View.GONE, search.findViewById(R.id.viewPager).getVisibility());

        type(search, R.id.ed_content, "张");
        // The first search needs the helper so that the tab pages get built; the second can be a
        // plain tap because the pages already exist.
        search(search, search.findViewById(R.id.tv_search));
        ListView experts = tab(search, 0);
        waitFor(() -> texts(search).contains("张高人"));
        type(search, R.id.ed_content, "设计");
        tap(search, R.id.tv_search);
        waitFor(() -> texts(search).contains("王设计"));
        assertFalse(texts(search).contains("张高人"));
        // The count stays at 3, so the new results replaced the old ones instead of being added
        // after them.
        assertEquals(3, experts.getAdapter().getCount());

        // the words searched come first among the hot words; a tapped word is searched
        SearchActivity again = open(SearchActivity.class, null);
        waitFor(() -> texts(again).contains("[家教]"));
        // Words searched earlier are listed before the hot words, the newest first: "设计" was
        // searched after "张".
        assertTrue(texts(again).contains("[设计][张][家教]"));
        search(again, ExpertTest.find(again.findViewById(R.id.labels), "张"));
        waitFor(() -> texts(again).contains("张高人"));
        // Tapping a label starts a search in the same way the button does, so the pager becomes
        // visible.
        assertEquals(View.VISIBLE, again.findViewById(R.id.viewPager).getVisibility());
    }

    /** Taps what starts a search; the tab pages it shows are built by the frame after the tap, before any answer. */
    private void search(Activity activity, View tapped) {
        // The click alone leaves the pager's fragments unbuilt under Robolectric.
        tapped.performClick();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at its current size stands in for the next
        // frame, which makes the ViewPager create its pages.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // Runs the work queued by the click and the layout, including the search requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView tab(SearchActivity search, int index) {
        // Fragments are returned in the order they were added, so index 0 is the expert list and
        // index 1 the bounty list.
        return search.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.xListView);
    }
}
