/*
 * Drives activities through Robolectric controllers kept on a stack whose top is the screen on
 * show. open builds and sets up an activity for an intent, and follow polls the top screen,
 * pushing any activity it starts and popping it when it finishes, with its result handed to the
 * screen below. Each tap looks up a shown TextView by exact text, climbs to the nearest clickable
 * ancestor and clicks it. At the end the top decor view is drawn into a bitmap and written as a
 * PNG.
 */
package cn.belvabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: the stand-in server, then the manifest's launcher activity, followed
 * to the screen it lands on. -Dphone=N signs in first; -Dtap=text,text,... taps the views showing those texts in turn. Prints the
 * activity and its texts and saves the screen as a PNG in the build dir. Run by the README command;
 * its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Controllers in start order: every open pushes one, every finished screen is removed, and the
     * last is the current screen.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void start() throws Exception {
        TestHost.startServer();
        if (System.getProperty("phone") != null) {
            TestHost.signIn(System.getProperty("phone"));
        }
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent; its component names the activity class that open loads
        // by reflection.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch: " + launch);
        open(launch);
        String taps = System.getProperty("tap", "");
        // An empty property means no taps; otherwise the value is split on commas, so a text that
        // contains a comma cannot be tapped.
        for (String text : taps.isEmpty() ? new String[0] : taps.split(",")) {
            // Looked up on the current top screen, which an earlier tap may have changed.
            View view = find(top().getWindow().getDecorView(), text);
            if (view == null) {
                throw new AssertionError("no view shows \"" + text + "\" on " + top().getClass().getSimpleName());
            }
            // Climbs to the nearest clickable ancestor, since the text is often shown by a child
            // of the clickable row.
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            System.out.println("tap: " + text);
            view.performClick();
            // Waits for whatever the click started or finished before the next tap.
            follow();
        }
        Activity shown = top();
        System.out.println("screen: " + shown.getClass().getName());
        List<String> texts = new ArrayList<>();
        texts(shown.getWindow().getDecorView(), texts);
        System.out.println("texts: " + texts);
        View decor = shown.getWindow().getDecorView();
        // With the configured w360dp-h640dp at xhdpi (density 2), a full-screen decor is 720 by
        // 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Four parents up from the compiled StartApp.class in package cn.belvabex ends one level
        // above the class output root.
        File dir = new File(StartApp.class.getResource("StartApp.class").toURI()).getParentFile().getParentFile().getParentFile().getParentFile();
        File png = new File(dir, "screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws Exception {
        // Needs an explicit intent: its component must name a class that is an Activity subclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible.
        stack.add(Robolectric.buildActivity(type, intent).setup());
        follow();
    }

    /** Waits for the screen's replies; opens what it starts, and goes back to the screen below when it finishes. */
    private void follow() throws Exception {
        // About 1.5 s; with 50 ms sleeps that is around 30 checks.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            TestHost.await(() -> true);
            Activity activity = top();
            // getNextStartedActivity takes the intent off the queue, so each start is followed
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // A screen that finished as it started the next is destroyed and dropped;
                // otherwise it stays below, paused and stopped, to come back later.
                if (activity.isFinishing()) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                } else {
                    stack.get(stack.size() - 1).pause().stop();
                }
                open(next);
                // open has already followed the new screen, so nothing more to poll here.
                return;
            }
            // The bottom screen is never popped, so if the launcher finishes it is still the
            // screen captured.
            if (activity.isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                // receiveResult matches the request through the intent that started the finished
                // screen, and delivers that screen's result code and data to the one below.
                shadowOf(top()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                // restart and then resume bring the lower screen back in front before following it
                // further.
                stack.get(stack.size() - 1).restart().resume();
                follow();
                return;
            }
            Thread.sleep(50);
        }
    }

    private static View find(View view, String text) {
        // Depth-first over shown TextViews with exactly equal text, so the first match in child
        // order wins; buttons count because they extend TextView.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        // A hidden view is skipped along with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty EditText reports its hint in brackets so input fields appear in the list;
            // other empty texts are left out.
            String text = tv.getText().length() == 0 && tv instanceof EditText && tv.getHint() != null
                    ? "[" + tv.getHint() + "]" : tv.getText().toString();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
