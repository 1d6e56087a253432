/*
 * Exercises the expert and bridesmaid/groomsman screens against people seeded by person(), which
 * stores an approved identity map on a server user. Tests walk from the experts tab or a category
 * list to a person's page and book through the phone, meeting or bridesmaid form. They pay from
 * the balance on the payment screen, then read the booking, balance and messages back from server
 * state. Assertions lean on texts() and find(), which walk only visible views, and click() turns a
 * found text into the tap its row or tile handles. fillForm, pick and addPicture fill forms in a
 * fixed order, and rated() holds a booking until the form's fee is loaded.
 */
package com.ralrirex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.BanDetialActivity;
import com.ralrirex.ui.BanMineDetialActivity;
import com.ralrirex.ui.FenleiDetial1Activity;
import com.ralrirex.ui.FenleiDetial2Activity;
import com.ralrirex.ui.FenleiDetialActivity;
import com.ralrirex.ui.FenleiListActivity;
import com.ralrirex.ui.FuZhuangDetialActivity;
import com.ralrirex.ui.GaorenYuYue_MianActivity;
import com.ralrirex.ui.GaorenYuYue_PhoneActivity;
import com.ralrirex.ui.LoginActivity;
import com.ralrirex.ui.MainActivity;
import com.ralrirex.ui.ShiMingActivity;
import com.ralrirex.ui.ViewPagerImageViewActivity;
import com.ralrirex.ui.ViewPagerImageViewHeadActivity;
import com.ralrirex.ui.YuYueActivity;
import com.ralrirex.ui.YuYueSuccessActivity;
import com.ralrirex.ui.ZhiFuActivity;
import com.ralrirex.ui.fragment.BanLangFragment;
import com.ralrirex.ui.fragment.BanNiangFragment;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Server;
import server.State;

/** Experts by category, booking an expert, bridesmaids and groomsmen. */
public class ExpertTest extends AppTest {

    // ---------------------------------------------------------------- experts by category

