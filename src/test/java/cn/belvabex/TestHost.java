package cn.belvabex;

import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import cn.belvabex.activity.LoginActivity;
import de.greenrobot.event.EventBus;
import standin.server.Main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server at the app's own server setting, and a wait for its
 * replies, which reach the app on the main looper.
 */
public final class TestHost {

    private TestHost() {
    }

    public static void startServer() throws Exception {
        Main.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        // ButterKnife re-enables taps by a post that a finished test's looper reset drops; a fresh test starts enabled.
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.setBoolean(null, true);
        // EventBus is static too: screens left subscribed by earlier tests would take this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** Signs in through the app's own LoginActivity with the code the server sent; returns once the token is stored. */
    public static void signIn(String phone) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_login_phone)).setText(phone);
        login.get().findViewById(R.id.btn_get_verify).performClick();
        final String[] code = new String[1];
        await(() -> {
            try {
                code[0] = Main.smsCode(phone);
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        ((EditText) login.get().findViewById(R.id.et_login_code)).setText(code[0]);
        login.get().findViewById(R.id.btn_login).performClick();
        await(() -> App.getInstance().getFileHelper().getPassword() != null);
        login.pause().stop().destroy();
    }
}
