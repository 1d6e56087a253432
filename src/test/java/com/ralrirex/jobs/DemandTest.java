/*
 * Drives the demand screens end to end against a server whose state the tests read back. A user
 * fills the release form and picks city, industry and winner count from wheel dialogs. Pictures
 * are attached by handing a gallery result back to the form, and the demand is paid on the payment
 * screen. The tests then check the stored demand, the balance, and the lists on the home page and
 * the bounty board. Board sorting and the category grid are checked against demands seeded through
 * the static publish helper, which posts straight to the server's HTTP endpoints. So are the
 * second-level, third-level, all-category and industry-selection pages.
 */
package com.ralrirex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.ui.AllFenleiActivity;
import com.ralrirex.ui.ErJiFenleiActivity;
import com.ralrirex.ui.JXZFeileiActivity;
import com.ralrirex.ui.MainActivity;
import com.ralrirex.ui.ReleaseDemandActivity;
import com.ralrirex.ui.SanJiFenleiActivity;
import com.ralrirex.ui.SelectHangyeActivity;
import com.ralrirex.ui.XuanshangbangActivity;
import com.ralrirex.ui.ZhiFuActivity;
import com.ralrirex.ui.ZhiFuSuccessActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Server;
import server.State;

/** Publish a demand and pay it; the bounty board and the category pages. */
public class DemandTest extends AppTest {

