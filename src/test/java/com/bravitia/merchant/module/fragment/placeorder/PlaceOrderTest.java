/*
 * Drives the place-order screens end to end under Robolectric against the in-process backend stub,
 * from the publish tab through goods picking, customer details, confirmation and payment, and
 * checks what the stub stored. Each test starts from a fresh merchant login made in logIn, then
 * chains static helpers: publishTab and pickGoods reach the order model, addGoods and toClientInfo
 * step forward, and open takes each activity the app starts off the application's started-activity
 * queue and builds it with the app's own intent. Because open and next consume that shared queue
 * in order, every start the app makes must be taken or drained before the next one is expected.
 */
package com.bravitia.merchant.module.fragment.placeorder;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.search.SearchGoodsActivity;
import com.bravitia.merchant.module.activity.video.PlayVideoActivity;
import com.bravitia.merchant.module.fragment.order.shousuo.ShousuoActivity;
import com.bravitia.merchant.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import com.bravitia.merchant.module.fragment.ordermanage.OrderManageFragmentTest;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales;
import com.bravitia.merchant.utils.ActivityRequestUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.bravitia.merchant.module.fragment.pushorder.qiwangshangmenshijian.QiwangshangmenshijianActivity;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;
import com.bravitia.merchant.pay.PayTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.Map;

