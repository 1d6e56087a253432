/*
 * Drives the account screens end to end against the local server: each test opens an activity,
 * types, taps, and waits on toasts, finishing flags or LoginManager, then checks the server's
 * State and the values the app saved through SharedPreferenceUtil. fillRegistration requests an
 * SMS code and reads it back with lastSmsCode, picture writes a small PNG into the cache
 * directory, and pickHead walks the head pop-up, the CameraActivity hop and the gallery result
 * before waiting for the upload toast. QQ login is steered by entries in UMShareAPI.signedIn,
 * which the @After method empties.
 */
package com.ralrirex.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.LoginActivity;
import com.ralrirex.ui.LoginFind1Activity;
import com.ralrirex.ui.LoginFind2Activity;
import com.ralrirex.ui.LoginPhoneActivity;
import com.ralrirex.ui.MainActivity;
import com.ralrirex.ui.Regist2Activity;
import com.ralrirex.ui.RegistActivity;
import com.ralrirex.ui.SettingActivity;
import com.ralrirex.ui.fragment.MyFragment;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import server.State;

/** Register, log in by phone, QQ/WeChat login, find a lost password, change password and log out. */
public class AccountTest extends AppTest {

    @After
    public void signOutOfQq() {
        // signedIn is reached through the class, so it outlives this test instance; clearing it
        // keeps one test's QQ sign-in from reaching the next.
        UMShareAPI.signedIn.clear();
    }

    // ---------------------------------------------------------------- register

