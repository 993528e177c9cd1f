/*
 * Robolectric tests cover the app's start: the launcher storing express companies, the one-time
 * guide, the footer tabs of MainActivity, and the double back press that exits. Each test starts
 * the server through TestHost.startServer. TestHost.launch yields the Intent the launcher routes
 * to, and tab and title switch a footer tab and read the screen title. App's DbManager and session
 * prefs carry state from one launch or screen to the next, and the tests depend on that. The exit
 * tests install KeepJvm and read its counter to see that the process kill was reached exactly
 * once.
 */
package cn.belvabex.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.TestHost;

import static cn.belvabex.TestHost.launch;
import static cn.belvabex.TestHost.tab;
import static cn.belvabex.TestHost.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Keeps the test JVM alive: the app's exit kills its process and then calls System.exit, which this skips by failing the kill. */
    @Implements(android.os.Process.class)
    public static class KeepJvm extends ShadowProcess {
        /**
         * Counts killProcess calls. The tests that read it set it to 0 first, so a count left by
         * an earlier test cannot leak into their assertions.
         */
        static int killed;

        @Implementation
        protected static void killProcess(int pid) {
            // The count is taken before the throw, so the kill still registers even though the
            // exit path stops at this call.
            killed++;
            throw new IllegalStateException("process kill kept from the test JVM");
        }
    }

    @Before
    public void setUp() throws Exception {
        // Every test starts against the server fresh from this call, so none relies on requests
        // made by another test.
        TestHost.startServer();
    }

    /** The launcher stores the server's express companies, then shows the guide once and the tabs after. */
    @Test
    public void launcherLoadsExpressesThenRoutesToGuideThenMain() throws Exception {
        // Precondition: no express companies are stored before the first launch, but kinds are.
        // The later non-empty check therefore proves the launcher fetched and stored the
        // expresses.
        assertTrue(App.getInstance().getDbManager().loadAllExpresses().isEmpty());
        assertFalse(App.getInstance().getDbManager().loadAllKinds().isEmpty());

        // The first launch goes to the guide, and by the time its Intent is returned the expresses
        // are already stored.
        assertEquals(SwitchActivity.class.getName(), launch().getComponent().getClassName());
        assertFalse(App.getInstance().getDbManager().loadAllExpresses().isEmpty());

        // A second launch in the same test skips the guide, so the launcher keeps a record that
        // the guide was seen, and that record outlives one launch.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** The guide's button enters the tabs on the home page and leaves the guide. */
    @Test
    public void guideButtonEntersMainOnHomeTab() throws Exception {
        // Building the guide from the launcher's own Intent gives it the same extras it gets in
        // the app.
        Activity guide = Robolectric.buildActivity(SwitchActivity.class, launch()).setup().get();
        guide.findViewById(R.id.btn_switch_main).performClick();
        assertTrue(guide.isFinishing());
        // The guide's started Intent is replayed into a real MainActivity so that the tab and
        // fragment it lands on can be checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        assertEquals("首页", title(main));
        assertTrue(fragment(main, "navigateFragment").isVisible());
    }

    /** Footer taps switch the page and its title; a second back press in time closes every screen and kills the process. */
    @Test
    @Config(shadows = KeepJvm.class)
    public void footerSwitchesTabsAndDoubleBackExits() throws Exception {
        KeepJvm.killed = 0;
        // Signing in keeps the 发布 tab from opening the flow intro, which is why nothing may be
        // started at the end of the loop.
        TestHost.signIn("13700000301");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(App.getInstance(), MainActivity.class)).setup().get();
        String[] titles = {"分类", "发布", "个人中心", "首页"};
        String[] tags = {"classifyFragment", "applyFragment", "mineFragment", "navigateFragment"};
        // The loop visits tabs 1, 2, 3 and then 0. On each pass the tab left behind is index
        // (i+3)%4. For example, at i=0 tab 1 (分类) is shown and tags[3], the home page visible at
        // start, must be hidden.
        for (int i = 0; i < 4; i++) {
            tab(main, (i + 1) % 4);
            assertEquals(titles[i], title(main));
            assertTrue(fragment(main, tags[i]).isVisible());
            assertFalse(fragment(main, tags[(i + 3) % 4]).isVisible());
        }
        assertNull(shadowOf(main).getNextStartedActivity());

        // The first press only shows the toast and leaves the screen open. The second, made at
        // once, is inside the time window.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
        // A count of 1 shows the exit path reached the process kill exactly once.
        assertEquals(1, KeepJvm.killed);
    }

    /** The chosen tab stays chosen when the screen is recreated, as after a rotation. */
    @Test
    public void tabSurvivesRecreation() throws Exception {
        // The controller is kept because recreate is called on it. After recreation, get() returns
        // the new instance.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tab(main.get(), 3);
        // recreate saves state, destroys the activity and builds a new one from that state. The
        // chosen tab must come back from the saved state and not from defaults.
        main.recreate();
        assertTrue(fragment(main.get(), "mineFragment").isVisible());
        assertFalse(fragment(main.get(), "navigateFragment").isVisible());
        assertEquals("个人中心", title(main.get()));
    }

    /** Back presses more than 2000 ms apart (the app reads the wall clock) only show the toast again. */
    @Test
    @Config(shadows = KeepJvm.class)
    public void backPressesOver2000MsApartOnlyToast() throws Exception {
        KeepJvm.killed = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        back(main);
        // 2100 ms is past the 2000 ms window, so the second press counts as a first press again
        // and shows a second toast.
        Thread.sleep(2100);
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // This press follows the second one at once, so it exits without another toast and the
        // toast count stays at 2.
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(main.isFinishing());
        assertEquals(1, KeepJvm.killed);
    }

    /** The sell tab opens the sell-flow intro while signed out, once per tabs screen; "去寄卖" closes it. */
    @Test
    public void sellTabOpensFlowIntroWhileSignedOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyFlowActivity.class.getName(), next.getComponent().getClassName());
        // The title still switches to 发布 even though the intro was started on top of the tabs.
        assertEquals("发布", title(main));
        ApplyFlowActivity flow = Robolectric.buildActivity(ApplyFlowActivity.class, next).setup().get();
        assertEquals("发布流程", title(flow));
        flow.findViewById(R.id.tv_toapply).performClick();
        assertTrue(flow.isFinishing());
        // Leaving and re-entering the tab on the same MainActivity starts nothing. That is the
        // "once per tabs screen" limit.
        tab(main, 0);
        tab(main, 2);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** "不再提示" closes the intro and keeps it closed on later tabs screens; signed in, it never opens. */
    @Test
    public void flowIntroHiddenForGoodAndNotSignedIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 2);
        ApplyFlowActivity flow = Robolectric.buildActivity(ApplyFlowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        flow.findViewById(R.id.tv_nomore).performClick();
        assertTrue(flow.isFinishing());
        // A new MainActivity also starts nothing, so the "不再提示" choice is stored beyond a single
        // activity instance.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(again, 2);
        assertNull(shadowOf(again).getNextStartedActivity());

        TestHost.signIn("13700000302");
        MainActivity signedIn = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(signedIn, 2);
        assertNull(shadowOf(signedIn).getNextStartedActivity());
    }

    private static void back(MainActivity main) {
        // Only ACTION_DOWN is sent. The tests show the back handling reacts to the down event
        // alone.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static Fragment fragment(MainActivity main, String tag) {
        // The tag must match the tag MainActivity used to add the fragment. An unknown tag gives
        // null, and callers that call isVisible on it would fail.
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
