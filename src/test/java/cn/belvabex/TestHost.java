/*
 * Runs shared steps for tests against the local server that Main starts. startServer points that
 * server at the port in the app's own server_url and clears static library state left by earlier
 * tests. await idles the Robolectric main looper until a condition holds. signIn, call, send and
 * the screen helpers are built on it and need startServer to have run first. Views are found by id
 * and cast without checks, so a missing id or a view of another type fails the test at once with
 * an exception, not a clear message.
 */
package cn.belvabex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;
import cn.belvabex.activity.LauncherActivity;
import cn.belvabex.activity.LoginActivity;
import cn.belvabex.activity.MainActivity;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.view.main.CustomRadioGroup;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;
import de.greenrobot.event.EventBus;
import standin.server.Main;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server at the app's own server setting, a wait for its
 * replies, which reach the app on the main looper, and the small steps many tests take.
 */
public final class TestHost {

    private TestHost() {
    }

    public static void startServer() throws Exception {
        // The port comes from the same string resource the app reads its server address from, so
        // the app's requests reach this server with no other setup; Uri.getPort gives -1 when that
        // URL has no explicit port.
        Main.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        // ButterKnife re-enables taps by a post that a finished test's looper reset drops; a fresh test starts enabled.
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.setBoolean(null, true);
        // EventBus is static too: screens left subscribed by earlier tests would take this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static default cleared, the next request for the default bus builds a new one
        // with no subscribers.
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, because the idles and sleeps run in real time. The
        // condition is checked after every idle, so a condition that is already true returns after
        // one pass; await(() -> true) is used in this way to drain the looper once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The deadline check comes after the condition, so a final pass that meets it still
            // succeeds; fail throws, so the loop never runs past the deadline.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            // The pause leaves background work time to post its result before the next idle.
            Thread.sleep(20);
        }
    }

    /** Waits until the screen's first image view with the id shows a picture fetched from its URL, not a resource. */
    public static void awaitPicture(Activity a, int id) throws Exception {
        await(() -> {
            ImageView view = a.findViewById(id);
            // getCreatedFromResId is -1 only for a drawable not built from a resource, so a
            // placeholder set by resource id does not end the wait; a null view keeps waiting.
            return view != null && view.getDrawable() instanceof BitmapDrawable && shadowOf(view.getDrawable()).getCreatedFromResId() == -1;
        });
    }

    /** Signs in through the app's own LoginActivity with the code the server sent; returns once the token is stored. */
    public static void signIn(String phone) throws Exception {
        // setup drives the login screen through create, start and resume before its fields are
        // filled.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_login_phone)).setText(phone);
        login.get().findViewById(R.id.btn_get_verify).performClick();
        // A one-slot array lets the lambda pass the code out, since a captured local must be
        // effectively final.
        final String[] code = new String[1];
        await(() -> {
            try {
                // smsCode throws until the server holds a code for the phone; each throw counts as
                // "not yet", so await keeps idling.
                code[0] = Main.smsCode(phone);
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        ((EditText) login.get().findViewById(R.id.et_login_code)).setText(code[0]);
        login.get().findViewById(R.id.btn_login).performClick();
        // Completion is judged by a non-null password in the session prefs, not by the token; a
        // refused sign-in leaves it null and the wait times out.
        await(() -> App.getInstance().getSessionPrefs().getPassword() != null);
        // The login screen is taken through its remaining lifecycle so it does not stay resumed
        // beside the screens the test opens next.
        login.pause().stop().destroy();
    }

    /** The token the app stored at sign-in. */
    public static String token() {
        return App.getInstance().getSessionPrefs().getToken();
    }

    /** Sends one request through the app's ApiRequests and returns the reply's data; fails on a refusal. */
    public static JSONObject call(Consumer<ApiCallback> request) throws Exception {
        Object reply = reply(request);
        // The reply is also the assertion message, so a refusal shows the server's msg and an
        // exception its toString.
        assertTrue(String.valueOf(reply), reply instanceof JSONObject);
        return (JSONObject) reply;
    }

    /** Sends one request through the app's ApiRequests; the reply's data, or null on a refusal. */
    public static JSONObject send(Consumer<ApiCallback> request) throws Exception {
        Object reply = reply(request);
        // A refusal and an exception both come back as null, so callers cannot tell them apart.
        return reply instanceof JSONObject ? (JSONObject) reply : null;
    }

    /**
     * Keeps whichever callback fires first in a one-slot array, and the wait ends on the first
     * non-null value. A success with null data, or a refusal with a null msg, leaves the slot
     * null, so the wait times out.
     */
    private static Object reply(Consumer<ApiCallback> request) throws Exception {
        final Object[] reply = new Object[1];
        request.accept(new ApiCallback() {
            @Override
            public void onSuccessData(JSONObject data, String msg) {
                reply[0] = data;
            }

            @Override
            public void onServerError(int code, String msg) {
                reply[0] = msg;
            }

            @Override
            public void onException(Throwable t) {
                reply[0] = t;
            }
        });
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** Coins for the signed-in user: a recharge order, then billing's confirmation. */
    public static void recharge(String phone, int amount) throws Exception {
        // call fails the test if the order is refused; the admin payRecharge step, keyed by phone,
        // then confirms the payment on the server.
        call(cb -> App.getInstance().getApiRepository().createRechargeOrder(token(), amount, cb));
        Main.admin("payRecharge", "phone", phone);
    }

    /** Starts the launcher, waits for it to finish and returns the screen it opens. */
    public static Intent launch() throws Exception {
        final ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The launcher finishes itself once it has chosen the next screen; that screen's intent is
        // taken off the shadow's queue, or null if it started none.
        await(() -> launcher.get().isFinishing());
        return shadowOf(launcher.get()).getNextStartedActivity();
    }

    /** Opens the tabs screen on the Mine tab. */
    public static MainActivity openMine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Indexes count the footer group's children from 0, so 3 is its fourth child.
        tab(main, 3);
        return main;
    }

    /** Taps the footer's tab at the index. */
    public static void tab(MainActivity main, int index) {
        click(((CustomRadioGroup) main.findViewById(R.id.main_footer)).getChildAt(index));
    }

    /** Taps and lets the main looper run, as the next frame does on a device (ButterKnife ignores a tap until then). */
    public static void click(View v) {
        v.performClick();
        // The idle runs the posted re-enable, so a second tap in the same test is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and returns the intent it started, or null. */
    public static Intent opened(Activity a, int id) {
        click(a.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so a later call gives a newer one
        // or null.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The intent the activity started last, taken off both of Robolectric's started lists. */
    public static Intent started(Activity a) {
        // The for-result entry is dropped so that a later getNextStartedActivityForResult sees
        // only newer starts; the plain list's entry is the one returned.
        shadowOf(a).getNextStartedActivityForResult();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The text of the screen's TextView with the id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the id inside the parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The title in the screen's action bar. */
    public static String title(Activity a) {
        // The title is read as the second child of the actionbar view, so a change to that
        // layout's order breaks this cast.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.actionbar)).getChildAt(1)).getText().toString();
    }

    /** Turns the wheels of the latest stand-in picker popup to the values and submits. */
    public static void pickLatest(int... values) {
        // Child 1 of the popup's content holds one NumberPicker per wheel, in order, so values[i]
        // sets wheel i. Passing more values than there are wheels reaches a null child and throws.
        // The submit button is found by its tag.
        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) ((ViewGroup) content.getChildAt(1)).getChildAt(i)).setValue(values[i]);
        }
        click(content.findViewWithTag("submit"));
    }

    /** Drags a pull-to-refresh list by dy px and lets go: dy > 0 pulls down at its top, dy < 0 pulls up at its end. */
    public static void pull(PullToRefreshRecyclerView view, int dy) throws Exception {
        RecyclerView list = view.getRefreshableView();
        // The list is scrolled to the edge the gesture needs: position 0 for a pull-down, the last
        // item for a pull-up. With no adapter it is left as it is.
        if (list.getAdapter() != null) list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        // Draining the looper lets the scroll be laid out before the touches arrive.
        await(() -> true);
        long t = SystemClock.uptimeMillis();
        // The gesture starts at the view's centre and moves in ten even steps; for dy = -400 the
        // moves reach y-40, y-80 and so on up to y-400 at t+10 to t+100 ms, then it lifts at y-400
        // at t+120.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // This lets the release's posted work run; a server reply it triggers may still need a
        // later await.
        await(() -> true);
    }

    /** Taps the photo view and 选取相册 in the dialog it opens; returns the picker request the screen then started. */
    public static Intent albumRequest(Activity screen, View photo) throws Exception {
        photo.performClick();
        // The dialog appears only after the click's posted work runs, so the wait checks both that
        // it exists and that it is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_base_dialog_positive).performClick();
        // If the screen started nothing for result, this returns null and .intent throws.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Writes a small JPEG picture to the file, making its folders; returns the file. */
    public static File jpeg(File f) throws Exception {
        // mkdirs' result is not checked; for a path whose parent already exists it has nothing to
        // do.
        f.getParentFile().mkdirs();
        // A 64x48 bitmap filled with one opaque colour, written as JPEG at quality 90, gives a
        // real image file for picker flows.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff336699);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return f;
    }
}