import backendstub.BackendStub;
import backendstub.PlaceOrderEndpoints;
import per.goweii.actionbarex.common.ActionBarSearch;
import quaralix.esaisj.basic_core.utils.OkHttpUtils;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    /**
     * Reassigned by logIn before every test; the tests read the orders the app created through
     * this stub and account.
     */
    private static BackendStub backend;
    private static BackendStub.Account account;

    @Before
    public void logIn() throws Exception {
        // The merchant is added to the stub the test application holds, and
        // backend.orders(account) later returns only what this login placed.
        backend = TestQbApp.backend;
        account = backend.addMerchant("13800000001", "secret12", "ACME");
        Screens.loggedIn("13800000001", "secret12");
        // Logging in starts a screen of its own; draining it here keeps a test's first open from
        // meeting that start instead of the one it expects.
        next();
    }

    /** Builds the next activity the app started, with the intent it put. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> type) throws Exception {
        // The wait covers starts that follow asynchronous backend work; peek leaves the intent
        // queued so next can pop it.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = next();
        // Asserting the class name fails at once when the app started some other screen, rather
        // than building the wrong activity; setup runs create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pops the next start from the application-wide queue, or null if there is none; callers use
     * it both to get an intent and to discard a start they do not build.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The view must be a TextView; a missing id or another view type throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String rowText(RecyclerView rv, int position, int id) {
        // The list is measured and laid out at 1080×1920 so that view holders exist; without a
        // layout pass findViewHolderForAdapterPosition gives null and the cast below throws, as it
        // also does for rows past that area.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps a view of a list row (the row itself for id 0). */
    static void tapRow(RecyclerView rv, int position, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // A position with no laid-out holder throws here; id 0 clicks the whole row.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Idling the main looper runs the work the click posted before the caller checks its
        // result.
        ShadowLooper.idleMainLooper();
    }

    static int rows(Activity activity, int id) {
        // A BaseQuickAdapter is counted by its data list, any other adapter by getItemCount, and a
        // missing adapter counts as 0, so waitFor conditions can poll before the list is set up.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size()
                : adapter == null ? 0 : adapter.getItemCount();
    }

    static void tapRow(Activity activity, int rv, int position, int id) {
        tapRow((RecyclerView) activity.findViewById(rv), position, id);
    }

    /** The place-order tab of the main shell, its categories loaded. */
    static MainActivity publishTab() throws Exception {
        // The extra opens MainActivity on its publish tab; waiting for three rows means the
        // categories have loaded, so callers may pick positions 0 to 2.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.INTENT_TYPE, MainActivity.TYPE_PUBLISH)).setup().get();
        Backend.waitFor(() -> rows(main, R.id.rv) == 3);
        return main;
    }

    /** From the tab: the lock category, its first two goods. */
    static OrderModelActivity pickTwoGoods() throws Exception {
        // Category 0 with goods rows 0 and 1; later checks expect a total of 156 and the names
        // 智能门锁安装 then 机械门锁安装.
        return pickGoods(0, 0, 1);
    }

    public static OrderModelActivity pickGoods(int category, int... goods) throws Exception {
        // The category row's order button starts OrderModelActivity, which then shows an
        // AlertDialog listing the category's goods.
        tapRow(publishTab(), R.id.rv, category, R.id.lin_xiadan);
        OrderModelActivity model = open(OrderModelActivity.class);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Positions are clicked in the order given; the positive button then confirms and the
        // looper is idled so the model screen has taken the choice before it is returned.
        for (int row : goods) {
            picker.getListView().performItemClick(null, row, row);
        }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return model;
    }

    static AddGoodsActivity addGoods() throws Exception {
        // The fixed-price entry starts AddGoodsActivity; the screen counts as ready only once its
        // total contains 156.
        tap(pickTwoGoods().getWindow().getDecorView(), R.id.rl_yikoujia);
        AddGoodsActivity goods = open(AddGoodsActivity.class);
        Backend.waitFor(() -> text(goods, R.id.tv_total).contains("156"));
        return goods;
    }

    public static ClientInfoActivity toClientInfo(AddGoodsActivity goods) throws Exception {
        tap(goods.getWindow().getDecorView(), R.id.tv_next);
        return open(ClientInfoActivity.class);
    }

    /** In the sheet the app shows, "from the album"; then the picker hands back one new photo. */
    static void pickPhoto(Activity activity) throws Exception {
        // Storage permission is granted before the sheet is used and pickerReady clears the
        // picker's open guard; row 1 of the sheet's list is then tapped as a whole row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickerReady();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tapRow((RecyclerView) sheet.findViewById(R.id.rv), 1, 0);
        handPicked(activity, ".jpg", "image/jpeg");
    }

    /** The picker ignores a second open within 600 ms of the clock, which each test starts anew. */
    static void pickerReady() throws Exception {
        // lastClickTime is static, so it keeps an earlier test's open while the looper clock
        // starts again; it is set to 0 and the clock moved on one second, past the 600 ms window.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.setLong(null, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The picker the app opened hands back one new file. */
    static String handPicked(Activity activity, String suffix, String mime) throws Exception {
        // The temp file holds exactly three bytes; the video test checks that the served upload is
        // three bytes long, which ties the upload to this file.
        File photo = File.createTempFile("door", suffix);
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = LocalMedia.generateLocalMedia(photo.getPath(), mime);
        media.setRealPath(photo.getPath());
        Intent picker;
        // For-result starts that are not the picker library's are skipped; if no picker start is
        // queued the loop ends in a null dereference.
        do {
            picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!picker.getComponent().getClassName().startsWith("com.luck.picture"));
        // The result is built with the library's own putIntentResult, so the app reads the single
        // LocalMedia as a user's pick; next() then drops one start from the application queue so a
        // later open does not meet the picker.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        next();
        return photo.getPath();
    }

    static void fillCustomer(ClientInfoActivity client) throws Exception {
        // One line with name, phone and full address goes to the recognition box and
        // tv_shibiedizhi asks the app to split it. The first test shows the outcome: region 广东省
        // 广州市 天河区, detail 体育西路1号. The second wait means the logged-in merchant's phone is filled
        // in as order contact.
        type(client.getWindow().getDecorView(), R.id.et_address, "张三 13912345678 广东省广州市天河区体育西路1号");
        tap(client.getWindow().getDecorView(), R.id.tv_shibiedizhi);
        Backend.waitFor(() -> text(client, R.id.tv_customer_phone).equals("13912345678"));
        Backend.waitFor(() -> text(client, R.id.tv_order_contactor).contains("13800000001"));
    }

    /** The columns of the region picker on show, or none. */
    static List<View> regionColumns() {
        // All dialogs shown during the test stay in this list, dismissed ones too, so the first
        // one still showing that holds WheelViews is used.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            List<View> columns = AfterSales.find(dialog.getWindow().getDecorView(), v -> v instanceof WheelView);
            if (dialog.isShowing() && !columns.isEmpty()) {
                return columns;
            }
        }
        return Collections.emptyList();
    }

    /** Turns a column of the region picker to a row, as a swipe does: the column tells its listener. */
    static void turn(int column, int row) throws Exception {
        // setValueInternal is NumberPicker's private setter; passing true makes it notify the
        // value-change listener, as a real swipe would, and idling the looper lets the work that
        // listener posts run.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(regionColumns().get(column), row, true);
        ShadowLooper.idleMainLooper();
    }

    /** Whether a column of the region picker offers this name. */
    static boolean offers(int column, String name) {
        List<View> columns = regionColumns();
        // The column is cast to NumberPicker to read its displayed names; a column index past the
        // picker's or a column with no names gives false, so waitFor keeps polling while the
        // picker loads.
        String[] names = columns.size() > column ? ((NumberPicker) columns.get(column)).getDisplayedValues() : null;
        return names != null && Arrays.asList(names).contains(name);
    }

    /** Hands the screen's result back to the screen that asked for it, as Android does. */
    static void handBack(Activity from, Activity to) {
        // The next for-result start recorded on the asking activity is paired with the code and
        // intent the finished activity set; with no such start pending this throws.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void aFixedPriceOrderOfTwoGoodsIsPlacedFromTheTabAndCountsOnHome() throws Exception {
        // With one photo picked the counter reads 1/9, and the order's first goods later carries
        // one picture URL.
        AddGoodsActivity goods = addGoods();
        tap(goods.getWindow().getDecorView(), R.id.tv_add_pic);
        pickPhoto(goods);
        Backend.waitFor(() -> text(goods, R.id.tv_pic_count).equals("1/9"));

        ClientInfoActivity client = toClientInfo(goods);
        View form = client.getWindow().getDecorView();
        type(form, R.id.tv_customer, "张三");
        // Only the name is filled, so next stops with the missing-phone toast and the screen
        // stays.
        tap(form, R.id.tv_next);
        assertEquals("请输入客户手机号", ShadowToast.getTextOfLatestToast());
        fillCustomer(client);
        assertEquals("广东省 广州市 天河区", text(client, R.id.tv_kehudizhi));
        assertEquals("体育西路1号", text(client, R.id.et_address_detail));
        // The local-master line is filled once the region is known and is expected to count two
        // masters for this district.
        Backend.waitFor(() -> text(client, R.id.tv_local_master).equals("该地区可提供门锁安装服务的师傅共 2位"));
        tap(form, R.id.tv_next);

        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class);
        Backend.waitFor(() -> text(confirm, R.id.tv_price_goods).equals("156"));
        tap(confirm.getWindow().getDecorView(), R.id.tv_submit);
        // Submitting stores the order before payment; paying through the Alipay row leads to
        // ZhifushibaiActivity, and the stored status stays 待付款.
        Backend.waitFor(() -> backend.orders(account).size() == 1);
        PayTest.payInDialog(R.id.rl_ali_pay, null);
        open(ZhifushibaiActivity.class);

        Map<String, Object> order = backend.orders(account).get(0);
        assertEquals("张三", order.get("customerName"));
        // The stub hands numbers back as doubles, hence 156.0 for the goods total of 156.
        assertEquals(156.0, order.get("orderCost"));
        assertEquals("待付款", order.get("oStatusStr"));
        // Items keep the pick order of rows 0 and 1, and only the first has the one uploaded
        // picture.
        List<Map<String, Object>> items = (List<Map<String, Object>>) order.get("orderGoodsItem");
        assertEquals("智能门锁安装", items.get(0).get("skuTitle"));
        assertEquals("机械门锁安装", items.get(1).get("skuTitle"));
        assertEquals(1, ((List<?>) items.get(0).get("picUrls")).size());

        // Reopening by the stored payOrderID rebuilds the order model with both goods names joined
        // by 、.
        ActivityRequestUtils.gotoOrderCenterAddGoods(confirm, (String) order.get("payOrderID"), "1");
        OrderModelActivity again = open(OrderModelActivity.class);
        Backend.waitFor(() -> text(again, R.id.tv_goods_name).equals("智能门锁安装、机械门锁安装"));

        // A plain MainActivity opens on home, whose pending-payment count is 1 for the unpaid
        // order.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> text(home, R.id.tv_daifukuan_count).equals("1"));
        // Home's quick re-order record of a goods opens the order model with that goods chosen.
        Backend.waitFor(() -> rows(home, R.id.rv_quick_order) == 2);
        tapRow(home, R.id.rv_quick_order, 1, R.id.ll_goods);
        OrderModelActivity reorder = open(OrderModelActivity.class);
        Backend.waitFor(() -> text(reorder, R.id.tv_goods_name).equals("机械门锁安装"));
    }

    @Test
    public void theRegionStaysEmptyUntilPickedAndThePickersColumnsFollowTheProvince() throws Exception {
        AddGoodsActivity goods = addGoods();
        ClientInfoActivity first = toClientInfo(goods);
        // Leaving the first customer screen and handing its result back to the goods screen, then
        // opening a new one, checks that no region is carried over.
        tap(first.getWindow().getDecorView(), R.id.tv_back);
        handBack(first, goods);
        ClientInfoActivity client = toClientInfo(goods);
        assertEquals("", text(client, R.id.tv_kehudizhi));

        tap(client.getWindow().getDecorView(), R.id.ll_kehudizhi);
        // offers stays false until a district list arrives; 天河区 in column 2 means the picker
        // opened on 广东省 广州市, and turning column 1 to row 1 brings a district list with 南山区.
        Backend.waitFor(() -> offers(2, "天河区"));
        turn(1, 1);
        Backend.waitFor(() -> offers(2, "南山区"));
        // 北京市's cities and districts are fetched; the city column goes back to its first row.
        turn(0, 1);
        Backend.waitFor(() -> offers(2, "海淀区"));
        turn(2, 1);
        // tapText presses the picker's confirm button by its label.
        AfterSales.tapText("确定");
        assertEquals("北京市 北京市 海淀区", text(client, R.id.tv_kehudizhi));
        // Back to 广东省, whose cities are kept: its first city's districts show, not 北京市's.
        tap(client.getWindow().getDecorView(), R.id.ll_kehudizhi);
        // Only the province column is turned back to row 0.
        turn(0, 0);
        AfterSales.tapText("确定");
        assertEquals("广东省 广州市 天河区", text(client, R.id.tv_kehudizhi));
    }

    @Test
    public void anUrgentOrderWithADecimalFeeIsPlaced() throws Exception {
        ClientInfoActivity client = toClientInfo(addGoods());
        type(client.getWindow().getDecorView(), R.id.tv_customer, "张三");
        fillCustomer(client);
        tap(client.getWindow().getDecorView(), R.id.tv_next);
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class);
        Backend.waitFor(() -> text(confirm, R.id.tv_price_goods).equals("156"));
        View screen = confirm.getWindow().getDecorView();
        // iv_quick_order makes the order urgent and a fee with a decimal point is typed into its
        // box before submitting.
        tap(screen, R.id.iv_quick_order);
        type(screen, R.id.et_urgent_price, "25.5");
        tap(screen, R.id.tv_submit);
        Backend.waitFor(() -> backend.orders(account).size() == 1);
        assertEquals(181.0, backend.orders(account).get(0).get("orderCost"));
    }

    @Test
    public void anOrderPlacedFromTheTabIsFilteredByItsServiceFoundByItsPhoneAndItsCustomerEdited() throws Exception {
        // A second order with another phone is stored first, so the order list starts with two
        // rows and each filter step has one to drop.
        Map<String, Object> other = new java.util.HashMap<>();
        other.put("oStatus", 0.0);
        other.put("customerPhone", "13700000000");
        backend.addOrder(account, other);
        ClientInfoActivity client = toClientInfo(addGoods());
        fillCustomer(client);
        tap(client.getWindow().getDecorView(), R.id.tv_next);
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class);
        Backend.waitFor(() -> text(confirm, R.id.tv_price_goods).equals("156"));
        tap(confirm.getWindow().getDecorView(), R.id.tv_submit);
        Backend.waitFor(() -> backend.orders(account).size() == 2);
        String id = (String) backend.orders(account).get(0).get("payOrderID");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_order);
        ViewGroup services = main.findViewById(R.id.tfl_service);
        // Once loaded, the order tab shows both orders and a single service tag, 门锁安装; clicking it
        // narrows the list to one row.
        Backend.waitFor(() -> rows(main, R.id.rv) == 2 && services.getChildCount() == 1);
        assertTrue(OrderManageFragmentTest.texts(services).contains("门锁安装"));
        services.getChildAt(0).performClick();
        Backend.waitFor(() -> rows(main, R.id.rv) == 1);

        OrderManageFragmentTest.click(main.findViewById(R.id.abc), "搜索");
        ShousuoActivity search = open(ShousuoActivity.class);
        ActionBarSearch bar = search.findViewById(R.id.abs);
        // The search uses the customer phone recognised in fillCustomer, which only the new order
        // has.
        bar.getEditTextView().setText("13912345678");
        OrderManageFragmentTest.click(bar, "搜索");
        Backend.waitFor(() -> rows(search, R.id.rv) == 1);
        RecyclerView found = search.findViewById(R.id.rv);
        // Laid out by hand, as in rowText, so the texts helper can reach the row's views.
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1920);
        assertTrue(OrderManageFragmentTest.texts(found).contains("机械门锁安装"));

        // The row's 修改 edits the customer; a pasted address is recognised when the box loses focus.
        tapRow(main, R.id.rv, 0, com.didi.chameleon.sdk.R.id.ll_right);
        // The edit screen is started for a result from main; its intent is kept so the result goes
        // back to exactly that request.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        XiugaikehuxinxiActivity edit = Robolectric.buildActivity(XiugaikehuxinxiActivity.class, asked).setup().get();
        Backend.waitFor(() -> text(edit, R.id.bind_kehudizhi).equals("广东省 广州市 天河区"));
        type(edit.getWindow().getDecorView(), R.id.add_zhinengdizhi, "李四 13911112222 广东省深圳市南山区科技路8号");
        edit.findViewById(R.id.add_zhinengdizhi).requestFocus();
        edit.findViewById(R.id.bind_xiangxidizhi).requestFocus();
        Backend.waitFor(() -> text(edit, R.id.bind_kehudizhi).equals("广东省 深圳市 南山区"));
        // re_dibu saves: once the screen finishes the stub holds the new phone, then main receives
        // the result and its first row shows the new address.
        tap(edit.getWindow().getDecorView(), R.id.re_dibu);
        Backend.waitFor(edit::isFinishing);
        assertEquals("13911112222", backend.order(id).get("customerPhone"));
        shadowOf(main).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Backend.waitFor(() -> rowText((RecyclerView) main.findViewById(R.id.rv), 0, R.id.tv_address).equals("广东省深圳市南山区科技路8号"));
    }

    @Test
    public void theTabShowsDiscountsAndResumesTheSavedDraft() throws Exception {
        MainActivity main = publishTab();
        RecyclerView categories = main.findViewById(R.id.rv);
        // The first category advertises a time-limited 8折; tapping its price opens a dialog whose
        // tv_quoted line gives the quoted-order discount.
        Backend.waitFor(() -> rowText(categories, 0, R.id.btn_price).equals("限时8折"));
        tapRow(categories, 0, R.id.btn_price);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_quoted) != null);
        assertEquals("报价下单限时9折", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_quoted)).getText().toString());

        OrderModelActivity model = pickTwoGoods();
        Backend.waitFor(() -> text(model, R.id.tv_tips).equals("门锁安装请提供门厚和锁体照片"));
        // The limited price 96.0 is the original 120.0 at 8折.
        assertEquals("智能门锁安装 限时价96.0元（原价120.0元）", text(model, R.id.tv_xianshi_zhekou));
        assertEquals("悬赏 40-200000元", text(model, R.id.tv_coupon3));
        // The goods screen this starts is dropped unbuilt by next(), leaving a draft; a fresh
        // publish tab offers to continue it under the first goods' name, and the resumed model
        // holds both goods.
        tap(model.getWindow().getDecorView(), R.id.rl_yikoujia);
        next();

        MainActivity again = publishTab();
        assertEquals("智能门锁安装", text(again, R.id.tv_continue_title));
        tap(again.getWindow().getDecorView(), R.id.rl_continue_order);
        OrderModelActivity resumed = open(OrderModelActivity.class);
        assertEquals("智能门锁安装、机械门锁安装", text(resumed, R.id.tv_goods_name));
    }

    @Test
    public void aSearchedGoodsOpensItsOrderModel() throws Exception {
        tap(publishTab().getWindow().getDecorView(), R.id.rl_search);
        SearchGoodsActivity search = open(SearchGoodsActivity.class);
        // Three hot words load; the third fills the search box with 锁芯, and the hot section is
        // hidden once results arrive.
        Backend.waitFor(() -> rows(search, R.id.rv_hot) == 3);
        tapRow(search, R.id.rv_hot, 2, 0);
        assertEquals("锁芯", text(search, R.id.et_search));
        Backend.waitFor(() -> rows(search, R.id.rv) >= 1 && search.findViewById(R.id.ll_hot).getVisibility() == View.GONE);
        tapRow(search, R.id.rv, 0, 0);

        OrderModelActivity model = open(OrderModelActivity.class);
        Backend.waitFor(() -> text(model, R.id.tv_goods_name).equals("锁芯更换"));
    }

    @Test
    public void theCustomerScreensPickTimeSavedCustomerSourceAndLogistics() throws Exception {
        Map<String, Object> customer = new java.util.HashMap<>();
        customer.put("customerName", "李四");
        customer.put("customerPhone", "13700000000");
        customer.put("customerProvince", "北京市");
        customer.put("customerCity", "北京市");
        customer.put("customerDistrict", "海淀区");
        customer.put("customerAddress", "中关村1号");
        // The same customer is saved twice so history lists two rows; two sources are saved, 天猫
        // before 京东.
        PlaceOrderEndpoints.save(backend, account, "customers", customer);
        PlaceOrderEndpoints.save(backend, account, "customers", customer);
        PlaceOrderEndpoints.save(backend, account, "sources", java.util.Collections.singletonMap("source", "天猫"));
        PlaceOrderEndpoints.save(backend, account, "sources", java.util.Collections.singletonMap("source", "京东"));
        ClientInfoActivity client = toClientInfo(addGoods());
        View form = client.getWindow().getDecorView();

        tap(form, R.id.tv_hope_time);
        QiwangshangmenshijianActivity time = open(QiwangshangmenshijianActivity.class);
        // Second day, first time slot; only the slot end of the label is checked, since the day
        // part depends on when the test runs.
        tapRow(time, R.id.rv_day, 1, 0);
        tapRow(time, R.id.rv_time, 0, 0);
        tap(time.getWindow().getDecorView(), R.id.tv_queding);
        assertTrue(text(client, R.id.tv_hope_time).endsWith(" 08:00-10:00"));

        Backend.waitFor(() -> client.findViewById(R.id.tv_lishikehu).getVisibility() == View.VISIBLE);
        tap(form, R.id.tv_lishikehu);
        HistoryClientAct history = open(HistoryClientAct.class);
        Backend.waitFor(() -> rows(history, R.id.rv) == 2);
        // Deleting row 1 drops one duplicate; the remaining row is chosen and confirmed, and the
        // form takes its name and region.
        tapRow(history, R.id.rv, 1, R.id.aiv_delete);
        Backend.waitFor(() -> rows(history, R.id.rv) == 1);
        tapRow(history, R.id.rv, 0, R.id.rl_left);
        tap(history.getWindow().getDecorView(), R.id.tv_ok);
        handBack(history, client);
        assertEquals("李四", text(client, R.id.tv_customer));
        assertEquals("北京市 北京市 海淀区", text(client, R.id.tv_kehudizhi));

        tap(form, R.id.ll_order_from_content);
        OrderFromActivity from = open(OrderFromActivity.class);
        Backend.waitFor(() -> rows(from, R.id.rv) == 2);
        // Deleting row 0 leaves 天猫, so the later-saved 京东 was listed first.
        tapRow(from, R.id.rv, 0, R.id.tv_delete);
        Backend.waitFor(() -> rows(from, R.id.rv) == 1);
        tapRow(from, R.id.rv, 0, R.id.tv_title);
        handBack(from, client);
        assertEquals("天猫", text(client, R.id.tv_order_from));

        tap(form, R.id.tv_logistics);
        XuanzewuliugongsiAct logistics = open(XuanzewuliugongsiAct.class);
        Backend.waitFor(() -> rows(logistics, R.id.rv) == 3);
        // Typing filters the three companies down to one, 顺丰速运, picked as a whole row.
        type(logistics.getWindow().getDecorView(), R.id.et_search, "顺丰");
        assertEquals(1, rows(logistics, R.id.rv));
        tapRow(logistics, R.id.rv, 0, 0);
        handBack(logistics, client);
        assertEquals("顺丰速运", text(client, R.id.tv_logistics));
    }

    @Test
    public void theGoodsPictureLibraryListsDeletesPicksAndUploadsPhotos() throws Exception {
        PlaceOrderEndpoints.save(backend, account, "photos", Collections.singletonMap("url", backend.url() + "files/a.png"));
        PlaceOrderEndpoints.save(backend, account, "photos", Collections.singletonMap("url", backend.url() + "files/b.png"));
        // maxCount is passed as an extra, and two photos are seeded in the stub's library.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodMapStorageActivity.class).putExtra("maxCount", 4);
        GoodMapStorageActivity library = Robolectric.buildActivity(GoodMapStorageActivity.class, intent).setup().get();
        View screen = library.getWindow().getDecorView();
        Backend.waitFor(() -> rows(library, R.id.rv_pic) == 2);

        // Edit mode, check the first photo, delete, then confirm in the tip dialog, which leaves
        // one photo.
        tap(screen, R.id.ll_to_edit);
        tapRow(library, R.id.rv_pic, 0, R.id.iv_check);
        tap(screen, R.id.tv_delete);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tip_yes);
        Backend.waitFor(() -> rows(library, R.id.rv_pic) == 1);

        tap(screen, R.id.tv_edit_back);
        // Leaving edit mode and uploading one picked photo brings the count back to two.
        tap(screen, R.id.tv_upload_picture);
        pickPhoto(library);
        Backend.waitFor(() -> rows(library, R.id.rv_pic) == 2);

        // Checking one row and confirming returns a result list of exactly one entry.
        tapRow(library, R.id.rv_pic, 0, R.id.iv_check);
        tap(screen, R.id.tv_confirm);
        assertEquals(1, shadowOf(library).getResultIntent().getStringArrayListExtra("result").size());
    }

    @Test
    public void deliveredGoodsTakeTheLogisticsInfoIntoTheOrder() throws Exception {
        // Category 1, goods row 1 totals 150; after the customer screen, next leads to
        // LogisticsInfoActivity rather than confirmation.
        tap(pickGoods(1, 1).getWindow().getDecorView(), R.id.rl_yikoujia);
        AddGoodsActivity goods = open(AddGoodsActivity.class);
        Backend.waitFor(() -> text(goods, R.id.tv_total).contains("150"));
        ClientInfoActivity client = toClientInfo(goods);
        fillCustomer(client);
        tap(client.getWindow().getDecorView(), R.id.tv_next);

        LogisticsInfoActivity logistics = open(LogisticsInfoActivity.class);
        View form = logistics.getWindow().getDecorView();
        // With no company chosen, next refuses with the choose-company toast.
        tap(form, R.id.tv_next);
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.ll_logistics);
        XuanzewuliugongsiAct companies = open(XuanzewuliugongsiAct.class);
        Backend.waitFor(() -> rows(companies, R.id.rv) == 3);
        // Row 2 of the company list is 德邦物流, which the stored deliveryInfo names.
        tapRow(companies, R.id.rv, 2, 0);
        handBack(companies, logistics);
        type(form, R.id.et_logistics, "DB123");
        type(form, R.id.et_freight, "20");
        tap(form, R.id.tv_next);

        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class);
        Backend.waitFor(() -> text(confirm, R.id.tv_price_freight).equals("20"));
        tap(confirm.getWindow().getDecorView(), R.id.tv_submit);
        Backend.waitFor(() -> backend.orders(account).size() == 1);
        // Goods 150 plus freight 20 gives 170.0.
        assertEquals(170.0, backend.orders(account).get(0).get("orderCost"));
        assertEquals("德邦物流", ((Map<?, ?>) backend.orders(account).get(0).get("deliveryInfo")).get("expressCompany"));
    }

    @Test
    public void anInstallVideoMustBeMp4AndGoesToTheObjectStore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadVideoActivity video = Robolectric.buildActivity(UploadVideoActivity.class).setup().get();
        View screen = video.getWindow().getDecorView();
        // Both opens fall in one test, so pickerReady comes before each tap; otherwise the second
        // open would land inside the picker's guard window.
        pickerReady();
        tap(screen, R.id.rl_wait);
        // A .mov file with a QuickTime MIME type is refused with the format toast.
        handPicked(video, ".mov", "video/quicktime");
        assertEquals("视频文件格式不支持", ShadowToast.getTextOfLatestToast());

        pickerReady();
        tap(screen, R.id.rl_wait);
        // The mp4 is uploaded; tapping the thumbnail starts playback of the local path, while
        // submit returns the uploaded URL.
        String picked = handPicked(video, ".mp4", "video/mp4");
        Backend.waitFor(() -> "视频上传成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(screen, R.id.img_video);
        assertEquals(picked, next().getStringExtra(PlayVideoActivity.KEY_INTENT_PATH));
        tap(screen, R.id.tv_submit);
        String url = shadowOf(video).getResultIntent().getStringExtra("result");
        assertTrue(url, url.matches("https://127\\.0\\.0\\.1:\\d+/installVideo/\\w+\\.mp4"));
        try (okhttp3.Response served = OkHttpUtils.INSTANCE.getClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(3, served.body().bytes().length);
        }
    }

    @Test
    public void aNewOrderContactIsVerifiedWithAnSmsCode() throws Exception {
        ClientInfoActivity client = toClientInfo(addGoods());
        Backend.waitFor(() -> text(client, R.id.tv_order_contactor).contains("13800000001"));
        // The contact dialog takes a new name and phone; confirming a changed phone brings up a
        // dialog with a code field.
        tap(client.getWindow().getDecorView(), R.id.ll_order_contact);
        View contact = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(contact, R.id.et_contact, "王五");
        type(contact, R.id.et_contact_number, "13600000000");
        tap(contact, R.id.tv_confirm);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null);
        // Closed unverified, the new phone is not kept.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_close);
        tap(client.getWindow().getDecorView(), R.id.ll_order_contact);
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // After closing unverified, the dialog shows the merchant's own phone again.
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.et_contact_number)).getText().toString());
        type(again, R.id.et_contact_number, "13600000000");
        tap(again, R.id.tv_confirm);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null);
        Dialog verify = ShadowDialog.getLatestDialog();
        tap(verify.getWindow().getDecorView(), R.id.tv_get_code);
        Backend.waitFor(() -> backend.lastCode("13600000000") != null);
        // The wrong code is chosen to differ from the stub's: 111111 if the stub sent 000000, else
        // 000000; then the real last code is typed and the dialog must close.
        type(verify.getWindow().getDecorView(), R.id.et_code, "000000".equals(backend.lastCode("13600000000")) ? "111111" : "000000");
        tap(verify.getWindow().getDecorView(), R.id.tv_ok);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(verify.getWindow().getDecorView(), R.id.et_code, backend.lastCode("13600000000"));
        tap(verify.getWindow().getDecorView(), R.id.tv_ok);
        Backend.waitFor(() -> !verify.isShowing());
    }
}
