/*
 * Robolectric tests of profile editing on two screens, the all-in-one form and the per-field
 * screen, plus the nickname editor. setUp starts the test server and signs in a fresh account, so
 * saved values never come from an earlier test. Popups, date wheels, the photo picker and the
 * cropper are driven directly, and their results are forwarded by hand. Signing in again at the
 * end of a test reloads the user, so the assertions check what the server kept, not only the
 * screen.
 */
package cn.belvabex.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.maplejaw.library.PhotoPickActivity;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.TestHost;
import cn.belvabex.database.User;
import cn.belvabex.event.MyProfileUpdatedEvent;
import de.greenrobot.event.EventBus;

import static cn.belvabex.TestHost.albumRequest;
import static cn.belvabex.TestHost.jpeg;
import static cn.belvabex.TestHost.openMine;
import static cn.belvabex.TestHost.pickLatest;
import static cn.belvabex.TestHost.started;
import static cn.belvabex.TestHost.text;
import static cn.belvabex.TestHost.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Static counter shared by setUp; each test in the loaded class signs in as the next number,
     * 13900004200, then 13900004201 and so on.
     */
    private static int phone = 0;
    private String me;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        // The account number is kept so a test can sign in as the same user again.
        me = "1390000" + (4200 + phone++);
        TestHost.signIn(me);
    }

    /** Name, sex, birthday (February of the preset year has 28 days) and an album avatar (cropped, uploaded) are saved on the server and locally; the avatar shows on Mine and when the screen reopens. */
    @Test
    public void editMyProfile() throws Exception {
        MainActivity main = openMine();
        main.findViewById(R.id.iv_portrait).performClick();
        // started(main) gives the intent Mine used, so the form opens exactly as the tap opened
        // it.
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, started(main)).setup().get();

        ((EditText) profile.findViewById(R.id.et_name)).setText("小林");
        profile.findViewById(R.id.rl_sex).performClick();
        // Pressing OK without turning anything keeps the sex popup's preset choice, which is 保密.
        popupOk();
        profile.findViewById(R.id.ll_birthday).performClick();
        // The birthday popup is shown through a posted message, so the looper must run before it
        // can be looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // One step forward on the month wheel gives February.
        turn(wheels.findViewById(R.id.loopView2), 1);
        // Thirty steps on the day wheel pass the end of February, and the result must stop at its
        // last day, 28.
        turn(wheels.findViewById(R.id.loopView3), 30);
        popupOk();
        assertEquals("保密", text(profile, R.id.tv_sex));
        String birthday = text(profile, R.id.tv_birthday);
        assertEquals("1990-2-28", birthday);

        avatar(profile);
        // portraitBitmap is set only once the crop result has been read.
        TestHost.await(() -> profile.portraitBitmap != null);
        pickAgainShowsNoRecycledBitmap(profile);

        profile.findViewById(R.id.iv_my_profile_confirm).performClick();
        TestHost.await(profile::isFinishing);
        // The toast appears before the sticky event is checked, so saving is complete here.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Saving leaves no pending refresh event, unlike leaving by the back arrow.
        assertNull(EventBus.getDefault().getStickyEvent(MyProfileUpdatedEvent.class));
        TestHost.awaitPicture(main, R.id.iv_portrait);
        // A freshly opened form with no extras must load the saved avatar too.
        TestHost.awaitPicture(Robolectric.buildActivity(MyProfileActivity.class).setup().get(), R.id.iv_portrait);

        // Signing in again reloads the user from the server into the local database.
        TestHost.signIn(me);
        User user = App.getInstance().getDbManager().loadUser();
        assertEquals("小林", user.getName());
        assertEquals("保密", user.getSex());
        assertEquals(birthday, user.getBirthday());
        // The portrait is stored as a URL on the image host, which proves the cropped picture was
        // uploaded.
        assertTrue(user.getPortrait().startsWith(profile.getString(R.string.image_host)));
    }

    /** 清空 clears the form but not the saved user; the back arrow leaves unsaved and still tells Mine to refresh. */
    @Test
    public void myProfileClearAndBack() throws Exception {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ((EditText) profile.findViewById(R.id.et_name)).setText("小林");
        profile.findViewById(R.id.iv_my_profile_cancel).performClick();
        // Waits on a condition that is already true, only to let queued work run before the toast
        // is read.
        TestHost.await(() -> true);
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(profile, R.id.et_name));
        profile.actionBar.getChildAt(0).performClick();
        assertTrue(profile.isFinishing());
        // Clearing touches only the form; the saved name stays empty as created at sign-in.
        assertEquals("", App.getInstance().getDbManager().loadUser().getName());
        // Back leaves a sticky event telling Mine to refresh, even though nothing was saved.
        assertTrue(EventBus.getDefault().getStickyEvent(MyProfileUpdatedEvent.class) != null);
        openMine();
        // Opening Mine takes the sticky event away.
        assertNull(EventBus.getDefault().getStickyEvent(MyProfileUpdatedEvent.class));
    }

    /** The per-field screen saves the sex, the birthday and a new avatar, each on its own. */
    @Test
    public void editProfileFieldByField() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A new account has no sex set, shown as 未填写.
        assertEquals("未填写", text(profile, R.id.tv_sex));
        profile.findViewById(R.id.rl_sex).performClick();
        // Index 1 on the latest picker; each field saves as soon as it is picked.
        pickLatest(1);
        TestHost.await(() -> "女".equals(text(profile, R.id.tv_sex)));
        profile.findViewById(R.id.rl_birthday).performClick();
        pickLatest(1995, 6, 15);
        // This screen formats the birthday with slashes and padded month and day, unlike the
        // form's dashes.
        TestHost.await(() -> "1995/06/15".equals(text(profile, R.id.tv_birthday)));
        avatar(profile);
        String host = profile.getString(R.string.image_host);
        // Waits for the upload, which rewrites the saved portrait to a URL on the image host.
        TestHost.await(() -> App.getInstance().getDbManager().loadUser().getPortrait().startsWith(host));
        pickAgainShowsNoRecycledBitmap(profile);

        TestHost.signIn(me);
        User user = App.getInstance().getDbManager().loadUser();
        assertEquals("女", user.getSex());
        assertEquals("1995/06/15", user.getBirthday());
        // Reading one byte proves the uploaded avatar is actually served.
        InputStream in = new URL(user.getPortrait()).openStream();
        assertTrue(in.read() >= 0);
        in.close();
    }

    /** A cancelled pick says 返回失败; a field the server refuses keeps its old value. */
    @Test
    public void profileCancelledPickAndRefusedSave() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Intent request = albumRequest(profile, profile.findViewById(R.id.iv_portrait));
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, request).setup().get();
        // Backing out of the picker returns a cancel result, which the screen reports as 返回失败.
        picker.onBackPressed();
        shadowOf(profile).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestHost.await(() -> true);
        assertEquals("返回失败", ShadowToast.getTextOfLatestToast());

        // An invalid token makes the server refuse the next save.
        App.getInstance().getSessionPrefs().saveToken("expired");
        profile.findViewById(R.id.rl_sex).performClick();
        pickLatest(0);
        TestHost.await(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save must not change the shown value.
        assertEquals("未填写", text(profile, R.id.tv_sex));
    }

    /** 修改昵称 from the profile screen saves the name and hands it back to the row. */
    @Test
    public void changeNickname() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.rl_name).performClick();
        TestHost.await(() -> true);
        // The name row starts the editor for a result, which is forwarded by hand below.
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, request).setup().get();
        assertEquals("修改昵称", title(edit));
        ((EditText) edit.findViewById(R.id.et_edit)).setText("阿林");
        edit.findViewById(R.id.tv_commit).performClick();
        TestHost.await(edit::isFinishing);
        shadowOf(profile).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("阿林", text(profile, R.id.tv_name));
        assertEquals("阿林", App.getInstance().getDbManager().loadUser().getName());
        TestHost.signIn(me);
        assertEquals("阿林", App.getInstance().getDbManager().loadUser().getName());
    }

    /** An empty or "null" nickname is refused; opened without extras the screen says so and closes. */
    @Test
    public void nicknameChecks() throws Exception {
        // The NICK_NAME extra makes the editor act on a nickname.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("NICK_NAME", 1)).setup().get();
        // Both an empty string and the literal text "null" count as empty.
        for (String name : new String[] {"", "null"}) {
            ((EditText) edit.findViewById(R.id.et_edit)).setText(name);
            edit.findViewById(R.id.tv_commit).performClick();
            TestHost.await(() -> true);
            assertEquals("输入框不能为空", ShadowToast.getTextOfLatestToast());
        }
        // A refused entry returns no result to the caller.
        assertEquals(null, shadowOf(edit).getResultIntent());
        EditActivity bare = Robolectric.buildActivity(EditActivity.class).setup().get();
        TestHost.await(() -> true);
        // With no extras the editor cannot initialise, says so and closes itself.
        assertEquals("初始化数据失败", ShadowToast.getTextOfLatestToast());
        assertTrue(bare.isFinishing());
    }

    /** Presses OK on the latest popup picker and lets its delayed answer arrive. */
    private static void popupOk() {
        // The popup is shown through a posted message, so the looper must run before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btnOK).performClick();
        // The picker answers after a short delay; 100 ms lets that answer reach the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Drags a date wheel up by n items, slowly, and lets it settle. */
    private static void turn(View wheel, int n) {
        // One wheel item is 36 scaled pixels high; n items is n times that distance.
        float item = 36 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        // All moves share one down time, so the wheel treats them as a single gesture.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 100 ms apart drag the finger upward by a tenth of the distance each, e.g.
            // for n = 1 and density 1, y reaches -3.6, -7.2, … -36.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 0, -n * item * i / 10, 0));
        }
        // Lifting at 2000 ms at the final position keeps the release speed low, so the wheel snaps
        // rather than flings past the target.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 0, -n * item, 0));
        // 300 ms lets the wheel settle on an item before OK is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps the shown portrait and 选取相册 again: the portrait must not keep a bitmap the screen recycles for the next pick. */
    private static void pickAgainShowsNoRecycledBitmap(Activity screen) throws Exception {
        // Opening the album again is when the screen recycles its previous bitmap.
        albumRequest(screen, screen.findViewById(R.id.iv_portrait));
        Drawable shown = ((ImageView) screen.findViewById(R.id.iv_portrait)).getDrawable();
        // A drawable that is not a bitmap passes; a bitmap must not be recycled.
        assertFalse(shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().isRecycled());
    }

    /** Puts a picture in the device's MediaStore, taps the portrait, 选取相册, picks it and returns a crop of it. */
    static void avatar(Activity screen) throws Exception {
        // The row gives the media store a name and type so it assigns a file path.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "album.jpg");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Cursor c = screen.getContentResolver().query(screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row),
                new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        // The query returns the path for the new row.
        c.moveToFirst();
        // A real JPEG is written at that path, so the picker and the cropper have a readable
        // image.
        File photo = jpeg(new File(c.getString(0)));
        c.close();
        Intent request = albumRequest(screen, screen.findViewById(R.id.iv_portrait));
        assertEquals(PhotoPickActivity.class.getName(), request.getComponent().getClassName());
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, request).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) content.getChildAt(0)).performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper must receive exactly the picked file.
        assertEquals(photo.getPath(), crop.getData().getPath());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A JPEG is written where the cropper would save its output, since no cropping runs here.
        jpeg(new File(out.getPath()));
        // Returns the crop to the screen as a success with the output location.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
    }
}