    @Test
    public void registerWithCodeAndHeadPictureLogsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.linear_reg);
        Activity reg = next(login);
        // fillRegistration leaves RegistActivity having started Regist2Activity, and returns the
        // picture used as the head.
        File head = fillRegistration(reg, "13900000002", "secret2");
        Activity reg2 = next(reg);
        // The nickname goes in through the input connection instead of setText, so the field's
        // input-type filtering applies; the nickname assert below proves the Chinese text survives
        // it.
        typeOnKeyboard(reg2, R.id.et_code, "郁金香小王");
        pickHead(reg2, head);
        tap(reg2, R.id.img_xieyi_select);
        tap(reg2, R.id.tv_regist);
        // Registration is answered asynchronously, so the test waits on the login state rather
        // than asserting at once.
        waitFor(() -> LoginManager.getInstance().isLogined());

        assertEquals("注册成功", toast());
        // After success all three screens of the chain finish, not only Regist2Activity.
        assertTrue(reg2.isFinishing() && reg.isFinishing() && login.isFinishing());
        State.User user = server.state().userByPhone("13900000002");
        assertEquals("郁金香小王", user.nickname);
        assertEquals("secret2", user.password);
        assertEquals("" + user.uid, SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
        assertEquals("郁金香小王", SharedPreferenceUtil.getInfoFromShared(SPConstans.nickname));
        // headimg is a URL on the server; downloading it and comparing bytes proves the uploaded
        // picture reached the server unchanged.
        try (InputStream in = new URL(user.headimg).openStream()) {
            assertArrayEquals(Files.readAllBytes(head.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void registerChecksItsFieldsAndShowsTheStandInsRefusal() throws Exception {
        // This existing phone makes the later code request fail on the server side.
        server.state().addUser("13800000001", "secret1", "小明");
        Activity reg = open(RegistActivity.class, null);
        type(reg, R.id.et_phone, "12345");
        tap(reg, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", toast());
        // The five-digit number is refused in the app, so no code was ever recorded for it.
        assertNull(server.state().lastSmsCode("12345"));
        type(reg, R.id.et_phone, "13800000001");
        tap(reg, R.id.tv_get_code);
        // This refusal comes from the server, so the test waits for the toast instead of asserting
        // immediately.
        waitFor(() -> "该手机号已注册".equals(toast()));

        type(reg, R.id.et_phone, "13900000002");
        type(reg, R.id.et_password, "secret2");
        tap(reg, R.id.tv_next);
        // No code typed: refused before any request is sent.
        assertEquals("请先输入验证码", toast());
        type(reg, R.id.et_code, "123456");
        type(reg, R.id.et_password, "12345");
        tap(reg, R.id.tv_next);
        // The code is wrong and the password too short, yet the code error is shown, so the code
        // check comes before the length check.
        assertEquals("验证码错误", toast());
        type(reg, R.id.et_phone, "13900000003");
        tap(reg, R.id.tv_get_code);
        waitFor(() -> "发送成功".equals(toast()));
        type(reg, R.id.et_code, server.state().lastSmsCode("13900000003"));
        tap(reg, R.id.tv_next);
        // With a correct code, the five-character password is now what is refused.
        assertEquals("请至少输入6位密码", toast());
        // None of the failed attempts started Regist2Activity.
        assertNull(shadowOf(reg).getNextStartedActivity());

        // no code was asked for this phone: Regist2 stops on its own checks, then shows the stand-in's refusal
        Intent intent = new Intent().putExtra("phone", "13900000002").putExtra("password", "secret2");
        // Opened directly with the extras RegistActivity would pass, skipping the code step.
        Activity reg2 = open(Regist2Activity.class, intent);
        type(reg2, R.id.et_code, "小红");
        tap(reg2, R.id.tv_regist);
        assertEquals("请选择同意悬赏令协议", toast());
        tap(reg2, R.id.img_xieyi_select);
        tap(reg2, R.id.tv_regist);
        // The agreement is checked before the head, as the two toasts in turn show.
        assertEquals("请先上传头像", toast());
        pickHead(reg2, picture(reg2));
        tap(reg2, R.id.tv_regist);
        waitFor(() -> "请先获取验证码".equals(toast()));
        // The refusal leaves no user created, no login and Regist2Activity still open.
        assertNull(server.state().userByPhone("13900000002"));
        assertFalse(LoginManager.getInstance().isLogined());
        assertFalse(reg2.isFinishing());
    }

    // ---------------------------------------------------------------- log in with phone and password

    @Test
    public void phoneLoginFromTheMyTabShowsTheUser() {
        State.User user = server.state().addUser("13800000001", "secret1", "小明");
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.rl_wd);
        // The My tab is a fragment, so its views are found through the fragment manager rather
        // than the activity.
        View my = myTab(main);
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_login).getVisibility());
        // Clicked on the fragment's view; next(main) then opens the LoginActivity that
        // MainActivity started.
        my.findViewById(R.id.tv_login).performClick();
        Activity login = next(main);
        tap(login, R.id.linear_login_phone);
        Activity phone = next(login);
        type(phone, R.id.et_phone, "13800000001");
        type(phone, R.id.et_password, "secret1");
        tap(phone, R.id.tv_next);
        // The login answer arrives asynchronously, so the test waits until the phone screen
        // finishes.
        waitFor(() -> phone.isFinishing());

        assertEquals("登陆成功", toast());
        // Success closes the LoginActivity behind the phone screen too.
        assertTrue(login.isFinishing());
        assertTrue(LoginManager.getInstance().isLogined());
        assertEquals("" + user.uid, SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
        assertEquals("13800000001", SharedPreferenceUtil.getInfoFromShared(SPConstans.phone));
        // The name in the My tab is filled later than the login finishes, so it is waited for.
        waitFor(() -> "小明".contentEquals(((TextView) my.findViewById(R.id.tv_name)).getText()));
        assertEquals(View.GONE, my.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void wrongOrMissingPasswordStaysLoggedOut() {
        server.state().addUser("13800000001", "secret1", "小明");
        Activity phone = open(LoginPhoneActivity.class, null);
        type(phone, R.id.et_phone, "13800000001");
        tap(phone, R.id.tv_next);
        // A missing password is caught in the app, before any request.
        assertEquals("请先输入密码", toast());
        type(phone, R.id.et_password, "wrong1");
        tap(phone, R.id.tv_next);
        // A wrong password is refused by the server, hence the wait.
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(LoginManager.getInstance().isLogined());
        assertFalse(phone.isFinishing());
        // With no login the stored uid reads as an empty string, as this assert expects.
        assertEquals("", SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    // ---------------------------------------------------------------- QQ and WeChat login

    @Test
    public void unknownQqAccountRegistersBoundThenLogsInByQq() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.linear_login_wx);    // the served WeChat SDK finds no WeChat app: nothing happens
        tap(login, R.id.linear_login_qq);    // no QQ client: the stand-in answers an error
        // An empty map stands for a QQ sign-in that returns no uid.
        UMShareAPI.signedIn.put(SHARE_MEDIA.QQ, Collections.emptyMap());
        tap(login, R.id.linear_login_qq);    // a client that hands back no uid: nothing is sent
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Now QQ returns a uid the server does not know yet.
        UMShareAPI.signedIn.put(SHARE_MEDIA.QQ, Collections.singletonMap("uid", "QQ-777"));
        tap(login, R.id.linear_login_qq);
        // An unknown QQ uid sends the user to registration, finishing the login screen.
        waitFor(() -> login.isFinishing());
        Activity reg = next(login);
        assertEquals("qq_appid", reg.getIntent().getStringExtra("third_type"));
        assertEquals("QQ-777", reg.getIntent().getStringExtra("appid"));
        // Registering from here binds the QQ uid, carried in the third_type and appid extras, to
        // the new phone account.
        File head = fillRegistration(reg, "13900000003", "secret3");
        Activity reg2 = next(reg);
        type(reg2, R.id.et_code, "小青");
        pickHead(reg2, head);
        tap(reg2, R.id.img_xieyi_select);
        tap(reg2, R.id.tv_regist);
        waitFor(() -> LoginManager.getInstance().isLogined());
        State.User user = server.state().userByPhone("13900000003");
        assertEquals("qq_appid", user.thirdType);
        assertEquals("QQ-777", user.appid);

        // Logged out again while the QQ sign-in stays in signedIn, so the next QQ tap finds the
        // now bound account.
        LoginManager.getInstance().clearLoginInfo(reg2);
        LoginActivity again = open(LoginActivity.class, null);
        tap(again, R.id.linear_login_qq);
        // A bound QQ uid logs in directly, with no registration screen.
        waitFor(() -> again.isFinishing());
        assertEquals("登陆成功", toast());
        assertEquals("" + user.uid, SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    // ---------------------------------------------------------------- find a lost password

    @Test
    public void lostPasswordIsReplacedThenTheNewOneLogsIn() {
        server.state().addUser("13800000001", "secret1", "小明");
        Activity phone = open(LoginPhoneActivity.class, null);
        tap(phone, R.id.tv_forget_password);
        Activity find1 = next(phone);
        type(find1, R.id.et_phone, "13800000001");
        tap(find1, R.id.tv_next);
        // A phone alone is not enough: next is refused without a code.
        assertEquals("请先输入验证码", toast());
        assertNull(shadowOf(find1).getNextStartedActivity());
        tap(find1, R.id.tv_get_code);
        waitFor(() -> "发送成功".equals(toast()));
        // Prefixing "0" makes a code one digit longer than the real one, e.g. 123456 becomes
        // 0123456, so it must be refused.
        type(find1, R.id.et_code, "0" + server.state().lastSmsCode("13800000001"));
        tap(find1, R.id.tv_next);
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(find1).getNextStartedActivity());
        type(find1, R.id.et_code, server.state().lastSmsCode("13800000001"));
        tap(find1, R.id.tv_next);
        Activity find2 = next(find1);
        type(find2, R.id.et_password1, "newpass1");
        type(find2, R.id.et_password2, "newpass2");
        tap(find2, R.id.tv_sure);
        // Mismatched passwords are refused in the app; the stored password stays unchanged.
        assertEquals("两次密码输入不一致", toast());
        assertEquals("secret1", server.state().userByPhone("13800000001").password);
        type(find2, R.id.et_password2, "newpass1");
        tap(find2, R.id.tv_sure);
        // Success finishes both find screens and replaces the password on the server.
        waitFor(() -> find2.isFinishing());
        assertEquals("找回密码成功", toast());
        assertTrue(find1.isFinishing());
        assertEquals("newpass1", server.state().userByPhone("13800000001").password);

        // The original phone login screen is still open; the old password is now refused and the
        // new one accepted.
        type(phone, R.id.et_phone, "13800000001");
        type(phone, R.id.et_password, "secret1");
        tap(phone, R.id.tv_next);
        waitFor(() -> "密码错误".equals(toast()));
        type(phone, R.id.et_password, "newpass1");
        tap(phone, R.id.tv_next);
        waitFor(() -> LoginManager.getInstance().isLogined());
    }

    @Test
    public void findPasswordForAnUnknownPhoneShowsTheStandInsMessage() {
        Activity find1 = open(LoginFind1Activity.class, null);
        type(find1, R.id.et_phone, "13900000009");
        tap(find1, R.id.tv_get_code);
        waitFor(() -> "该手机号未注册".equals(toast()));
        // Opened directly with the phone extra, bypassing the code step.
        Activity find2 = open(LoginFind2Activity.class, new Intent().putExtra("phone", "13900000009"));
        type(find2, R.id.et_password1, "newpass1");
        type(find2, R.id.et_password2, "newpass1");
        // The same text is already the latest toast; without the reset the wait below would pass
        // before the second answer arrived.
        ShadowToast.reset();
        tap(find2, R.id.tv_sure);
        waitFor(() -> "该手机号未注册".equals(toast()));
        assertFalse(find2.isFinishing());
    }

    // ---------------------------------------------------------------- change password, log out

    @Test
    public void changePasswordThenLogOutFromSettings() {
        logIn("13800000001", "secret1");
        // Built directly instead of through open(), so the controller is kept for the pause and
        // resume below; it is not in the list destroyed after the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main, R.id.rl_wd);
        View my = myTab(main);
        my.findViewById(R.id.img_set).performClick();
        Activity settings = next(main);
        tap(settings, R.id.linear_change_password);
        Activity change = next(settings);
        type(change, R.id.ed_old, "wrong1");
        type(change, R.id.ed_new, "newpass1");
        type(change, R.id.ed_new1, "newpass2");
        tap(change, R.id.tv_sure);
        // A mismatch of the two new passwords is refused in the app, before any request.
        assertEquals("两次输入的新密码不一致", toast());
        type(change, R.id.ed_new1, "newpass1");
        tap(change, R.id.tv_sure);
        // A wrong old password is refused by the server, and the stored password is kept.
        waitFor(() -> "原密码错误".equals(toast()));
        assertEquals("secret1", server.state().userByPhone("13800000001").password);
        type(change, R.id.ed_old, "secret1");
        tap(change, R.id.tv_sure);
        waitFor(() -> change.isFinishing());
        assertEquals("修改密码成功", toast());
        assertEquals("newpass1", server.state().userByPhone("13800000001").password);

        // MainActivity is paused while settings logs out and resumed afterwards, as it would be
        // behind the settings screen.
        controller.pause();
        tap(settings, R.id.tv_tuichu);
        // Logging out first asks for confirmation in an AlertDialog; its positive button does the
        // logout.
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so the work posted by the button runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertFalse(LoginManager.getInstance().isLogined());
        assertEquals("", SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
        controller.resume();
        // After the resume the My tab shows the login button and hides the name.
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.tv_name).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private static View myTab(MainActivity main) {
        // Searches every fragment of MainActivity for the My tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        // Fails the test when MainActivity holds no MyFragment.
        throw new AssertionError("no My tab");
    }

    /** RegistActivity: asks the code for the phone, types it and the password, goes on. Returns a picture for the head. */
    private File fillRegistration(Activity reg, String phone, String password) throws Exception {
        type(reg, R.id.et_phone, phone);
        tap(reg, R.id.tv_get_code);
        waitFor(() -> "发送成功".equals(toast()));
        // After a successful send the get-code button is disabled.
        assertFalse(reg.findViewById(R.id.tv_get_code).isEnabled());
        type(reg, R.id.et_code, server.state().lastSmsCode(phone));
        type(reg, R.id.et_password, password);
        tap(reg, R.id.tv_next);
        // The picture is written with RegistActivity's context; it always lands at the same cache
        // path, so each call overwrites the last file.
        return picture(reg);
    }

    /** Types as the keyboard delivers text: through the field's input connection, which its input type filters. */
    private static void typeOnKeyboard(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // The field takes focus first, as it would before a keyboard types into it.
        field.requestFocus();
        // A new cursor position of 1 places the cursor after the committed text.
        field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    private static File picture(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "head.png");
        // An 8 by 8 bitmap filled with a single colour gives a small, valid PNG.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the head, picks "album" in the pop-up; CameraActivity gets the file from the gallery and hands it back; waits for the upload. */
    private void pickHead(Activity reg2, File file) {
        // Tapping the head opens a pop-up window, not an activity, so it is found through the
        // application's shadow.
        tap(reg2, R.id.img_head);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_xiangche).performClick();
        // Picking the album starts CameraActivity from Regist2Activity.
        Activity camera = next(reg2);
        Intent gallery = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The gallery's answer carries the picture's file URI with RESULT_OK; CameraActivity then
        // finishes.
        shadowOf(camera).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(camera.isFinishing());
        // The camera's result code and intent are passed to Regist2Activity's pending request, as
        // Android does when CameraActivity finishes.
        shadowOf(reg2).receiveResult(shadowOf(reg2).getNextStartedActivityForResult().intent,
                shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The upload is asynchronous; its toast marks the head as stored on the server.
        waitFor(() -> "上传成功".equals(toast()));
    }
}
