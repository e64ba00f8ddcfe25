/*
 * Robolectric tests drive the merchant app's order screens against the BackendStub held by
 * TestQbApp. Each test seeds orders with the order helper, opens MainActivity (usually through
 * openOrderTab), acts on views, and polls with Backend.waitFor until list contents or stub records
 * change. setUp registers a merchant and logs it in before each test, so every seeded order
 * belongs to that account. The helpers rows, texts and click walk view trees recursively to count
 * list items, gather text and click by label. The page helper and the two-argument rows reach the
 * child pages of the older OrderFragment.
 */
package com.bravitia.merchant.module.fragment.ordermanage;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.me.mark.OrderMarkAct;
import com.bravitia.merchant.module.fragment.order.OrderFragment;
import com.bravitia.merchant.module.fragment.order.daifukuan.DaifukuanDingdanFragment;
import com.bravitia.merchant.module.fragment.order.quanbu.QuanbuDingdanFragment;
import com.bravitia.merchant.module.fragment.order.shousuo.ShousuoActivity;
import com.bravitia.merchant.module.fragment.order.yiwancheng.YiwanchengDingdanFragment;
import com.bravitia.merchant.module.fragment.placeorder.AddGoodsActivity;
import com.bravitia.merchant.module.fragment.placeorder.ClientInfoActivity;
import com.bravitia.merchant.module.fragment.placeorder.ConfirmOrderActivity;
import com.bravitia.merchant.module.fragment.placeorder.PlaceOrderTest;
import com.bravitia.merchant.module.fragment.pushorder.tianjiashangping1.Tianjiashangpin1Activity;
import com.bravitia.merchant.module.fragment.pushorder.tianjiashangping2.Tianjiashangping2Activity;
import com.bravitia.merchant.pay.PayTest;
import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backendstub.BackendStub;
import backendstub.OrderDetailEndpoints;
import backendstub.OrderListEndpoints;
import per.goweii.actionbarex.common.ActionBarSearch;
import quaralix.esaisj.basic_ui.dialog.PayDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderManageFragmentTest {

    /**
     * The stub comes from TestQbApp rather than being created here; tests read it directly, for
     * example backend.order(id), to check what the screens sent.
     */
    private BackendStub backend;
    /**
     * Account that every seeded order is attached to; the payment tests set its balance and pay
     * password before opening any screen.
     */
    private BackendStub.Account account;

    @Before
    public void setUp() throws Exception {
        backend = TestQbApp.backend;
        // The phone and password must match the loggedIn call below; the quote-flow test later
        // expects this same phone in the contact field.
        account = backend.addMerchant("13800000009", "secret12", "ACME");
        Screens.loggedIn("13800000009", "secret12");
    }

    @Test
    public void ordersShowUnderTheirStatusWithCountsAndTheServiceTypeFilterNarrowsThem() throws Exception {
        // Seeds two orders with different statuses and different service types, so both the status
        // tabs and the service filter have something to separate.
        order(0, "待付款", 0, "13900000001", "1", "开锁");
        order(1, "施工中", 4, "13900000002", "2", "安装");
        MainActivity main = openOrderTab();
        TabLayout tabs = main.findViewById(R.id.tab);
        // Waits for the rows and the tab title together because the counts in tab titles arrive
        // with the list data; tab 2 carries the 待付款 count and tab 3 the 施工中 count.
        Backend.waitFor(() -> rows(main) == 2 && "待付款(1)".equals(tabs.getTabAt(2).getText().toString()));
        assertEquals("施工中(1)", tabs.getTabAt(3).getText().toString());

        // Selecting tab 2 narrows the list from 2 rows to the single order seeded with oStatus 0.
        tabs.getTabAt(2).select();
        Backend.waitFor(() -> rows(main) == 1);
        assertTrue(texts(main.findViewById(R.id.rv)).contains("13900000001"));

        tabs.getTabAt(0).select();
        // Back on tab 0, the service filter holds one chip per service type, so two seeded types
        // give two children.
        Backend.waitFor(() -> rows(main) == 2 && ((ViewGroup) main.findViewById(R.id.tfl_service)).getChildCount() == 2);
        // Child 0 is asserted to be the 安装 chip, so chip order is part of what is checked;
        // clicking it leaves only the 13900000002 order.
        View install = ((ViewGroup) main.findViewById(R.id.tfl_service)).getChildAt(0);
        assertTrue(texts(install).contains("安装"));
        install.performClick();
        Backend.waitFor(() -> rows(main) == 1);
        assertTrue(texts(main.findViewById(R.id.rv)).contains("13900000002"));
    }

    @Test
    public void homesWaitingForPaymentShortcutOpensTheOrderTabOnThatStatus() throws Exception {
        // One unpaid and one completed order, so a home counter of 1 shows that the completed
        // order is not counted.
        order(0, "待付款", 0, "13900000001", null, null);
        order(4, "已完成", 6, "13900000002", null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView counter = main.findViewById(R.id.tv_daifukuan_count);
        Backend.waitFor(() -> "1".equals(counter.getText().toString()));

        // The shortcut switches MainActivity to its order tab and preselects tab 2, which then
        // lists only the unpaid order.
        tap(main.getWindow().getDecorView(), R.id.ll_daifukuan);
        assertEquals(MainActivity.TAB_ORDER, main.getCurrentTab());
        TabLayout tabs = main.findViewById(R.id.tab);
        Backend.waitFor(() -> rows(main) == 1);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(texts(main.findViewById(R.id.rv)).contains("13900000001"));
    }

    @Test
    public void confirmingAFinishedOrderMovesItToCompletedAndTheCodeShows() throws Exception {
        Map<String, Object> finished = order(1, "施工中", 4, "13900000003", null, null);
        // Marks the in-progress order as finished on the stub; the row's 完工验证码 and 确认验收 buttons
        // are then found by their labels.
        OrderDetailEndpoints.finish(finished);
        String id = (String) finished.get("payOrderID");
        MainActivity main = openOrderTab();
        Backend.waitFor(() -> rows(main) == 1);

        click(main.findViewById(R.id.rv), "完工验证码");
        // Re-reads the stub on each pass until a confirmCode is stored and the latest dialog's
        // text contains that exact value.
        Backend.waitFor(() -> backend.order(id).get("confirmCode") != null && ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains((String) backend.order(id).get("confirmCode")));
        ShadowDialog.getLatestDialog().dismiss();

        click(main.findViewById(R.id.rv), "确认验收");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_right confirms the accept dialog; the row's status text then becomes 已完成 and the stub
        // records oStatus 4.
        dialog.findViewById(R.id.tv_right).performClick();
        Backend.waitFor(() -> texts(main.findViewById(R.id.rv)).contains("已完成"));
        assertEquals(4.0, ((Number) backend.order(id).get("oStatus")).doubleValue(), 0);
    }

    @Test
    public void theOrderTabsSearchFindsAnOrderByTheCustomersPhoneAndNoneForAnUnknownOne() throws Exception {
        order(0, "待付款", 0, "13900000001", null, null);
        order(1, "施工中", 4, "13900000002", null, null);
        MainActivity main = openOrderTab();
        // The search entry sits in the abc action bar and only starts ShousuoActivity, so the test
        // builds that activity itself from the captured intent.
        click(main.findViewById(R.id.abc), "搜索");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShousuoActivity.class.getName(), next.getComponent().getClassName());
        ShousuoActivity search = Robolectric.buildActivity(ShousuoActivity.class, next).setup().get();
        ActionBarSearch bar = search.findViewById(R.id.abs);
        // An empty query produces the 请输入搜索内容 toast.
        click(bar, "搜索");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        bar.getEditTextView().setText("13900000002");
        click(bar, "搜索");
        Backend.waitFor(() -> rows(search) == 1);
        assertTrue(texts(search.findViewById(R.id.rv)).contains("13900000002"));

        // A phone that matches no seeded order must drop the list to zero rows and switch the
        // MultiStateView to EMPTY, rather than leave the previous result in place.
        bar.getEditTextView().setText("13700000000");
        click(bar, "搜索");
        MultiStateView msv = search.findViewById(R.id.msv);
        Backend.waitFor(() -> rows(search) == 0 && msv.getViewState() == MultiStateView.ViewState.EMPTY);
    }

    @Test
    public void theOrderTabsSearchShowsAnOrderWhoseGoodsHaveNoPicture() throws Exception {
        // A goods line with empty picUrls and tools lists shows that a search result row still
        // renders its title when there is no picture.
        Map<String, Object> line = new HashMap<>();
        line.put("skuTitle", "指纹锁");
        line.put("serviceItem", "安装");
        line.put("tools", new ArrayList<>());
        line.put("picUrls", new ArrayList<>());
        order(0, "待付款", 0, "13900000001", null, null).put("orderGoodsItem", Collections.singletonList(line));
        MainActivity main = openOrderTab();
        click(main.findViewById(R.id.abc), "搜索");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShousuoActivity search = Robolectric.buildActivity(ShousuoActivity.class, next).setup().get();
        ActionBarSearch bar = search.findViewById(R.id.abs);
        bar.getEditTextView().setText("13900000001");
        click(bar, "搜索");
        Backend.waitFor(() -> rows(search) == 1);
        assertTrue(texts(search.findViewById(R.id.rv)).contains("指纹锁"));
    }

    @Test
    public void theLegacyOrderListShowsTheSameOrdersUnderTheirStatus() throws Exception {
        order(0, "待付款", 0, "13900000001", null, null);
        order(4, "已完成", 6, "13900000002", null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OrderFragment legacy = OrderFragment.create();
        // OrderFragment is added by hand to MainActivity's content frame, and commitNow creates
        // its child pages at once; rows returns -1 until a page has a view and an adapter, so the
        // wait keeps polling.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, legacy).commitNow();
        Backend.waitFor(() -> rows(legacy, QuanbuDingdanFragment.class) == 2 && rows(legacy, DaifukuanDingdanFragment.class) == 1);
        assertTrue(texts(page(legacy, DaifukuanDingdanFragment.class)).contains("13900000001"));
        assertEquals(1, rows(legacy, YiwanchengDingdanFragment.class));
    }

    @Test
    public void severalUnpaidOrdersAreCancelledAtOnceOnTheLegacyWaitingForPaymentTab() throws Exception {
        String first = (String) order(0, "待付款", 0, "13900000001", null, null).get("payOrderID");
        String second = (String) order(0, "待付款", 0, "13900000002", null, null).get("payOrderID");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OrderFragment legacy = OrderFragment.create();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, legacy).commitNow();
        Backend.waitFor(() -> rows(legacy, DaifukuanDingdanFragment.class) == 2);
        View page = page(legacy, DaifukuanDingdanFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv);
        // Ticks the checkboxes on the first two rows, which are the two seeded unpaid orders; the
        // merged cancel then asks for confirmation in a tip dialog.
        for (int i = 0; i < 2; i++) {
            ((android.widget.CheckBox) rv.getChildAt(i).findViewById(R.id.cb_xuanze)).setChecked(true);
        }
        page.findViewById(R.id.tv_hebingquxiaodingdan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes).performClick();
        // Once the list is empty, the stub's status text for both ids reads 已关闭.
        Backend.waitFor(() -> rows(legacy, DaifukuanDingdanFragment.class) == 0);
        assertEquals("已关闭", backend.order(first).get("oStatusStr"));
        assertEquals("已关闭", backend.order(second).get("oStatusStr"));
    }

    @Test
    public void theLegacyPublishFlowShowsTheCategoryAndItsGoodsFromTheStandIn() throws Exception {
        // Registers category C1 with its goods on the stub; the intent extras choose immediate
        // ordering and that category.
        OrderListEndpoints.addLegacyCategory(backend, "C1", "门锁安装", "files/lock.png", "智能锁", "指纹锁安装", "密码锁安装");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Tianjiashangpin1Activity.class)
                .putExtra("下单类型", "立即下单").putExtra("Id", "C1");
        Tianjiashangpin1Activity mode = Robolectric.buildActivity(Tianjiashangpin1Activity.class, start).setup().get();
        Backend.waitFor(() -> "门锁安装".equals(((TextView) mode.findViewById(R.id.tv_fuwumingcheng)).getText().toString()));
        // Tapping lin_yikoujia starts the goods screen with 下单模式 set to 一口价下单, and the test builds
        // that screen from the captured intent.
        tap(mode.getWindow().getDecorView(), R.id.lin_yikoujia);
        Intent next = shadowOf(mode).getNextStartedActivity();
        assertEquals("一口价下单", next.getStringExtra("下单模式"));
        Tianjiashangping2Activity goods = Robolectric.buildActivity(Tianjiashangping2Activity.class, next).setup().get();
        RecyclerView rv = goods.findViewById(R.id.rv);
        Backend.waitFor(() -> rows(goods) == 1);
        // Clicking the first row grows the list from 1 row to 2; clicking the new second row
        // selects one item, shown as 已选1件.
        rv.getChildAt(0).performClick();
        Backend.waitFor(() -> rows(goods) == 2);
        rv.getChildAt(1).performClick();
        assertEquals("已选1件", ((TextView) goods.findViewById(R.id.tv_shangpinggeshu)).getText().toString());
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheOrderTab() throws Exception {
        String id = (String) order(0, "待付款", 0, "13900000001", null, null).get("payOrderID");
        MainActivity main = openOrderTab();
        Backend.waitFor(() -> rows(main) == 1);
        click(main.findViewById(R.id.rv), "取消订单");
        // Cancelling from the row asks for confirmation in a tip dialog; after yes, the row shows
        // 已关闭 and the stub stores oStatus 10.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes).performClick();
        Backend.waitFor(() -> texts(main.findViewById(R.id.rv)).contains("已关闭"));
        assertEquals(10.0, ((Number) backend.order(id).get("oStatus")).doubleValue(), 0);
    }

    @Test
    public void aQuoteOrderPlacedFromThePublishTabShowsOnTheOrderTabItReturnsTo() throws Exception {
        MainActivity main = openOrderTab();
        // The order tab is opened first and must be empty; clearing the started activities leaves
        // only the screens that the publish flow starts afterwards.
        Backend.waitFor(() -> rows(main) == 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(PlaceOrderTest.pickGoods(0, 0).getWindow().getDecorView(), R.id.rl_baojia);
        ClientInfoActivity client = PlaceOrderTest.toClientInfo(PlaceOrderTest.open(AddGoodsActivity.class));
        View form = client.getWindow().getDecorView();
        // A pasted block of name, phone and address, followed by a tap on tv_shibiedizhi, fills
        // the customer phone; the contact field shows the merchant phone logged in by setUp.
        type(form, R.id.et_address, "张三 13912345678 广东省广州市天河区体育西路1号");
        tap(form, R.id.tv_shibiedizhi);
        Backend.waitFor(() -> texts(client.findViewById(R.id.tv_customer_phone)).contains("13912345678") && texts(client.findViewById(R.id.tv_order_contactor)).contains("13800000009"));
        tap(form, R.id.tv_next);
        ConfirmOrderActivity confirm = PlaceOrderTest.open(ConfirmOrderActivity.class);
        tap(confirm.getWindow().getDecorView(), R.id.tv_submit);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("报价订单提交成功!"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes).performClick();
        // The order tab built before the flow goes from 0 rows to 1, so it reloads its data after
        // the success dialog is confirmed.
        Backend.waitFor(() -> rows(main) == 1);
        assertTrue(texts(main.findViewById(R.id.rv)).contains("张三"));
    }

    @Test
    public void anOrdersFlagOpensItsMarkScreenAndTheRowShowsTheRedFlagChosenThere() throws Exception {
        String id = (String) order(0, "待付款", 0, "13900000001", null, null).get("payOrderID");
        MainActivity main = openOrderTab();
        Backend.waitFor(() -> rows(main) == 1);
        View flag = ((RecyclerView) main.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.aiv_mark);
        // A new order's flag starts as flag_gray, checked through the resource the background
        // drawable was created from.
        assertEquals(R.mipmap.flag_gray, shadowOf(flag.getBackground()).getCreatedFromResId());
        flag.performClick();
        // The flag starts OrderMarkAct for a result, with the order's id in the payOrderId extra.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(id, intent.getStringExtra("payOrderId"));
        OrderMarkAct mark = Robolectric.buildActivity(OrderMarkAct.class, intent).setup().get();
        tap(mark.getWindow().getDecorView(), R.id.ll_red);
        tap(mark.getWindow().getDecorView(), R.id.tv_submit);
        Backend.waitFor(mark::isFinishing);
        // Robolectric does not deliver activity results on its own, so the mark screen's result
        // code and intent are passed to main by hand; the row then reloads and shows flag_red.
        shadowOf(main).receiveResult(intent, shadowOf(mark).getResultCode(), shadowOf(mark).getResultIntent());
        Backend.waitFor(() -> rows(main) == 1 && shadowOf(((RecyclerView) main.findViewById(R.id.rv)).getChildAt(0)
                .findViewById(R.id.aiv_mark).getBackground()).getCreatedFromResId() == R.mipmap.flag_red);
        assertEquals("red", ((Map<?, ?>) backend.order(id).get("orderLabel")).get("labelColorCode"));
    }

    @Test
    public void twoSelectedUnpaidOrdersStayUnpaidThroughAChannelAndArePaidTogetherFromTheBalance() throws Exception {
        // Balance 500 with pay password 123456; the costs 120 and 80 add up to 200, which the pay
        // dialog must show, and the third in-progress order checks that tab 2 leaves it out.
        account.balance = 500;
        account.payPassword = "123456";
        Map<String, Object> first = order(0, "待付款", 0, "13900000001", null, null);
        Map<String, Object> second = order(0, "待付款", 0, "13900000002", null, null);
        first.put("orderCost", 120.0);
        second.put("orderCost", 80.0);
        order(1, "施工中", 4, "13900000003", null, null);
        MainActivity main = openOrderTab();
        Backend.waitFor(() -> rows(main) == 3);
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).select();
        Backend.waitFor(() -> rows(main) == 2);
        View screen = main.getWindow().getDecorView();
        PayTest.tap(screen, R.id.tv_hebingfukuan);
        // Merged pay with no selection gives the 请选择订单 toast.
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());

        RecyclerView rv = main.findViewById(R.id.rv);
        for (int i = 0; i < 2; i++) {
            // Tapping aiv_select on both rows selects the two unpaid orders for the merged
            // payment.
            rv.getChildAt(i).findViewById(R.id.aiv_select).performClick();
        }
        PayTest.tap(screen, R.id.tv_hebingfukuan);
        // Drains the screens already started, so the next screen checked is the one that follows
        // the channel payment.
        while (Screens.nextScreen() != null) {
            // screens opened before paying
        }
        // Paying through rl_ali_pay without a password leads to ZhifushibaiActivity, and the first
        // order stays 待付款.
        PayTest.payInDialog(R.id.rl_ali_pay, null);
        Backend.waitFor(() -> Screens.peekNextScreen() != null);
        assertEquals(ZhifushibaiActivity.class.getName(), Screens.nextScreen());
        assertEquals("待付款", first.get("oStatusStr"));
        PayTest.shown(PayDialog.class).dismiss();

        // A second merged-pay tap opens a new pay dialog, which must show the combined 200.00.
        PayTest.tap(screen, R.id.tv_hebingfukuan);
        Backend.waitFor(() -> PayTest.shown(PayDialog.class) != null);
        assertEquals("200.00", ((TextView) PayTest.shown(PayDialog.class).findViewById(R.id.tv_pay_money)).getText().toString());
        // Balance payment with the password takes 200 from 500 and leaves 300; both orders become
        // 施工中 and leave tab 2, so the list drops to 0 rows.
        PayTest.payInDialog(R.id.rl_balance_pay, "123456");
        Backend.waitFor(() -> rows(main) == 0);
        assertEquals(300.0, account.balance, 0);
        assertEquals("施工中", first.get("oStatusStr"));
        assertEquals("施工中", second.get("oStatusStr"));
    }

    /**
     * Returns the view of the first child fragment of the given class that has one, or null while
     * none has been created yet.
     */
    private static View page(OrderFragment legacy, Class<?> type) {
        for (Fragment fragment : legacy.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * A result of -1 means the page, its list or its adapter does not exist yet, which waits tell
     * apart from a loaded empty list (0).
     */
    private static int rows(OrderFragment legacy, Class<?> type) {
        View page = page(legacy, type);
        return page == null ? -1 : rows(page);
    }

    /**
     * Builds an order's fields and registers the order under the setUp account. phone.substring(9)
     * keeps the last two digits, so 13900000001 gives the customer name 客户01, and a phone shorter
     * than 9 characters would throw. Service type fields are added only when typeId is non-null.
     * Tests read later status changes from the returned map.
     */
    private Map<String, Object> order(double oStatus, String text, int orderStatus, String phone, String typeId, String typeName) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("oStatus", oStatus);
        fields.put("oStatusStr", text);
        fields.put("orderStatus", orderStatus);
        fields.put("customerName", "客户" + phone.substring(9));
        fields.put("customerPhone", phone);
        fields.put("address", "上海市浦东新区1号");
        if (typeId != null) {
            fields.put("serviceTypeId", typeId);
            fields.put("serviceTypeName", typeName);
        }
        return backend.addOrder(account, fields);
    }

    /**
     * Runs MainActivity through its full setup and taps the order tab without waiting for data, so
     * callers must wait on rows.
     */
    private static MainActivity openOrderTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_order);
        return main;
    }

    private static int rows(Activity activity) {
        return rows(activity.getWindow().getDecorView());
    }

    /**
     * Lays the list out at a fixed 1080x4000 so its rows are bound as child views that callers
     * reach with getChildAt. The count itself is the size of the BaseQuickAdapter's data, so it
     * includes loaded items beyond the laid-out area. Returns -1 when there is no list or no
     * adapter.
     */
    private static int rows(View root) {
        RecyclerView rv = root.findViewById(R.id.rv);
        if (rv == null || rv.getAdapter() == null) {
            return -1;
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Gathers the text of every TextView in the subtree, depth-first, one per line and including
     * hidden views; callers search the result with contains.
     */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Clicks the first shown TextView, in depth-first order, whose text equals the label, and
     * returns performClick's result, or false when nothing matches; hidden matches are skipped.
     */
    public static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