    @Test
    public void expertsTabLeadsToCategoryListExpertPageAndHeadPicture() {
        // Two experts in cids 11 and 21; only the cid 11 one belongs under 生活服务.
        State.User zhang = person(server, "13900000001", "张高人", "11", null);
        person(server, "13900000005", "王设计", "21", null);
        // The agreement flag is stored before MainActivity starts.
        SharedPreferenceUtil.setInfoToShared(SPConstans.XIEYI_AGREE, "true");
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.rl_jxz);
        // After rl_jxz is tapped, the second fragment holds the experts tab; its view is searched
        // for the category text.
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> find(tab, "生活服务") != null);
        click(tab, "生活服务");

        Activity list = next(main);
        assertTrue(list instanceof FenleiListActivity);
        waitFor(() -> texts(list).contains("张高人"));
        // The cid 21 expert is not listed.
        assertFalse(texts(list).contains("王设计"));
        click(list.getWindow().getDecorView(), "张高人");
        Activity page = next(list);
        assertTrue(page instanceof FenleiDetialActivity);
        waitFor(() -> texts(page).contains("张高人的介绍"));
        // The page shows the price with a space after the sign and the name of cid 11 as the
        // occupation.
        assertEquals("¥ 50.00", text(page, R.id.tv_price));
        assertEquals("家政保洁", text(page, R.id.tv_zhiye));

        tap(page, R.id.img_head);
        Intent head = shadowOf(page).getNextStartedActivity();
        assertEquals(ViewPagerImageViewHeadActivity.class.getName(), head.getComponent().getClassName());
        // The head picture goes to the viewer as a one-item list: server url + headimg path.
        assertEquals(Arrays.asList(server.url() + zhang.headimg), head.getSerializableExtra("mList"));
    }

    @Test
    public void categoryListSortsAndPagesHandOnWhatTheyShow() {
        State.User first = person(server, "13900000001", "张高人", "11", null);
        person(server, "13900000002", "李高人", "12", null);
        // One like puts 张高人 ahead once the list is sorted by tv_renqi.
        first.likedBy.add(99);
        Activity list = open(FenleiListActivity.class, new Intent().putExtra("title", "生活服务").putExtra("c_id", "1"));
        ListView rows = list.findViewById(R.id.xListView);
        // Two people show as 4 adapter entries, two beyond the rows.
        waitFor(() -> rows.getAdapter().getCount() == 4);
        // The default order puts the later-added person first.
        assertEquals("李高人", rowText(rows, 0, R.id.tv_name));
        tap(list, R.id.tv_renqi);
        waitFor(() -> "张高人".equals(rowText(rows, 0, R.id.tv_name)));

        // an unknown person: the server's message; the page without booking bar shows the same person
        open(FenleiDetialActivity.class, new Intent().putExtra("uid", "777"));
        waitFor(() -> "用户不存在".equals(toast()));
        // The stored user object is changed in place, so the next page load reads sex 0.
        first.sex = 0; // a woman's page shows her icon, whoever looks at it
        Activity bare = open(FenleiDetial2Activity.class, new Intent().putExtra("uid", "" + first.uid));
        waitFor(() -> texts(bare).contains("张高人的介绍"));
        assertEquals(R.drawable.icon_grxq_nv, sexIcon(bare));

        // the page of a member row hands the price and the person on to the booking form
        State.User me = logIn("13800000002", "secret2");
        Activity page = open(FenleiDetial1Activity.class, new Intent().putExtra("uid", "" + first.uid));
        waitFor(() -> texts(page).contains("张高人"));
        assertEquals(R.drawable.icon_grxq_nv, sexIcon(page));
        tap(page, R.id.tv_baoming);
        // The tv_yuyin choice leads to the phone booking form.
        popup().getContentView().findViewById(R.id.tv_yuyin).performClick();
        Activity form = next(page);
        assertTrue(form instanceof GaorenYuYue_PhoneActivity);
        fillForm(form, "请教", "13800000002", "说明");
        Activity pay = nextWhenStarted(form);
        assertEquals("￥50.00", text(pay, R.id.tv_price));
        // The booking records the page's person as expert and the logged-in user as uid.
        assertEquals(first.uid, server.state().bookingList().get(0).expertId);
        assertEquals(me.uid, server.state().bookingList().get(0).uid);
    }

    @Test
    public void categoryListSortAfterLoadMoreShowsFirstPage() {
        // Twelve experts, phones 13900000010 to 13900000021, all in cid 11.
        for (int i = 10; i < 22; i++) {
            person(server, "139000000" + i, "高人" + i, "11", null);
        }
        Activity list = open(FenleiListActivity.class, new Intent().putExtra("title", "生活服务").putExtra("c_id", "1"));
        ListView rows = list.findViewById(R.id.xListView);
        // The first load gives 12 entries, ten rows plus two extra, and the footer sits at index
        // 11.
        waitFor(() -> rows.getAdapter().getCount() == 12);
        itemView(rows, 11).performClick(); // the footer: load more
        // Loading more adds the remaining two rows.
        waitFor(() -> rows.getAdapter().getCount() == 14);
        tap(list, R.id.tv_renqi);
        settleNetwork();
        // Sorting reloads from the first page, so the count returns to 12 rather than keeping 14.
        assertEquals(12, rows.getAdapter().getCount());
    }

    // ---------------------------------------------------------------- book an expert

    @Test
    public void bookExpertByPhoneWithPictureAndPayFromBalance() throws Exception {
        State.User zhang = person(server, "13900000001", "张高人", "11", null);
        State.User me = logIn("13800000002", "secret2");
        server.state().addMoney(me.uid, "500");
        Activity page = open(FenleiDetialActivity.class, new Intent().putExtra("c_id", "11").putExtra("uid", "" + zhang.uid));
        waitFor(() -> texts(page).contains("张高人的介绍"));
        tap(page, R.id.tv_baoming);
        PopupWindow pop = popup();
        // The popup's phone option carries the per-call price.
        assertEquals("语音通话（50.00元/次）", ((TextView) pop.getContentView().findViewById(R.id.tv_yuyin)).getText().toString());
        // tv_sure confirms the shown choice and opens the phone form.
        pop.getContentView().findViewById(R.id.tv_sure).performClick();

        Activity form = next(page);
        assertTrue(form instanceof GaorenYuYue_PhoneActivity);
        // The picture goes in while the grid holds only the add tile, as addPicture requires.
        addPicture(form);
        fillForm(form, "请教装修", "13800000002", "厨房漏水怎么办");
        Activity pay = nextWhenStarted(form);
        assertEquals("￥50.00", text(pay, R.id.tv_price));
        payFromBalance(pay);
        assertTrue(nextWhenStarted(pay) instanceof YuYueSuccessActivity);

        State.Booking b = server.state().bookingList().get(0);
        // The form's contact is stored as address and its description as remark; one list
        // comparison checks them with the ids and picture count.
        assertEquals(Arrays.asList("请教装修", "13800000002", "厨房漏水怎么办", me.uid, zhang.uid, 1),
                Arrays.asList(b.title, b.address, b.remark, b.uid, b.expertId, b.pics.size()));
        assertFalse(b.date.isEmpty());
        assertTrue(b.paid);
        // 500 − 50 = 450.00.
        assertEquals("450.00", server.state().balance(me.uid));
        List<State.Message> news = server.state().messagesOf(zhang.uid);
        // The expert's newest message announces the booking.
        assertEquals("新的预约", news.get(news.size() - 1).title);
    }

    @Test
    public void bookingFormChecksFieldsSelfAndBalance() {
        State.User zhang = person(server, "13900000001", "张高人", "11", null);
        // The booker is also an expert (cid 12), so a later booking can target himself.
        State.User me = person(server, "13800000002", "李高人", "12", null);
        // person() gives every seeded user the password secret1.
        logIn("13800000002", "secret1");
        Activity form = open(GaorenYuYue_MianActivity.class, new Intent().putExtra("price", "200.00").putExtra("uid", "" + zhang.uid));
        // Checks run title, then contact, then date; none of the refused taps stores a booking.
        tap(form, R.id.tv_fabu);
        assertEquals("请输入约聊标题", toast());
        type(form, R.id.et_biaoti, "面谈");
        tap(form, R.id.tv_fabu);
        assertEquals("请输入联系方式", toast());
        type(form, R.id.et_lianxi, "13800000002");
        tap(form, R.id.tv_fabu);
        assertEquals("请选择预约日期", toast());
        assertTrue(server.state().bookingList().isEmpty());
        // a gallery closed without a picture leaves the grid as it was
        shadowOf(form).receiveResult(openGallery(form), Activity.RESULT_CANCELED, null);
        // One entry is the add tile alone.
        assertEquals(1, ((GridView) form.findViewById(R.id.gridview_pic)).getAdapter().getCount());

        // meeting: the price with the book_rate fee (5 %) on top
        rated(form);
        fillForm(form, "面谈", "13800000002", "商量合同");
        Activity pay = nextWhenStarted(form);
        // 200.00 + 5 % = 210.00.
        assertEquals("￥210.00", text(pay, R.id.tv_price));
        tap(pay, R.id.tv_zhifu);
        assertEquals("请选择支付方式", toast());
        payFromBalance(pay);
        // The booker has no balance, so payment fails and the booking stays unpaid.
        waitFor(() -> "余额不足".equals(toast()));
        assertFalse(server.state().bookingList().get(0).paid);
        assertEquals(1000, server.state().bookingList().get(0).fee);

        Activity self = open(GaorenYuYue_PhoneActivity.class, new Intent().putExtra("price", "50.00").putExtra("uid", "" + me.uid));
        // A contact of "1" passes the form; the server refuses because expert and booker are the
        // same user.
        fillForm(self, "问自己", "1", "说明");
        waitFor(() -> "不能预约自己".equals(toast()));
        // The refused self-booking stores nothing.
        assertEquals(1, server.state().bookingList().size());
    }

    // ---------------------------------------------------------------- bridesmaids and groomsmen

    @Test
    public void bridesmaidAndGroomsmanListsPagesLikesAndCostume() {
        // Kind "0" seeds a bridesmaid, kind "1" a groomsman.
        State.User fang = person(server, "13900000003", "小芳", null, "0");
        person(server, "13900000004", "小明", null, "1");
        State.User me = logIn("13800000002", "secret2");
        // Each fragment lists only its own kind.
        String women = texts(host(new BanNiangFragment()));
        assertTrue(women.contains("小芳") && !women.contains("小明"));
        String men = texts(host(new BanLangFragment()));
        assertTrue(men.contains("小明") && !men.contains("小芳"));

        Activity page = open(BanDetialActivity.class, new Intent().putExtra("uid", "" + fang.uid).putExtra("type", "0"));
        waitFor(() -> texts(page).contains("小芳"));
        // The height comes from the identity's "170"; this page adds cm, while the own-detail page
        // below shows it bare.
        assertEquals("身高  170cm", text(page, R.id.tv_shengao));
        assertEquals("￥200.00元", text(page, R.id.tv_price));
        // Liking toggles: the first tap shows 1赞 and records the viewer's uid, the second shows 0赞
        // and removes it.
        tap(page, R.id.linear_zan);
        waitFor(() -> "1赞".equals(text(page, R.id.tv_zan_num)));
        assertTrue(fang.likedBy.contains(me.uid));
        tap(page, R.id.linear_zan);
        waitFor(() -> "0赞".equals(text(page, R.id.tv_zan_num)));
        assertTrue(fang.likedBy.isEmpty());

        // her own page: liking herself fails
        logIn("13900000003", "secret1");
        Activity own = open(BanDetialActivity.class, new Intent().putExtra("uid", "" + fang.uid).putExtra("type", "0"));
        waitFor(() -> texts(own).contains("小芳"));
        tap(own, R.id.linear_zan);
        // Liking her own page is refused by the server.
        waitFor(() -> "点赞失败".equals(toast()));
        Activity mine = open(BanMineDetialActivity.class, null);
        waitFor(() -> texts(mine).contains("小芳"));
        assertEquals("170", text(mine, R.id.tv_shengao));

        // Costume 9001 exists on the server; id 1 does not.
        Activity costume = open(FuZhuangDetialActivity.class, new Intent().putExtra("id", "9001"));
        waitFor(() -> texts(costume).contains("中式礼服"));
        assertEquals("￥399.00", text(costume, R.id.tv_price));
        assertEquals("020-80000001", text(costume, R.id.tv_phone));
        open(FuZhuangDetialActivity.class, new Intent().putExtra("id", "1"));
        waitFor(() -> "服装不存在".equals(toast()));
    }

    @Test
    public void bridesmaidPageWithoutPhotosOrPerson() {
        State.User fang = person(server, "13900000003", "小芳", null, "0");
        // Without the photos entry the page still loads and shows her name.
        fang.identity.remove("photos");
        logIn("13800000002", "secret2");
        Activity page = open(BanDetialActivity.class, new Intent().putExtra("uid", "" + fang.uid).putExtra("type", "0"));
        waitFor(() -> texts(page).contains("小芳"));

        // an unknown person: the booking button opens nothing
        Activity unknown = open(BanDetialActivity.class, new Intent().putExtra("uid", "777").putExtra("type", "0"));
        waitFor(() -> "用户不存在".equals(toast()));
        tap(unknown, R.id.tv_yuyue);
        // For an unknown person the booking tap starts nothing.
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void bookBridesmaidFromHerPageAndSeeHerWorkFull() {
        State.User fang = person(server, "13900000003", "小芳", null, "0");
        State.User me = person(server, "13800000002", "李雇主", "12", null);
        logIn("13800000002", "secret1");
        // Credit 1000 so the 210 booking can be paid.
        server.state().addMoney(me.uid, "1000");
        Activity page = open(BanDetialActivity.class, new Intent().putExtra("uid", "" + fang.uid).putExtra("type", "0"));
        waitFor(() -> texts(page).contains("小芳"));
        tap(page, R.id.tv_yuyue);
        Activity form = next(page);
        assertTrue(form instanceof YuYueActivity);
        // The form's content comes prefilled with type and daily price.
        assertEquals("伴娘200.00元/天", text(form, R.id.et_yuyue_content));
        tap(form, R.id.tv_fabu);
        // Checks run agreement first, then date.
        assertEquals("请选择同意祝婚协议", toast());
        tap(form, R.id.img_xieyi);
        tap(form, R.id.tv_fabu);
        assertEquals("请选择预约日期", toast());
        assertTrue(server.state().bookingList().isEmpty());
        pick(form, R.id.linear_riqi);
        type(form, R.id.et_adress, "广州天河");
        type(form, R.id.et_need, "婚礼当天伴娘");
        // rated() must return before submitting, or the 5 % fee would be missing from the price.
        rated(form);
        tap(form, R.id.tv_fabu);
        Activity pay = nextWhenStarted(form);
        // 200.00 + 5 % = 210.00.
        assertEquals("￥210.00", text(pay, R.id.tv_price));
        payFromBalance(pay);
        assertTrue(nextWhenStarted(pay) instanceof YuYueSuccessActivity);
        State.Booking b = server.state().bookingList().get(0);
        assertEquals(Arrays.asList("伴娘200.00元/天", "广州天河", "婚礼当天伴娘", me.uid, fang.uid, true),
                Arrays.asList(b.title, b.address, b.remark, b.uid, b.expertId, b.paid));
        // 1000 − 210 = 790.00.
        assertEquals("790.00", server.state().balance(me.uid));

        // The summary and pictures are set on the stored booking directly; her reloaded page lists
        // them as her work.
        b.summary = "婚礼顺利";
        b.summaryPics = Arrays.asList("/img/w1.png", "/img/w2.png");
        Activity again = open(BanDetialActivity.class, new Intent().putExtra("uid", "" + fang.uid).putExtra("type", "0"));
        waitFor(() -> texts(again).contains("婚礼顺利"));
        ListView work = again.findViewById(R.id.listview_dongtai);
        // The first entry after the headers is that booking, with its picture grid.
        GridView pics = itemView(work, work.getHeaderViewsCount()).findViewById(R.id.gridview);
        // Tapping picture 1 opens the viewer at position "1" with full urls built from server url
        // + path.
        itemView(pics, 1).performClick();
        Intent full = shadowOf(again).getNextStartedActivity();
        assertEquals(ViewPagerImageViewActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("1", full.getStringExtra("position"));
        assertEquals(server.url() + "/img/w2.png", ((List<?>) full.getSerializableExtra("mList")).get(1));

        // logged out the booking button asks to log in; without an approved identity it asks for one
        SharedPreferenceUtil.setInfoToShared(SPConstans.authed, "0");
        // authed "0" sends the booking tap to ShiMingActivity.
        Activity other = open(YuYueActivity.class, new Intent().putExtra("uid", "" + fang.uid).putExtra("type", "0").putExtra("price", "200.00"));
        tap(other, R.id.tv_fabu);
        assertEquals(ShiMingActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        // Clearing the login sends the booking tap on the earlier page to LoginActivity.
        LoginManager.getInstance().clearLoginInfo(again);
        tap(again, R.id.tv_yuyue);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /** An approved person: an expert of category cid, or with kind "0"/"1" a bridesmaid/groomsman with two photos. */
    static State.User person(Server server, String phone, String name, String cid, String kind) {
        // Every seeded person gets password secret1.
        State.User u = server.state().addUser(phone, "secret1", name);
        Map<String, String> f = new HashMap<>();
        f.put("username", name);
        f.put("describe", name + "的介绍");
        // With kind null the person is an expert of cid; otherwise sex equals kind, so "0" seeds a
        // woman.
        if (kind == null) {
            f.put("c_id", cid);
        } else {
            // photos holds two comma-separated paths derived from the phone.
            f.putAll(Map.of("auth_user_type", kind, "sex", kind, "birth", "1995-01-01", "height", "170", "weight", "55",
                    "photos", "/img/a" + phone + ".png,/img/b" + phone + ".png"));
        }
        u.identity = f;
        u.headimg = "/img/head" + phone + ".png";
        u.userType = -2;
        // Approval comes after the identity is stored on the user.
        server.state().approve(u.uid);
        return u;
    }

    /** A list fragment in a bare activity, once its first page is shown. */
    private Activity host(Fragment fragment) {
        FragmentActivity activity = open(FragmentActivity.class, null);
        // commitNow attaches the fragment's view at once, so the list can be found right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = activity.findViewById(R.id.xListView);
        // More than two entries means at least one row beyond the two extra entries.
        waitFor(() -> list.getAdapter().getCount() > 2);
        return activity;
    }

    /** Waits for the form's /getRates answer (its serviceFee). */
    private void rated(Activity form) {
        waitFor(() -> {
            try {
                // serviceFee is read by reflection because the form does not expose it; it turns
                // positive once the rate reply arrives.
                java.lang.reflect.Field fee = form.getClass().getDeclaredField("serviceFee");
                fee.setAccessible(true);
                return fee.getDouble(form) > 0;
            } catch (ReflectiveOperationException e) {
                // A missing or unreadable field fails the test at once instead of waiting.
                throw new AssertionError(e);
            }
        });
    }

    private void fillForm(Activity form, String title, String contact, String text) {
        // The order matches the form's checks: title, contact, date, then description.
        type(form, R.id.et_biaoti, title);
        type(form, R.id.et_lianxi, contact);
        pick(form, R.id.linear_riqi);
        type(form, R.id.tv_miaoshu, text);
        tap(form, R.id.tv_fabu);
    }

    private void payFromBalance(Activity pay) {
        assertTrue(pay instanceof ZhiFuActivity);
        waitFor(() -> pay.findViewById(R.id.linear_yue).getVisibility() == View.VISIBLE);
        tap(pay, R.id.linear_yue);
        tap(pay, R.id.tv_zhifu);
    }

    /** The "add" tile → 相册 → a picture comes back and is uploaded. */
    private void addPicture(Activity form) throws Exception {
        GridView pics = form.findViewById(R.id.gridview_pic);
        Intent gallery = openGallery(form);
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        // Two entries are the add tile plus one picture, so this helper fits only a grid holding
        // no picture yet.
        waitFor(() -> pics.getAdapter().getCount() == 2);
    }

    /** The "add" tile → 相册: the gallery request the form sent. */
    private Intent openGallery(Activity form) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        GridView pics = form.findViewById(R.id.gridview_pic);
        // Tile 0 opens the picker popup, whose 相册 entry starts the gallery for a result.
        pics.performItemClick(pics.getChildAt(0), 0, 0);
        popup().getContentView().findViewById(R.id.tv_xiangche).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        // The same start is also queued as a plain started activity; draining it keeps later
        // next() calls from returning the gallery.
        shadowOf(form).getNextStartedActivity();
        return gallery;
    }

    private void pick(Activity activity, int id) {
        tap(activity, id);
        // The date wheel is confirmed at once, without settling network replies first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int sexIcon(Activity page) {
        // Returns the resource id the sex icon's drawable was created from.
        return shadowOf(((ImageView) page.findViewById(R.id.img_sex)).getDrawable()).getCreatedFromResId();
    }

    static PopupWindow popup() {
        // The latest popup window of the whole application, not of one activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** What a person sees: the texts of the shown views. */
    static String texts(Activity activity) {
        // A visible row with TextViews "张高人" and "50" gives "[张高人][50]", so contains() checks what
        // a person sees.
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not VISIBLE contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the given text exactly;
     * null if none.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row or tile that shows the text, as a person would. */
    static void click(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            // An adapter row is tapped as an item click with its position and item id.
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
        // Running the main looper lets the tap's effects, such as a started activity, take place
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