    @Test
    public void publishPaidFromBalanceShowsInHomeListAndBoard() throws Exception {
        State.User u = logIn("13800000001", "123456");
        // Credit 500 so the 100 bounty can be paid from the balance; after payment the balance
        // must read 400.00 (500 − 100).
        server.state().addMoney(u.uid, "500");
        MainActivity main = openMain();
        tap(main, R.id.img_fabu_need);
        Activity release = next(main);
        assertTrue(release instanceof ReleaseDemandActivity);
        type(release, R.id.et_biaoti, "修电脑");
        type(release, R.id.tv_miaoshu, "笔记本开不了机");
        type(release, R.id.et_shangjin, "100");
        // Each pick confirms the first entries its wheels show, which is why the city, industry
        // and count asserted below are fixed values.
        pick(release, R.id.linear_city);
        pick(release, R.id.linear_hangye);
        pick(release, R.id.linear_select_ren);
        assertEquals("上海", text(release, R.id.et_chengshi));
        assertEquals("平面设计", text(release, R.id.et_hangye));
        assertEquals("1人", text(release, R.id.tv_ren));
        addPicture(release);

        tap(release, R.id.tv_fabu);
        Activity pay = nextWhenStarted(release);
        assertTrue(pay instanceof ZhiFuActivity);
        // The bounty typed as "100" arrives on the payment screen with two decimals, ￥100.00.
        assertEquals("￥100.00", text(pay, R.id.tv_price));
        // The balance option is chosen only once it is shown.
        waitFor(() -> pay.findViewById(R.id.linear_yue).getVisibility() == View.VISIBLE);
        tap(pay, R.id.linear_yue);
        tap(pay, R.id.tv_zhifu);
        assertTrue(nextWhenStarted(pay) instanceof ZhiFuSuccessActivity);

        // The first stored demand is the one just published; payment moves it to "open", and the
        // picked city and industry arrive as ids 201 and 21.
        State.Demand d = server.state().demandList().get(0);
        assertEquals("open", d.status);
        assertEquals(201, d.cityId);
        assertEquals(21, d.cid);
        assertEquals(1, d.pics.size());
        assertEquals("400.00", server.state().balance(u.uid));
        ListView home = main.findViewById(R.id.xListView);
        // The adapter counts the header views and one further entry besides the rows, so header
        // count + 2 means exactly one demand row.
        waitFor(() -> home.getAdapter().getCount() == home.getHeaderViewsCount() + 2);
        assertEquals("修电脑", rowText(home, 0, R.id.tv_title));
        // tv_more opens the bounty board, which lists the same demand with its bounty as 100.00.
        tap(main, R.id.tv_more);
        Activity board = next(main);
        ListView list = board.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);
        assertEquals("100.00", rowText(list, 0, R.id.tv_price));
    }

    @Test
    public void publishChecksFieldsPicturesAndBalance() throws Exception {
        State.User u = logIn("13800000001", "123456");
        Activity release = open(ReleaseDemandActivity.class, null);
        // An empty form is refused field by field, one message per tap, in the order title, city,
        // bounty, winner count.
        tap(release, R.id.tv_fabu);
        assertEquals("请输入标题", toast());
        type(release, R.id.et_biaoti, "修电脑");
        tap(release, R.id.tv_fabu);
        assertEquals("请选择城市", toast());
        pick(release, R.id.linear_city);
        pick(release, R.id.linear_hangye);
        type(release, R.id.tv_miaoshu, "开不了机");
        tap(release, R.id.tv_fabu);
        assertEquals("请输入赏金", toast());
        type(release, R.id.et_shangjin, "50");
        tap(release, R.id.linear_select_ren);
        // Cancelling the count dialog leaves no count chosen, so the next tap still stops at the
        // winner-count check.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        tap(release, R.id.tv_fabu);
        assertEquals("请选择中榜人数", toast());
        // None of the refused taps reached the server.
        assertTrue(server.state().demandList().isEmpty());
        for (int i = 0; i < 9; i++) {
            addPicture(release);
        }
        GridView pics = release.findViewById(R.id.gridview_pic);
        // Position 0 is the add tile; with nine pictures attached it refuses a tenth.
        pics.performItemClick(pics.getChildAt(0), 0, 0);
        assertEquals("最多只能上传9张图片", toast());
        // Deleting the picture at position 1 takes the grid from 10 entries (nine pictures plus
        // the tile) to 9, so 8 pictures are later sent with the demand.
        itemView(pics, 1).findViewById(R.id.tv_delete).performClick();
        assertEquals(9, pics.getAdapter().getCount());

        pick(release, R.id.linear_select_ren);
        // A lone "." is refused like an empty bounty, and still nothing is stored.
        type(release, R.id.et_shangjin, ".");
        tap(release, R.id.tv_fabu);
        assertEquals("请输入赏金", toast());
        assertTrue(server.state().demandList().isEmpty());
        type(release, R.id.et_shangjin, "50");
        tap(release, R.id.tv_fabu);
        Activity pay = nextWhenStarted(release);
        // Paying with no method chosen is refused before any request.
        tap(pay, R.id.tv_zhifu);
        assertEquals("请选择支付方式", toast());
        tap(pay, R.id.linear_yue);
        tap(pay, R.id.tv_zhifu);
        // This user was never credited, so paying 50 from the balance fails: no next screen, the
        // demand stays "unpaid" with its 8 pictures, and the balance reads 0.00.
        waitFor(() -> "余额不足".equals(toast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("unpaid", server.state().demandList().get(0).status);
        assertEquals(8, server.state().demandList().get(0).pics.size());
        assertEquals("0.00", server.state().balance(u.uid));
    }

    @Test
    public void boardAndCategoryPagesListWhatBelongsToEach() throws Exception {
        // Seeded straight on the server: three paid demands with cids 11, 21 and 12 and prices 80,
        // 300 and 120.
        State.User u = server.state().addUser("13800000009", "123456", "老王");
        publish(server, u.uid, "打扫房间", 11, "80");
        publish(server, u.uid, "设计海报", 21, "300");
        publish(server, u.uid, "修水管", 12, "120");

        MainActivity main = openMain();
        tap(main, R.id.tv_more);
        XuanshangbangActivity board = (XuanshangbangActivity) next(main);
        ListView list = board.findViewById(R.id.xListView);
        // Three rows give header count + 4; the default order puts the last published demand, 修水管,
        // first.
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 4);
        assertEquals("修水管", rowText(list, 0, R.id.tv_title));
        // linear_jiage reorders the board so the 300 demand, the highest price, comes first.
        board.findViewById(R.id.linear_jiage).performClick();
        waitFor(() -> "设计海报".equals(rowText(list, 0, R.id.tv_title)));

        GridView grid = board.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter().getCount() == 6);
        itemView(grid, 0).performClick();
        ErJiFenleiActivity second = (ErJiFenleiActivity) next(board);
        ListView secondList = second.findViewById(R.id.listview);
        AdapterView<?> chips = second.findViewById(R.id.horizontal);
        // Both the demand list and the chip strip must have loaded before a chip is picked.
        waitFor(() -> secondList.getAdapter().getCount() == 3 && chips.getAdapter().getCount() == 4);
        // Chip 1 narrows the list to 2 entries headed by the cid 11 demand.
        chips.performItemClick(null, 1, 1);
        waitFor(() -> secondList.getAdapter().getCount() == 2);
        assertEquals("打扫房间", rowText(secondList, 0, R.id.tv_title));

        // The last of the six tiles opens the all-category page instead of a second-level one.
        itemView(grid, 5).performClick();
        Activity all = next(board);
        assertTrue(all instanceof AllFenleiActivity);
        ListView tree = all.findViewById(R.id.listview);
        waitFor(() -> tree.getAdapter().getCount() == 5);
        ViewGroup labels = itemView(tree, 0).findViewById(R.id.labels);
        // Label 1 of the first group opens the third-level page, which lists only the cid 12
        // demand.
        labels.getChildAt(1).performClick();
        Activity third = next(all);
        assertTrue(third instanceof SanJiFenleiActivity);
        ListView thirdList = third.findViewById(R.id.listview);
        waitFor(() -> thirdList.getAdapter().getCount() == 1);
        assertEquals("修水管", rowText(thirdList, 0, R.id.tv_title));

        // Opened directly with id "1", this page lists 3 entries with 修水管 first.
        Activity jxz = open(JXZFeileiActivity.class, new Intent().putExtra("id", "1").putExtra("title", "生活服务"));
        ListView jxzList = jxz.findViewById(R.id.listview);
        waitFor(() -> jxzList.getAdapter().getCount() == 3);
        assertEquals("修水管", rowText(jxzList, 0, R.id.tv_title));

        Activity hangye = open(SelectHangyeActivity.class, null);
        ListView one = hangye.findViewById(R.id.listview1);
        ListView two = hangye.findViewById(R.id.listview2);
        waitFor(() -> one.getAdapter().getCount() == 5);
        // Confirming with no industry chosen is refused.
        tap(hangye, R.id.tv_sure);
        assertEquals("请选择行业", toast());
        // Group 1 in the first list, then entries 0 and 2 in the second: the result joins their
        // ids and names with commas, "21,23".
        one.performItemClick(null, 1, 1);
        two.performItemClick(null, 0, 0);
        two.performItemClick(null, 2, 2);
        tap(hangye, R.id.tv_sure);
        assertEquals("21,23", shadowOf(hangye).getResultIntent().getStringExtra("id"));
        assertEquals("平面设计,摄影摄像", shadowOf(hangye).getResultIntent().getStringExtra("name"));
    }

    // ---------------------------------------------------------------- shared with BountyTest

    /** The owner publishes a demand on the stand-in and pays it from the balance; answers its id. */
    static int publish(Server server, int uid, String title, int cid, String price) throws IOException {
        // The publish call carries city 201 and pattern 1; its data object holds the order_no that
        // the payment call needs.
        JsonObject order = call(server, "/api/home/publish", "uid", "" + uid, "city", "201", "address", title,
                "c_id", "" + cid, "remark", title + "，详情面议", "price", price, "pattern", "1").getAsJsonObject("data");
        // Exactly the price is credited, so paying from the balance succeeds and leaves the
        // owner's balance where it was.
        server.state().addMoney(uid, price);
        call(server, "/api/pay/getPublishPayParams", "order_no", order.get("order_no").getAsString(), "pay_type", "balance");
        // The paid demand is taken as the last one in the server's list, and its id is returned.
        return server.state().demandList().get(server.state().demandList().size() - 1).id;
    }

    /**
     * kv alternates keys and values: ("uid", "7", "city", "201") posts uid=7&city=201, and an odd
     * count throws on kv[i + 1]. The reply body must parse as a JSON object, and
     * try-with-resources closes the response once the body is read.
     */
    static JsonObject call(Server server, String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    MainActivity openMain() {
        // The agreement flag is stored before MainActivity starts, so the activity reads it
        // already set.
        SharedPreferenceUtil.setInfoToShared(SPConstans.XIEYI_AGREE, "true");
        return open(MainActivity.class, null);
    }

    /** Opens a loopview dialog and confirms what its wheels show first. */
    private void pick(Activity activity, int id) {
        tap(activity, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pending network replies settle before confirming, so the wheels hold their loaded
        // entries when the first ones are taken.
        settleNetwork();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Running the main looper lets the confirmed choice reach the form's fields before the
        // caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "add" tile → the picker → 相册 → a picture comes back and is uploaded. */
    private void addPicture(Activity release) throws Exception {
        // Granted up front so the picker's camera and storage permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        GridView pics = release.findViewById(R.id.gridview_pic);
        int before = pics.getAdapter().getCount();
        // Tile 0 opens the picker popup, whose 相册 entry starts the gallery for a result.
        pics.performItemClick(pics.getChildAt(0), 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_xiangche).performClick();
        Intent gallery = shadowOf(release).getNextStartedActivityForResult().intent;
        // The same start is also queued as a plain started activity; draining it keeps a later
        // next() from returning the gallery.
        shadowOf(release).getNextStartedActivity();
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The form is handed the temporary file's location in the "path" extra, not as the
        // intent's data.
        shadowOf(release).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        // Each call adds one grid entry, so before + 1 shows the picture was taken in.
        waitFor(() -> pics.getAdapter().getCount() == before + 1);
    }
}
