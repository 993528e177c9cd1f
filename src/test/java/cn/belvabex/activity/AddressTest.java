/*
 * Tests the address screens. Each test signs in its own number and adds addresses through
 * EditAddressActivity and ChoosePlaceActivity. It then checks ReceiveAddressActivity's list, the
 * Mine page and the order screen against the server and DbManager's default address. Each hop
 * between screens takes the intent the shadow recorded, builds the target from it and hands its
 * result back with receiveResult. The opened field carries the editor's request from edit to back,
 * so back must follow the edit it belongs to.
 */
package cn.belvabex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.TestHost;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.widget.WheelView;

import static cn.belvabex.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    /** The list shows the server's addresses; tapping a row's badge makes it the default. */
    @Test
    public void listShowsAddressesAndSetsDefault() throws Exception {
        TestHost.signIn("13812200022");
        // Neither address is added as the default; the assertion below shows that the first one
        // added becomes the default.
        add("张三", 0, 0, 0, false);
        add("李四", 1, 1, 1, false);
        ActivityController<ReceiveAddressActivity> list = openList(new Intent());
        // Row 1 is the second address added.
        View row = row(list.get(), 1);
        assertEquals("李四", text(row, R.id.tv_name));
        assertEquals("广东省深圳市南山区1号", text(row, R.id.tv_provinces));
        assertEquals("张三", db().findDefaultAddress().getName());
        row.findViewById(R.id.tv_checked).performClick();
        // The badge tap goes through the server before the local default changes, so the check
        // waits.
        TestHost.await(() -> "李四".equals(db().findDefaultAddress().getName()));
    }

    /** An address added as "常用" becomes the default; leaving the list posts it and the "Mine" page shows it. */
    @Test
    public void mineShowsDefaultAfterLeavingList() throws Exception {
        TestHost.signIn("13812200027");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getInstance(), MainActivity.class).putExtra("index", 3)).setup();
        View mine = main.get().getWindow().getDecorView();
        assertEquals("快去添加一个常用地址吧", text(mine, R.id.tv_no_address));
        mine.findViewById(R.id.tv_address_manager).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ReceiveAddressActivity.class.getName(), open.getComponent().getClassName());
        // Both addresses are added after Mine opened the list but before the list is built, the
        // second one as the default.
        add("张三", 0, 0, 0, false);
        add("李四", 1, 0, 2, true);
        // Mine is checked right after the list's lifecycle calls, with no wait, so whatever
        // updates it happens during those calls.
        openList(open).pause().stop().destroy();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_receive_address).getVisibility());
        assertTrue(text(mine, R.id.tv_address_province).startsWith("广东省广州市海珠区"));
    }

    /** "添加" opens the editor; "清空" and a missing field give "信息不完整"; saving adds the address and the list shows it. */
    @Test
    public void addAddressFromList() throws Exception {
        TestHost.signIn("13812200023");
        ActivityController<ReceiveAddressActivity> list = Robolectric.buildActivity(ReceiveAddressActivity.class).setup();
        // An empty address list shows this toast once the server replies.
        TestHost.await(() -> "您还没有添加地址哦~".equals(ShadowToast.getTextOfLatestToast()));
        list.get().findViewById(R.id.tv_right).performClick();
        ActivityController<EditAddressActivity> c = Robolectric.buildActivity(EditAddressActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        EditAddressActivity a = c.get();
        fill(a, "王五", "13800000000", "2号");
        pickRegion(a, 1, 1, 0);
        // In add mode, ll_delete clears the form, so the name and the region both read empty.
        a.findViewById(R.id.ll_delete).performClick();
        assertEquals("", text(a.getWindow().getDecorView(), R.id.et_add_name) + text(a.getWindow().getDecorView(), R.id.tv_provinces));
        fill(a, "王五", "13800000000", "2号");
        a.findViewById(R.id.tv_save).performClick();
        // The region was cleared and not picked again, so saving is refused.
        TestHost.await(() -> "信息不完整".equals(ShadowToast.getTextOfLatestToast()));
        pickRegion(a, 1, 1, 0);
        a.findViewById(R.id.tv_save).performClick();
        TestHost.await(a::isFinishing);
        // 101 is the result code the editor returns after a successful save.
        assertEquals(101, shadowOf(a).getResultCode());
        // The user's only address becomes the default, so the local store shows the region picked
        // as (1, 1, 0).
        assertEquals("深圳市福田区", db().findDefaultAddress().getCity() + db().findDefaultAddress().getDistrict());
        c.pause().stop().destroy();
        // Restarting and resuming the list makes it load again and show the new row.
        list.pause().stop().restart().resume();
        TestHost.await(() -> list(list.get()).getAdapter() != null);
        assertEquals("广东省深圳市福田区2号", text(row(list.get(), 0), R.id.tv_provinces));
    }

    /** The picker returns the province, city and district on its wheels, from the bundled data. */
    @Test
    public void regionPickerReturnsWheelsChoice() throws Exception {
        // No sign-in is needed, since the picker reads only its bundled data.
        ActivityController<ChoosePlaceActivity> c = Robolectric.buildActivity(ChoosePlaceActivity.class).setup();
        ChoosePlaceActivity p = c.get();
        ((WheelView) p.findViewById(R.id.id_province)).setCurrentItem(2);
        ((WheelView) p.findViewById(R.id.id_city)).setCurrentItem(1);
        p.findViewById(R.id.btn_confirm).performClick();
        Intent r = shadowOf(p).getResultIntent();
        assertEquals(101, shadowOf(p).getResultCode());
        assertEquals("浙江省宁波市海曙区", r.getStringExtra("provinces") + r.getStringExtra("city") + r.getStringExtra("district"));
    }

    /** The row's edit icon opens the filled editor; saving changes the address, "删除" removes it. */
    @Test
    public void editThenDeleteAddress() throws Exception {
        TestHost.signIn("13812200025");
        add("张三", 0, 0, 0, false);
        add("李四", 1, 1, 1, false);
        ActivityController<ReceiveAddressActivity> list = openList(new Intent());
        // The editor opens filled in with the first address's region.
        EditAddressActivity a = edit(list, 0);
        assertEquals("北京市北京市东城区", text(a.getWindow().getDecorView(), R.id.tv_provinces));
        ((EditText) a.findViewById(R.id.et_add_name)).setText("张三丰");
        pickRegion(a, 2, 0, 1);
        a.findViewById(R.id.tv_save).performClick();
        back(list, a);
        assertEquals("张三丰浙江省西湖区", text(row(list.get(), 0), R.id.tv_name) + db().findDefaultAddress().getProvince()
                + db().findDefaultAddress().getDistrict());

        // Reusing edit replaces opened, so back returns the result to this second editor's
        // request.
        a = edit(list, 0);
        a.findViewById(R.id.ll_delete).performClick();
        back(list, a);
        assertEquals("李四", text(row(list.get(), 0), R.id.tv_name));
        // Only the second address remains after the delete.
        assertEquals(1, db().loadAllAddresses().size());
    }

    /** Saving with the default toggle on makes the address the default, seen once the list reloads. */
    @Test
    public void editWithDefaultToggleMakesItDefault() throws Exception {
        TestHost.signIn("13812200028");
        add("张三", 0, 0, 0, false);
        add("李四", 1, 1, 1, false);
        ActivityController<ReceiveAddressActivity> list = openList(new Intent());
        EditAddressActivity a = edit(list, 1);
        checkUsual(a);
        a.findViewById(R.id.tv_save).performClick();
        TestHost.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        back(list, a);
        // The list reloads after the toggle's save, and the wait covers the local default catching
        // up.
        list.pause().stop().restart().resume();
        TestHost.await(() -> db().findDefaultAddress() != null && "李四".equals(db().findDefaultAddress().getName()));
    }

    /** What the server refuses (an address deleted meanwhile) only shows its message; the editor stays open. */
    @Test
    public void refusedChangesShowServerMessage() throws Exception {
        TestHost.signIn("13812200029");
        add("张三", 0, 0, 0, false);
        ActivityController<ReceiveAddressActivity> list = openList(new Intent());
        // Two editors on the same address; the second deletes it, so the first one's save and
        // delete are refused by the server.
        EditAddressActivity stale = edit(list, 0);
        EditAddressActivity a = edit(list, 0);
        a.findViewById(R.id.ll_delete).performClick();
        // opened now holds the second editor's request, so back hands its result to the list.
        back(list, a);
        stale.findViewById(R.id.tv_save).performClick();
        TestHost.await(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        // Both refusals show the same text, so the toast is reset before the second wait.
        ShadowToast.reset();
        stale.findViewById(R.id.ll_delete).performClick();
        TestHost.await(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
    }

    /** Choosing on the order screen lists the addresses with the current one marked and returns the tapped one. */
    @Test
    public void chooseAddressForOrder() throws Exception {
        TestHost.signIn("13812200026");
        add("张三", 0, 0, 0, false);
        add("李四", 1, 1, 1, false);
        // The goods bean carries only a name and pictures, which is all the order screen is given
        // here.
        GoodsBean goods = new GoodsBean();
        goods.setName("衬衫");
        goods.setPics("a.jpg");
        ActivityController<InitOrderActivity> order = Robolectric.buildActivity(InitOrderActivity.class,
                new Intent(App.getInstance(), InitOrderActivity.class).putExtra("goods", goods)).setup();
        // The order screen starts with the default address, which is the first one added.
        assertEquals("张三", text(order.get().getWindow().getDecorView(), R.id.tv_order_name));
        order.get().findViewById(R.id.rl_receive_address).performClick();
        ShadowActivity.IntentForResult open = shadowOf(order.get()).getNextStartedActivityForResult();
        // openList keeps the request's extras and only sets the component, so the list opens in
        // choose mode.
        ActivityController<ReceiveAddressActivity> list = openList(open.intent);
        assertEquals(list.get().getResources().getColor(R.color.address_selected_text_color),
                ((TextView) row(list.get(), 0).findViewById(R.id.tv_name)).getCurrentTextColor());
        View row = row(list.get(), 1);
        // In choose mode the rows hide their edit icon.
        assertEquals(View.GONE, row.findViewById(R.id.iv_edit).getVisibility());
        row.findViewById(R.id.ll_item).performClick();
        // Tapping a row finishes the list at once, with no wait.
        assertTrue(list.get().isFinishing());
        shadowOf(order.get()).receiveResult(open.intent, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        assertEquals("李四", text(order.get().getWindow().getDecorView(), R.id.tv_order_name));
    }

    /** Opens the editor from a row's edit icon, as ApiRequests.editAddress starts it, and hands its result back to the list. */
    private EditAddressActivity edit(ActivityController<ReceiveAddressActivity> list, int i) {
        row(list.get(), i).findViewById(R.id.iv_edit).performClick();
        // Kept in a field so that back can pass this request to receiveResult.
        opened = shadowOf(list.get()).getNextStartedActivityForResult();
        assertEquals(101, opened.requestCode);
        return Robolectric.buildActivity(EditAddressActivity.class, opened.intent).setup().get();
    }

    /**
     * Set by edit and read by back; one editor's request at a time.
     */
    private ShadowActivity.IntentForResult opened;

    /** Waits for the editor to finish and gives its result to the list. */
    private void back(ActivityController<ReceiveAddressActivity> list, Activity a) throws Exception {
        TestHost.await(a::isFinishing);
        shadowOf(list.get()).receiveResult(opened.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    private ActivityController<ReceiveAddressActivity> openList(Intent intent) throws Exception {
        final ActivityController<ReceiveAddressActivity> c = Robolectric.buildActivity(ReceiveAddressActivity.class,
                intent.setClass(App.getInstance(), ReceiveAddressActivity.class)).setup();
        // The adapter is set only after the server's reply, so its presence marks a loaded list.
        TestHost.await(() -> list(c.get()).getAdapter() != null);
        return c;
    }

    private static ListView list(ReceiveAddressActivity a) {
        return (ListView) a.findViewById(R.id.lv_address_list);
    }

    private static View row(ReceiveAddressActivity a, int i) {
        ListView lv = list(a);
        // populateItems makes the ListView create its rows so getChildAt can return them; an index
        // beyond the rows gives null.
        shadowOf(lv).populateItems();
        return lv.getChildAt(i);
    }

    private static cn.belvabex.api.DbManager db() {
        return App.getInstance().getDbManager();
    }

    /** Adds an address through the editor in "save" mode, the way the list's "添加" opens it. */
    private void add(String name, int province, int city, int district, boolean isDefault) throws Exception {
        // The "save" tag opens the editor in add mode, as the list's add button does.
        ActivityController<EditAddressActivity> c = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent(App.getInstance(), EditAddressActivity.class).putExtra("tag", "save")).setup();
        EditAddressActivity a = c.get();
        fill(a, name, "13800000000", "1号");
        pickRegion(a, province, city, district);
        if (isDefault) {
            checkUsual(a);
        }
        a.findViewById(R.id.tv_save).performClick();
        TestHost.await(a::isFinishing);
        assertEquals(101, shadowOf(a).getResultCode());
        // Only destroy is called; the editor has already finished.
        c.destroy();
    }

    /** Taps "常用地址" until it shows checked: its first tap only installs the toggle. */
    private static void checkUsual(EditAddressActivity a) {
        // At most two taps, stopping once selected; if it is still unselected, the assertion
        // fails.
        for (int i = 0; i < 2 && !a.findViewById(R.id.iv_check_usual).isSelected(); i++) {
            a.findViewById(R.id.ll_check_usual).performClick();
        }
        assertTrue(a.findViewById(R.id.iv_check_usual).isSelected());
    }

    private static void fill(EditAddressActivity a, String name, String phone, String detail) {
        ((EditText) a.findViewById(R.id.et_add_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_detailed_address)).setText(detail);
    }

    /** Opens the region picker from the editor's region row, turns its wheels and confirms. */
    private static void pickRegion(EditAddressActivity a, int province, int city, int district) {
        a.findViewById(R.id.rl_provinces).performClick();
        // The region row starts the picker for result, and this takes that request.
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        ActivityController<ChoosePlaceActivity> c = Robolectric.buildActivity(ChoosePlaceActivity.class, open.intent).setup();
        ChoosePlaceActivity p = c.get();
        ((WheelView) p.findViewById(R.id.id_province)).setCurrentItem(province);
        ((WheelView) p.findViewById(R.id.id_city)).setCurrentItem(city);
        ((WheelView) p.findViewById(R.id.id_district)).setCurrentItem(district);
        p.findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes the picker at once, so no wait is needed.
        assertTrue(p.isFinishing());
        // Handing the picker's result to the editor fills its region fields.
        shadowOf(a).receiveResult(open.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        c.destroy();
    }
}
