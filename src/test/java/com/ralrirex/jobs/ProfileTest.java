package com.ralrirex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.ui.ChengweigaorenSuccessActivity;
import com.ralrirex.ui.CommitSucessActivity;
import com.ralrirex.ui.MainActivity;
import com.ralrirex.ui.ShiMingActivity;
import com.ralrirex.util.loopview.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

import server.State;

/** Jobs 10 to 13: person info, real-name authentication, become an expert, become a bridesmaid/groomsman. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    @Before
    public void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/i9-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen's photo sheet is open: a person takes 相册 (or 拍照), CameraActivity asks the system, a picture comes back. */
    private void pickPicture(Activity screen, boolean camera) throws Exception {
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(camera ? R.id.tv_photo : R.id.tv_xiangche).performClick();
        Activity cameraActivity = next(screen);
        Intent asked = shadowOf(cameraActivity).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        Intent answer = new Intent();
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            answer.putExtra("data", picture);
        } else {
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            File file = File.createTempFile("pick", ".png", screen.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            answer.setData(Uri.fromFile(file));
        }
        shadowOf(cameraActivity).receiveResult(asked, Activity.RESULT_OK, answer);
        assertTrue(cameraActivity.isFinishing());
        ShadowToast.reset();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(cameraActivity).getResultCode(), shadowOf(cameraActivity).getResultIntent());
        waitFor(() -> ShadowToast.showedToast("上传成功"));
    }

    /** The image view shows the picked picture (its colour), not a placeholder. Frames run as time passes (Picasso's fit() waits for one). */
    private static boolean shows(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(10, 10) == 0xFF3366CC;
    }

    /** A bottom wheel (WheelUtil) is open: scroll to the position and confirm. */
    private void wheel(int position) {
        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((LoopView) content.getChildAt(1)).setCurrentPosition(position);
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A loopview dialog is open: confirm what it shows (the city dialog first loads the cities: 上海 shows). */
    private void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        LoopView province = dialog.findViewById(R.id.loop_province);
        if (dialog.findViewById(R.id.loop_city) != null) {
            waitFor(() -> province.getSelectedItem() == 1);
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity myTab() {
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.rl_wd);
        return main;
    }

    // ---------------------------------------------------------------- job 10
    @Test
    public void personInfoChangesAreStoredAndShownAfterReopening() throws Exception {
        State.User u = logIn("13800000010", "secret10");
        System.out.println("T1 " + System.currentTimeMillis());
        Activity main = myTab();
        System.out.println("T2 " + System.currentTimeMillis());
        tap(main, R.id.tv_edit);
        System.out.println("T3 " + System.currentTimeMillis());
        Activity info = next(main);
        System.out.println("T4 " + System.currentTimeMillis());
        waitFor(() -> text(info, R.id.tv_pingfen).equals("0分"));
        System.out.println("T5 " + System.currentTimeMillis());
        assertEquals(u.nickname, text(info, R.id.tv_name));
        System.out.println("T6 " + System.currentTimeMillis());

        tap(info, R.id.linear_nickname);
        System.out.println("T8 " + System.currentTimeMillis());
        Activity modify = next(info);
        System.out.println("T9 " + System.currentTimeMillis());
        type(modify, R.id.et_name, "新名字");
        System.out.println("T10 " + System.currentTimeMillis());
        tap(modify, R.id.tv_change);
        System.out.println("T11 " + System.currentTimeMillis());
        waitFor(modify::isFinishing);
        System.out.println("T12 " + System.currentTimeMillis());
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        System.out.println("T14 " + System.currentTimeMillis());
        assertEquals("新名字", text(info, R.id.tv_name));
        System.out.println("T15 " + System.currentTimeMillis());

        tap(info, R.id.linear_sex);
        System.out.println("T17 " + System.currentTimeMillis());
        wheel(1);
        System.out.println("T18 " + System.currentTimeMillis());
        waitFor(() -> text(info, R.id.tv_sex).equals("女"));
        System.out.println("T19 " + System.currentTimeMillis());
        tap(info, R.id.linear_city);
        System.out.println("T20 " + System.currentTimeMillis());
        confirmDialog();
        System.out.println("T21 " + System.currentTimeMillis());
        assertEquals("上海", text(info, R.id.tv_city));
        System.out.println("T22 " + System.currentTimeMillis());
        waitFor(() -> "所在城市修改成功".equals(toast()));
        System.out.println("T23 " + System.currentTimeMillis());

        tap(info, R.id.linear_head);
        System.out.println("T25 " + System.currentTimeMillis());
        pickPicture(info, false);
        System.out.println("T26 " + System.currentTimeMillis());
        waitFor(() -> "头像修改成功".equals(toast()));
        System.out.println("T27 " + System.currentTimeMillis());
        assertEquals("新名字", u.nickname);
        System.out.println("T28 " + System.currentTimeMillis());
        assertEquals(0, u.sex);
        System.out.println("T29 " + System.currentTimeMillis());
        assertEquals(201, u.cityId);
        System.out.println("T30 " + System.currentTimeMillis());
        assertTrue(u.headimg.startsWith(server.url() + "/files/"));
        System.out.println("T31 " + System.currentTimeMillis());

        Activity again = open(com.ralrirex.ui.PersonInfoActivity.class, null);
        System.out.println("T33 " + System.currentTimeMillis());
        assertEquals("新名字", text(again, R.id.tv_name));
        System.out.println("T34 " + System.currentTimeMillis());
        assertEquals("女", text(again, R.id.tv_sex));
        System.out.println("T35 " + System.currentTimeMillis());
        waitFor(() -> shows(again, R.id.img_head));
        System.out.println("T36 " + System.currentTimeMillis());
        assertTrue(shows(info, R.id.img_head));
        System.out.println("T37 " + System.currentTimeMillis());
        shot(again, "info-again");
        System.out.println("T38 " + System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- job 11
    @Test
    public void realNameGoesToReviewAndShowsAfterApproval() throws Exception {
        State.User u = logIn("13800000011", "secret11");
        Activity shiming = open(ShiMingActivity.class, null);
        type(shiming, R.id.et_name, "张三");
        type(shiming, R.id.et_card, "11010519900307001X");
        tap(shiming, R.id.img_card);
        pickPicture(shiming, true);
        shot(shiming, "shiming");
        tap(shiming, R.id.tv_tijiao);
        waitFor(shiming::isFinishing);
        assertEquals("信息审核中", toast());
        assertEquals("张三", u.realName.get("username"));
        assertEquals("11010519900307001X", u.realName.get("id_card"));
        assertTrue(u.realName.get("id_img").startsWith(server.url() + "/files/"));
        assertEquals(2, u.employer);

        server.state().approve(u.uid);
        assertEquals(1, u.employer);
        logIn("13800000011", "secret11");
        Activity main = myTab();
        tap(main, R.id.tv_edit);
        Activity info = next(main);
        assertEquals("张三", text(info, R.id.tv_realname));
        shot(info, "info-realname");
    }

    // ---------------------------------------------------------------- job 12
    @Test
    public void becomeAnExpertThenEditTheProfile() throws Exception {
        State.User u = logIn("13800000012", "secret12");
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.rl_jxz);
        tap(main, R.id.tv_gaoren);
        Activity form = next(main);
        type(form, R.id.et_biaoti, "李四");
        tap(form, R.id.linear_sex);
        wheel(0);
        tap(form, R.id.linear_city);
        confirmDialog();
        tap(form, R.id.linear_age);
        confirmDialog();
        tap(form, R.id.linear_hangye);
        wheel(2);
        type(form, R.id.tv_miaoshu, "十年平面设计经验");
        type(form, R.id.tv_liyou, "想接设计的单");
        shot(form, "expert");
        tap(form, R.id.tv_fabu);
        waitFor(form::isFinishing);
        assertTrue(next(form) instanceof ChengweigaorenSuccessActivity);
        assertEquals("3", u.identity.get("c_id"));
        assertEquals("201", u.identity.get("city"));
        assertEquals("1", u.identity.get("sex"));
        assertEquals(2, u.authed);

        Activity main2 = myTab();
        tap(main2, R.id.tv_edit);
        Activity info = next(main2);
        tap(info, R.id.linear_change_info);
        Activity change = next(info);
        waitFor(() -> text(change, R.id.tv_city).equals("上海"));
        assertEquals(u.identity.get("birth"), text(change, R.id.tv_shengri));
        tap(change, R.id.linear_shengao);
        confirmDialog();
        tap(change, R.id.linear_dangqi);
        confirmDialog();
        GridView grid = change.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture(change, false);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        shot(change, "expert-change");
        tap(change, R.id.tv_next);
        waitFor(change::isFinishing);
        assertEquals("资料修改成功", toast());
        assertEquals("180", u.identity.get("height"));
        assertEquals("2", u.identity.get("part_time"));
        assertTrue(u.identity.get("photos").startsWith(server.url() + "/files/"));
        assertEquals("201", u.identity.get("city"));
    }

    // ---------------------------------------------------------------- job 13
    @Test
    public void becomeABridesmaidInThreeSteps() throws Exception {
        State.User u = logIn("13800000013", "secret13");
        Activity choose = open(com.ralrirex.ui.SelectShenFenActivity.class, null);
        tap(choose, R.id.linear_banniang);
        Activity step1 = next(choose);
        assertEquals("成为伴娘1-3", text(step1, R.id.tv_title));
        tap(step1, R.id.img_xieyi);
        tap(step1, R.id.linear_shengri);
        confirmDialog();
        tap(step1, R.id.linear_shengao);
        confirmDialog();
        tap(step1, R.id.linear_tizhong);
        confirmDialog();
        tap(step1, R.id.linear_city);
        confirmDialog();
        tap(step1, R.id.linear_dangqi);
        confirmDialog();
        tap(step1, R.id.img_wx_card);
        pickPicture(step1, false);
        shot(step1, "bride1");
        tap(step1, R.id.tv_next);
        Activity step2 = next(step1);
        assertEquals("成为伴娘2-3", text(step2, R.id.tv_title));
        tap(step2, R.id.headimg);
        pickPicture(step2, false);
        GridView grid = step2.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture(step2, true);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        shot(step2, "bride2");
        tap(step2, R.id.tv_next);
        Activity step3 = next(step2);
        type(step3, R.id.et_name, "王五");
        type(step3, R.id.et_card, "110105199003070021");
        tap(step3, R.id.img_card);
        pickPicture(step3, false);
        tap(step3, R.id.img_card2);
        pickPicture(step3, false);
        shot(step3, "bride3");
        tap(step3, R.id.tv_tijiao);
        waitFor(step3::isFinishing);
        assertTrue(next(step3) instanceof CommitSucessActivity);
        assertTrue(step1.isFinishing() && step2.isFinishing() && choose.isFinishing());

        java.util.Map<String, String> f = u.identity;
        assertEquals("0", f.get("auth_user_type"));
        assertEquals("180", f.get("height"));
        assertEquals("65", f.get("weight"));
        assertEquals("201", f.get("city"));
        assertEquals("2", f.get("part_time"));
        assertEquals("王五", f.get("username"));
        for (String pic : new String[]{"wechat_img", "real_headimg", "photos", "id_img", "id_img2"}) {
            assertTrue(pic, f.get(pic).startsWith(server.url() + "/files/"));
        }
        assertEquals(-2, u.userType);
        server.state().approve(u.uid);
        assertEquals(0, u.userType);
    }
}
