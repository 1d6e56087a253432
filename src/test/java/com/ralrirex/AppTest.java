package com.ralrirex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.ui.LoginPhoneActivity;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;
import server.State;

/** Runs the app under Robolectric against a fresh server stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected Server server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debounce is static: a click whose re-enable never ran (its view left the
        // window first) would swallow every @OnClick of the tests that follow.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        server = Server.start(0);
        ServiceUrlManager.SERVICE_BASE_URL = "http://127.0.0.1:" + server.port();
    }

    /** Activities this test opened: destroyed after it, so none stays registered with EventBus. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void stopServer() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        server.stop();
    }

    /** Idles the main looper until the condition holds, as the app's network answers arrive. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Idles until every call the app sent through HttpUtils is answered and its answer handled. */
    protected void settleNetwork() {
        waitFor(() -> {
            try {
                Field client = HttpUtils.class.getDeclaredField("client");
                client.setAccessible(true);
                Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
                return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens the activity that the given one started last, as Android would. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user on the stand-in, logged in through LoginPhoneActivity as a person would. */
    protected State.User logIn(String phone, String password) {
        State.User user = server.state().userByPhone(phone);
        if (user == null) {
            user = server.state().addUser(phone, password, "用户" + phone.substring(7));
        }
        Activity login = open(LoginPhoneActivity.class, null);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        tap(login, R.id.tv_next);
        waitFor(login::isFinishing);
        return user;
    }

    /** Opens the activity that the given one starts once a network answer has come. */
    protected Activity nextWhenStarted(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static View itemView(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** A text in a list row below the list's header views. */
    protected static String rowText(ListView list, int row, int id) {
        return ((TextView) itemView(list, list.getHeaderViewsCount() + row).findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
