/*
 * Drives the profile screens under Robolectric against a local test server, then checks both what
 * the screens show and the fields stored on the server's State.User. The helpers stand in for a
 * person: they open the photo sheet and relay a generated picture through CameraActivity, tap
 * wheel rows by touch position, and confirm loop-view dialogs. The main looper is paused, so the
 * helpers advance it by hand to let posted frames, uploads and scroll animations run. Each test
 * logs in first, because later assertions read that user's record after the screens submit.
 */
package com.ralrirex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.ui.ChengweiBanNiangActivity;
import com.ralrirex.ui.ChengweiBanNiangActivity2;
import com.ralrirex.ui.ChengweiBanNiangActivity3;
import com.ralrirex.ui.ChengweigaorenActivity;
import com.ralrirex.ui.ChengweigaorenSuccessActivity;
import com.ralrirex.ui.CommitSucessActivity;
import com.ralrirex.ui.FenleiDetialActivity;
import com.ralrirex.ui.MainActivity;
import com.ralrirex.ui.ModifyActivity;
import com.ralrirex.ui.PersonInfoActivity;
import com.ralrirex.ui.SelectShenFenActivity;
import com.ralrirex.ui.ShiMingActivity;
import com.ralrirex.util.loopview.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import server.State;

/** Person info, real-name authentication, become an expert, become a bridesmaid/groomsman. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    /**
     * ARGB colour painted over the whole test bitmap, so reading this value back from an image
     * view shows that the returned picture is on screen.
     */
    private static final int BLUE = 0xFF3366CC;

    @Before
    public void grantCameraAndStorage() {
        // Granted before every test, because each picture flow here expects CameraActivity to
        // start a system pick or capture intent at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Frames run as time passes (Picasso's fit() and the wheels' scrolling wait for them). */
    private static void passTime(int millis) {
        // idleFor moves the paused looper's clock forward and runs every task that falls due in
        // that time; a plain idle() would run only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The image view shows the blue picture that pickPicture hands back, not a placeholder. */
    private static boolean showsPicture(Activity a, int id) {
        // A short wait lets posted image-loading work finish before the drawable is read.
        passTime(20);
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // Pixel (10, 10) lies inside the 40×40 picture, so a non-bitmap placeholder or a bitmap of
        // another colour fails the check.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(10, 10) == BLUE;
    }

    /** The photo sheet is open: 相册 (or 拍照) → CameraActivity asks the system → a blue picture comes back to the screen. */
    private Activity choosePicture(Activity screen, boolean camera, boolean chosen) throws Exception {
        // The sheet is the most recently shown popup, so the caller must already have tapped the
        // view that opens it.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_photo is the camera entry and tv_xiangche the album entry.
        sheet.getContentView().findViewById(camera ? R.id.tv_photo : R.id.tv_xiangche).performClick();
        Activity cameraActivity = next(screen);
        // The first start-for-result on CameraActivity is the request to the system, and it is
        // kept to build the reply.
        Intent asked = shadowOf(cameraActivity).getNextStartedActivityForResult().intent;
        // Also consumes the same start from the plain started-activity queue, so a later
        // getNextStartedActivity on this activity does not return it.
        shadowOf(cameraActivity).getNextStartedActivity();
        // Camera must ask for ACTION_IMAGE_CAPTURE and the album for ACTION_PICK; any other action
        // fails the test here.
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, asked.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(BLUE);
        Intent answer = new Intent();
        // A capture reply carries the bitmap itself in the "data" extra, while a pick reply
        // carries a Uri, so the two paths build different answers.
        if (camera) {
            answer.putExtra("data", picture);
        } else {
            // The picked picture has to exist as a real file for the Uri to resolve, so it is
            // written into the screen's cache directory; PNG is lossless, so the quality argument
            // of 100 has no effect.
            File file = File.createTempFile("pick", ".png", screen.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            answer.setData(Uri.fromFile(file));
        }
        // With chosen false the same answer is sent with RESULT_CANCELED, standing in for a person
        // who backs out of the system screen.
        shadowOf(cameraActivity).receiveResult(asked, chosen ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
        // CameraActivity must finish after it relays the result, whether the pick was kept or
        // cancelled.
        assertTrue(cameraActivity.isFinishing());
        // Clears earlier toasts so that pickPicture's wait for "上传成功" cannot be satisfied by a
        // toast left over from before.
        ShadowToast.reset();
        // Stands in for the framework: CameraActivity's result code and intent are delivered to
        // the screen, keyed by the screen's own start-for-result intent.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(cameraActivity).getResultCode(), shadowOf(cameraActivity).getResultIntent());
        return cameraActivity;
    }

    /**
     * Returns only after the "上传成功" toast, so callers can rely on the upload having reached the
     * server.
     */
    private void pickPicture(Activity screen, boolean camera) throws Exception {
        choosePicture(screen, camera, true);
        waitFor(() -> ShadowToast.showedToast("上传成功"));
    }

    /** A person taps the row that many rows below the middle of a wheel; it scrolls there and reports it. */
    private static void tapRow(LoopView wheel, int rows) {
        // Lets the wheel lay out first, so that getWidth and getHeight are not zero.
        passTime(50);
        // The wheel is treated as seven equal rows around its middle; on a wheel 700 px tall, rows
        // = 1 gives y = 350 + 100 = 450, one row below the centre.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap rather than a drag or fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A full second lets the wheel's scroll animation settle and report the newly selected
        // row.
        passTime(1000);
    }

    /** The bottom wheel (WheelUtil) is open: tap a row, then 确定. */
    private static void wheel(int rows) {
        // Child 1 of the popup content is the LoopView; child 0 is a header row whose child at
        // index 2 is the 确定 button clicked below.
        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow((LoopView) content.getChildAt(1), rows);
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
        // Runs the callbacks that the confirm click posted, so the screen shows the chosen value
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A loopview dialog is open: 确定 on what it shows (the city dialog first loads the cities, then shows 上海). */
    private void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the city dialog has a loop_city wheel; other loop-view dialogs are confirmed at
        // once, on whatever they show by default.
        if (dialog.findViewById(R.id.loop_city) != null) {
            // Province index 1 is reached only after the cities load, so confirming after this
            // wait picks 上海 rather than whatever showed first.
            waitFor(() -> ((LoopView) dialog.findViewById(R.id.loop_province)).getSelectedItem() == 1);
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens MainActivity and taps the given tab id; the caller gets the activity back to inspect
     * that tab.
     */
    private MainActivity tab(int id) {
        MainActivity main = open(MainActivity.class, null);
        tap(main, id);
        return main;
    }

    private Activity personInfo() {
        // rl_wd is the tab that holds the tv_edit entry, and the screen that entry starts is
        // returned.
        MainActivity main = tab(R.id.rl_wd);
        tap(main, R.id.tv_edit);
        return next(main);
    }

    // ---------------------------------------------------------------- person info
    @Test
    public void personInfoChangesAreStoredAndShownAfterReopening() throws Exception {
        // The returned record is the server's copy of this user, so the closing assertions prove
        // what was stored rather than what was shown.
        State.User u = logIn("13800000010", "secret10");
        Activity info = personInfo();
        // "0分" appears only once the profile request has answered, so the name read next comes
        // from loaded data.
        waitFor(() -> text(info, R.id.tv_pingfen).equals("0分"));
        assertEquals(u.nickname, text(info, R.id.tv_name));

        tap(info, R.id.linear_nickname);
        Activity modify = next(info);
        assertEquals(u.nickname, modify.getIntent().getStringExtra("nickname"));
        type(modify, R.id.et_name, "新名字");
        tap(modify, R.id.tv_change);
        // ModifyActivity returns its result on finishing; the lines below hand that result to the
        // info screen because nothing else would deliver it.
        waitFor(modify::isFinishing);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("新名字", text(info, R.id.tv_name));

        tap(info, R.id.linear_sex);
        // One row below the middle picks 女, which is stored as sex 0.
        wheel(1);
        waitFor(() -> text(info, R.id.tv_sex).equals("女"));
        tap(info, R.id.linear_city);
        // The city dialog confirms 上海, which the server stores as cityId 201.
        confirmDialog();
        assertEquals("上海", text(info, R.id.tv_city));
        waitFor(() -> "所在城市修改成功".equals(toast()));

        tap(info, R.id.linear_head);
        pickPicture(info, false);
        waitFor(() -> "头像修改成功".equals(toast()));
        waitFor(() -> showsPicture(info, R.id.img_head));
        assertEquals("新名字", u.nickname);
        assertEquals(0, u.sex);
        assertEquals(201, u.cityId);
        assertTrue(u.headimg.startsWith(server.url() + "/files/"));

        // Opening a fresh info screen reloads everything from the server, which shows that the
        // changes were persisted and not just shown.
        Activity again = personInfo();
        assertEquals("新名字", text(again, R.id.tv_name));
        assertEquals("女", text(again, R.id.tv_sex));
        waitFor(() -> showsPicture(again, R.id.img_head));
    }

    @Test
    public void emptyNicknameAndACanceledPictureSendNothing() throws Exception {
        State.User u = logIn("13800000020", "secret20");
        Activity modify = open(ModifyActivity.class, new Intent().putExtra("nickname", u.nickname));
        // Nothing was typed, so the nickname is empty; the screen refuses it with a toast and
        // stays open.
        tap(modify, R.id.tv_change);
        assertEquals("请输入昵称", toast());
        assertFalse(modify.isFinishing());
        assertEquals("用户0020", u.nickname);

        Activity info = open(PersonInfoActivity.class, null);
        tap(info, R.id.linear_head);
        // The pick is cancelled, so no upload should start.
        choosePicture(info, false, false);
        // Half a second gives any stray upload time to land, so an empty headimg and no toast show
        // that nothing was sent.
        passTime(500);
        assertEquals("", u.headimg);
        assertNull(toast());
    }

    // ---------------------------------------------------------------- real-name authentication
    @Test
    public void realNameGoesToReviewAndShowsAfterApproval() throws Exception {
        State.User u = logIn("13800000011", "secret11");
        Activity shiming = open(ShiMingActivity.class, null);
        type(shiming, R.id.et_name, "张三");
        type(shiming, R.id.et_card, "11010519900307001X");
        tap(shiming, R.id.img_card);
        // Camera path: the ID card picture comes back as an extra bitmap rather than a file.
        pickPicture(shiming, true);
        tap(shiming, R.id.tv_tijiao);
        waitFor(shiming::isFinishing);
        assertEquals("信息审核中", toast());
        assertEquals("张三", u.realName.get("username"));
        assertEquals("11010519900307001X", u.realName.get("id_card"));
        assertTrue(u.realName.get("id_img").startsWith(server.url() + "/files/"));
        // Employer value 2 marks a pending review; approve moves it to 1.
        assertEquals(2, u.employer);

        server.state().approve(u.uid);
        assertEquals(1, u.employer);
        // Logging in again refreshes the stored user info, so the personal screen can show the
        // approved real name.
        logIn("13800000011", "secret11");
        assertEquals("张三", text(personInfo(), R.id.tv_realname));
    }

    @Test
    public void realNameChecksItsFieldsThenTheServersIdRuleAndPendingReview() throws Exception {
        State.User u = logIn("13800000021", "secret21");
        Activity shiming = open(ShiMingActivity.class, null);
        tap(shiming, R.id.tv_tijiao);
        assertEquals("请输入姓名", toast());
        type(shiming, R.id.et_name, "张三");
        // "12345" passes the local checks, which look at the name and then the picture, so the ID
        // format is only rejected later by the server's answer.
        type(shiming, R.id.et_card, "12345");
        tap(shiming, R.id.tv_tijiao);
        assertEquals("请上传身份证图片", toast());
        assertNull(u.realName);

        tap(shiming, R.id.img_card);
        pickPicture(shiming, false);
        tap(shiming, R.id.tv_tijiao);
        // Rejected by the server after the upload, and the screen stays open for a correction.
        waitFor(() -> "请输入正确的身份证号".equals(toast()));
        assertFalse(shiming.isFinishing());
        type(shiming, R.id.et_card, "110105199003070021");
        tap(shiming, R.id.tv_tijiao);
        waitFor(shiming::isFinishing);

        // The first submission is now pending, so an identical second one is refused with the
        // pending-review toast and the screen stays open.
        Activity second = open(ShiMingActivity.class, null);
        type(second, R.id.et_name, "张三");
        type(second, R.id.et_card, "110105199003070021");
        tap(second, R.id.img_card);
        pickPicture(second, false);
        tap(second, R.id.tv_tijiao);
        waitFor(() -> "您的实名认证正在审核中".equals(toast()));
        assertFalse(second.isFinishing());
    }

    // ---------------------------------------------------------------- become an expert
    @Test
    public void becomeAnExpertThenEditWhatWasSubmitted() throws Exception {
        State.User u = logIn("13800000012", "secret12");
        MainActivity main = tab(R.id.rl_jxz);
        // A user with no expert identity sees the apply label, and tapping it opens the
        // application form.
        assertEquals("申请成为高人", text(main, R.id.tv_gaoren));
        tap(main, R.id.tv_gaoren);
        Activity form = next(main);
        assertTrue(form instanceof ChengweigaorenActivity);
        type(form, R.id.et_biaoti, "李四");
        tap(form, R.id.linear_sex);
        // The middle row is picked, and it is stored as sex "1" (asserted below).
        wheel(0);
        tap(form, R.id.linear_city);
        confirmDialog();
        tap(form, R.id.linear_age);
        confirmDialog();
        tap(form, R.id.linear_hangye);
        // Two rows below the middle gives 技术开发, stored as c_id "3".
        wheel(2);
        assertEquals("技术开发", text(form, R.id.tv_hangye));
        type(form, R.id.tv_miaoshu, "十年网站开发经验");
        type(form, R.id.tv_liyou, "想接开发的单");
        tap(form, R.id.tv_fabu);
        waitFor(form::isFinishing);
        assertTrue(next(form) instanceof ChengweigaorenSuccessActivity);
        Map<String, String> f = u.identity;
        assertEquals("李四", f.get("username"));
        assertEquals("1", f.get("sex"));
        assertEquals("201", f.get("city"));
        assertEquals("3", f.get("c_id"));
        assertEquals("十年网站开发经验", f.get("describe"));
        assertEquals("想接开发的单", f.get("describe_val"));
        // authed 2 marks the expert application as pending.
        assertEquals(2, u.authed);

        Activity info = personInfo();
        tap(info, R.id.linear_change_info);
        Activity change = next(info);
        // The edit screen loads the submitted data; waiting for the city shows the load has
        // finished before the birth date is compared.
        waitFor(() -> text(change, R.id.tv_city).equals("上海"));
        String birth = f.get("birth");
        assertEquals(birth, text(change, R.id.tv_shengri));
        tap(change, R.id.linear_shengri);
        // One row below on the year wheel moves the year up by one; for example, a stored birth of
        // 1990-05-06 must become 1991-05-06, which the assertion after submitting checks.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.loop_year), 1);
        confirmDialog();
        tap(change, R.id.linear_shengao);
        confirmDialog();
        tap(change, R.id.linear_dangqi);
        confirmDialog();
        GridView grid = change.findViewById(R.id.gridview);
        // The first grid cell opens the photo sheet; after the upload the adapter count grows to
        // 2.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture(change, false);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        tap(change, R.id.tv_next);
        waitFor(change::isFinishing);
        assertEquals("资料修改成功", toast());
        int year = Integer.parseInt(birth.substring(0, 4));
        assertEquals((year + 1) + birth.substring(4), f.get("birth"));
        assertEquals("180", f.get("height"));
        assertEquals("2", f.get("part_time"));
        assertTrue(f.get("photos").startsWith(server.url() + "/files/"));
        assertEquals("201", f.get("city"));
    }

    @Test
    public void expertFormChecksItsFieldsAndTheTabFollowsTheReview() throws Exception {
        State.User u = logIn("13800000022", "secret22");
        Activity form = open(ChengweigaorenActivity.class, null);
        tap(form, R.id.tv_fabu);
        assertEquals("请输入您的姓名", toast());
        type(form, R.id.et_biaoti, "李四");
        tap(form, R.id.tv_fabu);
        assertEquals("请选择性别", toast());
        assertNull(u.identity);

        // Puts the user straight into pending review without using the form; the fresh login lets
        // the app read this state.
        u.identity = new java.util.HashMap<>();
        u.authed = 2;
        u.userType = -2;
        logIn("13800000022", "secret22");
        MainActivity main = tab(R.id.rl_jxz);
        assertEquals("审核中", text(main, R.id.tv_gaoren));
        tap(main, R.id.tv_gaoren);
        assertEquals("您的高人认证正在审核中", toast());
        // While under review the tab only shows a toast and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        server.state().approve(u.uid);
        logIn("13800000022", "secret22");
        MainActivity after = tab(R.id.rl_jxz);
        // After approval the label changes and the tap opens the user's own detail page, with the
        // uid passed as a string.
        assertEquals("我的主页", text(after, R.id.tv_gaoren));
        tap(after, R.id.tv_gaoren);
        Intent own = shadowOf(after).getNextStartedActivity();
        assertEquals(FenleiDetialActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("" + u.uid, own.getStringExtra("uid"));
    }

    // ---------------------------------------------------------------- become a bridesmaid or groomsman
    @Test
    public void becomeABridesmaidInThreeSteps() throws Exception {
        State.User u = logIn("13800000013", "secret13");
        Activity choose = open(SelectShenFenActivity.class, null);
        // linear_banniang leads to the bridesmaid steps, and the stored auth_user_type for them is
        // "0".
        tap(choose, R.id.linear_banniang);
        Activity step1 = next(choose);
        assertEquals("成为伴娘1-3", text(step1, R.id.tv_title));
        // The agreement must be ticked first; eachStepStopsOnWhatIsMissing shows step 1 refusing
        // to go on without it.
        tap(step1, R.id.img_xieyi);
        // Each row opens a loop dialog that is confirmed at its default, which gives the stored
        // height 180, weight 65, city 201 and part_time 2.
        for (int row : new int[]{R.id.linear_shengri, R.id.linear_shengao, R.id.linear_tizhong, R.id.linear_city, R.id.linear_dangqi}) {
            tap(step1, row);
            confirmDialog();
        }
        tap(step1, R.id.img_wx_card);
        pickPicture(step1, false);
        tap(step1, R.id.tv_next);
        Activity step2 = next(step1);
        assertEquals("成为伴娘2-3", text(step2, R.id.tv_title));
        tap(step2, R.id.headimg);
        pickPicture(step2, false);
        GridView grid = step2.findViewById(R.id.gridview);
        // The first grid cell adds a life photo, this time through the camera path.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture(step2, true);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        tap(step2, R.id.tv_next);
        Activity step3 = next(step2);
        type(step3, R.id.et_name, "王五");
        type(step3, R.id.et_card, "110105199003070021");
        tap(step3, R.id.img_card);
        pickPicture(step3, false);
        tap(step3, R.id.img_card2);
        pickPicture(step3, true);
        tap(step3, R.id.tv_tijiao);
        waitFor(step3::isFinishing);
        assertTrue(next(step3) instanceof CommitSucessActivity);
        // Submitting the last step finishes the whole chain back to the type chooser.
        assertTrue(step1.isFinishing() && step2.isFinishing() && choose.isFinishing());

        Map<String, String> f = u.identity;
        assertEquals("0", f.get("auth_user_type"));
        assertEquals("180", f.get("height"));
        assertEquals("65", f.get("weight"));
        assertEquals("201", f.get("city"));
        assertEquals("2", f.get("part_time"));
        assertEquals("王五", f.get("username"));
        assertEquals("110105199003070021", f.get("id_card"));
        for (String pic : new String[]{"wechat_img", "real_headimg", "photos", "id_img", "id_img2"}) {
            assertTrue(pic, f.get(pic).startsWith(server.url() + "/files/"));
        }
        // userType -2 marks the application as pending; approve moves it to 0.
        assertEquals(-2, u.userType);
        server.state().approve(u.uid);
        assertEquals(0, u.userType);
    }

    @Test
    public void eachStepStopsOnWhatIsMissing() throws Exception {
        State.User u = logIn("13800000023", "secret23");
        // The extra "1" selects the groomsman variant, as the title shows.
        Activity step1 = open(ChengweiBanNiangActivity.class, new Intent().putExtra("auth_user_type", "1"));
        assertEquals("成为伴郎1-3", text(step1, R.id.tv_title));
        tap(step1, R.id.tv_next);
        // The agreement is checked before any field, and the birth date comes next.
        assertEquals("请选择同意祝婚雇佣协议", toast());
        tap(step1, R.id.img_xieyi);
        tap(step1, R.id.tv_next);
        assertEquals("请选择出生日期", toast());
        assertNull(shadowOf(step1).getNextStartedActivity());

        Activity step2 = open(ChengweiBanNiangActivity2.class, new Intent().putExtra("auth_user_type", "1"));
        tap(step2, R.id.tv_next);
        // Step 2 checks the real portrait before the life photos.
        assertEquals("请上传真实头像", toast());
        tap(step2, R.id.headimg);
        pickPicture(step2, false);
        tap(step2, R.id.tv_next);
        assertEquals("请上传生活照", toast());
        assertNull(shadowOf(step2).getNextStartedActivity());

        Activity step3 = open(ChengweiBanNiangActivity3.class, new Intent().putExtra("auth_user_type", "1"));
        type(step3, R.id.et_name, "赵六");
        type(step3, R.id.et_card, "110105199003070013");
        tap(step3, R.id.img_card);
        pickPicture(step3, false);
        tap(step3, R.id.tv_tijiao);
        // Step 3 with name, ID and front picture but no back picture is stopped at the back
        // picture.
        assertEquals("请上传身份证反面照片", toast());
        passTime(500);
        // Even after half a second nothing is stored, so the refusal happened before any
        // submission.
        assertNull(u.identity);
    }
}
