package cn.belvabex.activity;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.belvabex.App;
import cn.belvabex.TestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    /** J1: the launcher stores the server's express companies, then shows the guide once and the tabs after. */
    @Test
    public void launcherLoadsExpressesThenRoutesToGuideThenMain() throws Exception {
        assertTrue(App.getInstance().getItemDao().loadAllExpresses().isEmpty());
        assertFalse(App.getInstance().getItemDao().loadAllKinds().isEmpty());

        assertEquals(SwitchActivity.class.getName(), launch().getComponent().getClassName());
        assertFalse(App.getInstance().getItemDao().loadAllExpresses().isEmpty());

        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    private Intent launch() throws Exception {
        final ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        TestHost.await(() -> launcher.get().isFinishing());
        return shadowOf(launcher.get()).getNextStartedActivity();
    }
}
