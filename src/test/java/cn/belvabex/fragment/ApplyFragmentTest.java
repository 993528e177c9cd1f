/*
 * Robolectric tests that drive the sell-request form on MainActivity against the local test server
 * that TestHost starts. setUp signs in and switches to tab 2, whose fragment is tagged
 * "applyFragment". The helpers pick and chooseKind1 work the form's popups. addFromAlbum writes
 * JPEGs into MediaStore, runs PhotoPickActivity on the form's own request and feeds its result
 * back to MainActivity. photos counts the uploaded pictures from the adapter's comma-joined URL
 * list. The tests then check the form's state, and read back through the API repository what the
 * server stored.
 */
package cn.belvabex.fragment;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.maplejaw.library.PhotoPickActivity;
import com.maplejaw.library.util.UriUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.TestHost;
import cn.belvabex.activity.ApplyDetailsActivity;
import cn.belvabex.activity.ApplyListActivity;
import cn.belvabex.activity.MainActivity;
import cn.belvabex.util.ImageUtil;

import static cn.belvabex.TestHost.albumRequest;
import static cn.belvabex.TestHost.call;
import static cn.belvabex.TestHost.click;
import static cn.belvabex.TestHost.jpeg;
import static cn.belvabex.TestHost.pickLatest;
import static cn.belvabex.TestHost.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyFragmentTest {

    private MainActivity main;
    /**
     * The album intent that addFromAlbum last sent, kept so that photoLimitIsFour can read the
     * max_pick_count the form offered.
     */
    private Intent lastPickRequest;

    @Before
    public void setUp() throws Exception {
        // The server starts before signIn and before the activity is built, so every call after
        // this point has a server to reach.
        TestHost.startServer();
        TestHost.signIn("13900003101");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 is the one whose fragment the helper fragment() finds under the tag
        // "applyFragment".
        TestHost.tab(main, 2);
    }

    /** A filled form with one album photo is sent, opens 我的发布 on 待评估 and is cleared; the photo shows in the form, the list and the details. */
    @Test
    public void submitSellRequest() throws Exception {
        ((EditText) main.findViewById(R.id.et_brand)).setText("优衣库");
        // Option indexes map to the stored texts asserted further down: equipment 1 gives 几乎全新,
        // size 3 gives M, height 0 gives -150cm and weight 21 gives 80kg-.
        pick(R.id.tv_equipment, 1);
        pick(R.id.tv_size, 3);
        pick(R.id.tv_height, 0);
        pick(R.id.tv_weight, 21);
        ((EditText) main.findViewById(R.id.et_remark)).setText("穿过两次");
        // Every field is filled at this point, so the disabled button shows that a photo is still
        // required.
        assertFalse(main.findViewById(R.id.ll_commit).isEnabled());
        addFromAlbum(1);
        TestHost.awaitPicture(main, R.id.iv_apply_pic);
        assertTrue(main.findViewById(R.id.ll_commit).isEnabled());

        main.findViewById(R.id.ll_commit).performClick();
        // Submitting is asynchronous; peek waits for the queued start without using it up, so
        // getNextStartedActivity can then take it.
        TestHost.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyListActivity.class.getName(), list.getComponent().getClassName());
        // The default is 0, so a missing "status" extra fails this check instead of passing by
        // chance.
        assertEquals(1, list.getIntExtra("status", 0));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful send the form resets: the brand is empty, no photos remain and the
        // button is disabled again.
        assertEquals("", text(R.id.et_brand));
        assertEquals(0, photos());
        assertFalse(main.findViewById(R.id.ll_commit).isEnabled());
        // Element 0 of the account's apply list is taken as the request that was just sent.
        JSONObject sent = call(cb -> App.getInstance().getApiRepository().getApplyList(token(), 0, 0, cb))
                .getJSONArray("applyList").getJSONObject(0);
        // The six stored fields are joined with "|" so that one assertion compares them all
        // against the picker choices made above.
        assertEquals("优衣库|几乎全新|M|-150cm|80kg-|穿过两次", sent.getString("brand") + "|" + sent.getString("equipment") + "|"
                + sent.getString("size") + "|" + sent.getString("height") + "|" + sent.getString("weight") + "|" + sent.getString("remark"));
        // The stored picture is a URL under the image_host string resource, so the server kept the
        // uploaded file and not a local path.
        assertTrue(sent.getString("pics").startsWith(main.getString(R.string.image_host)));
        // The list is built from the very intent the form started, and the details screen from the
        // id the server assigned; both must load the photo.
        TestHost.awaitPicture(Robolectric.buildActivity(ApplyListActivity.class, list).setup().get(), R.id.iv_apply_pic);
        TestHost.awaitPicture(Robolectric.buildActivity(ApplyDetailsActivity.class,
                new Intent(main, ApplyDetailsActivity.class).putExtra("applyId", sent.getInt("id"))).setup().get(), R.id.iv_apply_pic);
    }

    /** A camera photo is compressed (with real pixels, as the start command decodes), uploaded and shown; tapping it removes it again; one whose small copy can't be written is uploaded as it is. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoUploadedAndRemoved() throws Exception {
        // Registers MediaScanner under MediaStore.AUTHORITY so that calls to that authority during
        // the camera result reach it; it must exist before receiveResult.
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        RecyclerView pics = (RecyclerView) main.findViewById(R.id.rv_apply_pics);
        // With no photos the only child is the add placeholder; tapping it opens the dialog whose
        // negative button starts the camera.
        click(pics.getChildAt(0).findViewById(R.id.iv_apply_pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_base_dialog_negative));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Request code 2002 is the code the camera result must come back with.
        assertEquals(2002, camera.requestCode);
        // Writes a real JPEG at the file that EXTRA_OUTPUT names, as a camera app would.
        File shot = jpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The result carries no data intent, so the photo can only be taken from the output file.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestHost.await(() -> photos() == 1);
        String url = fragment().picsAdapter.joinPics();
        InputStream in = new URL(url).openStream();
        // A readable first byte proves the upload can be fetched, and the "small_" file beside the
        // shot proves the compressed copy was written.
        assertTrue(in.read() >= 0 && new File(shot.getParent(), "small_" + shot.getName()).exists());
        in.close();

        // Tapping an uploaded photo removes it; the adapter is left with one item, the add
        // placeholder again.
        click(pics.getChildAt(0).findViewById(R.id.iv_apply_pic));
        assertEquals(0, photos());
        assertEquals(1, pics.getAdapter().getItemCount());

        click(pics.getChildAt(0).findViewById(R.id.iv_apply_pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_base_dialog_negative));
        camera = shadowOf(main).getNextStartedActivityForResult();
        shot = jpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // A directory is put at the small copy's path so the compressed file cannot be written
        // there; delete first clears a file left from the earlier round, and mkdirs must succeed
        // for the case to be set up.
        File blocked = new File(ImageUtil.getStorageDir(), "small_" + shot.getName());
        blocked.delete();
        assertTrue(blocked.mkdirs());
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The upload still completes, and its URL can still be fetched, with the uncompressed
        // original.
        TestHost.await(() -> photos() == 1);
        in = new URL(fragment().picsAdapter.joinPics()).openStream();
        assertTrue(in.read() >= 0);
        in.close();
    }

    /** At most 4 photos: the album offers only the free places, and the add box goes once 4 are in. */
    @Test
    public void photoLimitIsFour() throws Exception {
        // After 3 photos the next request may offer only 4 - 3 = 1 place, which the max_pick_count
        // check then reads.
        addFromAlbum(3);
        addFromAlbum(1);
        assertEquals(1, lastPickRequest.getIntExtra("max_pick_count", 0));
        RecyclerView pics = (RecyclerView) main.findViewById(R.id.rv_apply_pics);
        // Four photos and no add box make 4 items.
        assertEquals(4, pics.getAdapter().getItemCount());
        // Removing the fourth photo brings the add box back, so there are 3 photos + 1 box = 4
        // items again.
        click(pics.getChildAt(3).findViewById(R.id.iv_apply_pic));
        assertEquals(3, photos());
        assertEquals(4, pics.getAdapter().getItemCount());
    }

    /** 配饰 hides size/height/weight and needs only brand, photo and condition; 裤装 has numeric sizes and its first kind preset. */
    @Test
    public void kindDecidesRequiredFields() throws Exception {
        // Position 1 in the kind list is 裤装, and choosing it presets the second kind to 牛仔裤.
        chooseKind1(1);
        assertEquals("裤装", text(R.id.tv_kind1));
        assertEquals("牛仔裤", text(R.id.tv_kind2));
        click(main.findViewById(R.id.tv_size));
        // The popup's content holds the button bar at child 0 and the wheels at child 1; the
        // NumberPicker is the first wheel.
        NumberPicker sizes = (NumberPicker) ((ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getChildAt(1)).getChildAt(0);
        // Trousers sizes are numeric: index 0 shows 23 and index 21 shows 44.
        assertEquals("23", sizes.getDisplayedValues()[0]);
        assertEquals("44", sizes.getDisplayedValues()[21]);

        // Position 3 is 配饰, which hides the size row and the second kind.
        chooseKind1(3);
        assertEquals(View.GONE, main.findViewById(R.id.rl_Size).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_kind2).getVisibility());
        View row = main.findViewById(R.id.rl_kind);
        // With tv_kind2 gone, tv_kind1's right edge lies on the row's inner right edge (width
        // minus right padding).
        assertEquals(row.getWidth() - row.getPaddingRight(), main.findViewById(R.id.tv_kind1).getRight());
        ((EditText) main.findViewById(R.id.et_brand)).setText("Coach");
        addFromAlbum(1);
        // Brand and photo alone are not enough; the condition picked next is what enables the
        // button.
        assertFalse(main.findViewById(R.id.ll_commit).isEnabled());
        pick(R.id.tv_equipment, 0);
        assertTrue(main.findViewById(R.id.ll_commit).isEnabled());
        // Removing the only photo disables the button again, so the photo is still required for
        // 配饰.
        click(((ViewGroup) main.findViewById(R.id.rv_apply_pics)).getChildAt(0).findViewById(R.id.iv_apply_pic));
        assertFalse(main.findViewById(R.id.ll_commit).isEnabled());
        addFromAlbum(1);
        click(main.findViewById(R.id.ll_commit));
        // Sending is asynchronous, so the test waits for the success toast.
        TestHost.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The device's media scanner, which Robolectric's media store lacks: the camera intent's file Uri is answered with itself. */
    public static class MediaScanner extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The method name and extras are ignored; the path argument is turned into a file Uri and
         * returned under EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }
        /**
         * Only call is answered; the query and change methods return null or 0 and store nothing.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void chooseKind1(int position) {
        click(main.findViewById(R.id.tv_kind1));
        ListView kinds = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // Idling the main looper afterwards runs work that the click posted before the callers
        // assert.
        kinds.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return TestHost.text(main, id);
    }

    /** Taps a picker field (twice when the shared open flag swallows the first tap) and submits option i. */
    private void pick(int field, int i) {
        // A popup that is the same object after the tap means the tap opened none, so the field is
        // tapped a second time.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(main.findViewById(field));
        if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == before) {
            click(main.findViewById(field));
        }
        pickLatest(i);
    }

    /** Taps the photo placeholder, 选取相册, ticks n new pictures in the picker and waits for their upload. */
    private void addFromAlbum(int n) throws Exception {
        // Each round inserts a MediaStore row (album0.jpg, album1.jpg, …) and writes a JPEG at the
        // path the row resolves to, so the picker can list and decode it.
        for (int i = 0; i < n; i++) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "album" + i + ".jpg");
            photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            jpeg(new File(UriUtil.getAbsolutePathFromUri(main, main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo))));
        }
        // The count from before the pick is kept, so the wait below expects exactly n more photos.
        final int before = photos();
        ViewGroup pics = (ViewGroup) main.findViewById(R.id.rv_apply_pics);
        // The last child of the photo list is the add placeholder; albumRequest returns the intent
        // that tapping it sent.
        Intent request = lastPickRequest = albumRequest(main, pics.getChildAt(pics.getChildCount() - 1).findViewById(R.id.iv_apply_pic));
        // Clears the queued start, so a later getNextStartedActivity in the test sees only what
        // follows.
        shadowOf(main).clearNextStartedActivities();
        assertEquals(PhotoPickActivity.class.getName(), request.getComponent().getClassName());
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, request).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The picker's grid is child 0 and its 完成 button child 1; it lists newest first, and each
        // of the first n cells is ticked.
        for (int i = 0; i < n; i++) ((GridView) content.getChildAt(0)).performItemClick(null, i, i);
        content.getChildAt(1).performClick();
        // The picker's result code and intent go back to MainActivity as its activity result, as
        // the system would deliver them.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The wait ends only when all n uploads have finished.
        TestHost.await(() -> photos() == before + n);
    }

    /** The photos the form holds (uploaded ones). */
    private int photos() {
        String pics = fragment().picsAdapter.joinPics();
        // A null list means no photos; "a,b" splits into 2.
        return pics == null ? 0 : pics.split(",").length;
    }

    private ApplyFragment fragment() {
        return (ApplyFragment) main.getSupportFragmentManager().findFragmentByTag("applyFragment");
    }
}
