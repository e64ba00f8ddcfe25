/*
 * Robolectric tests for the order detail and the screens it leads to: quotes and hiring, paying,
 * customer edits, progress, add-item and wasted-trip fees, evaluations, changing masters, urgent
 * fees, good-review requests, measurements, tips and extra services. setUp starts a fresh backend
 * with one merchant and one unpaid 120.0 order and keeps that order's map. Tests change the map to
 * set up each case, drive the screens, and assert on the same map afterwards to see what the app
 * sent. Helpers find views by text, bottom buttons by the action bean in their tag, and the first
 * text field in a tree.
 */
package com.bravitia.merchant.module.fragment.order.dingdanxiangqing;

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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.bean.OrderInfoButtonListBean;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.me.pingjiaguanli.PingjiaguanliActivity;
import com.bravitia.merchant.pay.PayTest;
import com.bravitia.merchant.module.fragment.order.cuhaoping.CuhaopingActivity;
import com.bravitia.merchant.module.fragment.order.cuhaoping.shenqing.ShenqingcuhaopingActivity;
import com.bravitia.merchant.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity;
import com.bravitia.merchant.module.fragment.order.huanshifu.HuanshifuActivity;
import com.bravitia.merchant.module.fragment.order.jiajifei.ShenqingjiajiActivity;
import com.bravitia.merchant.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import com.bravitia.merchant.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import com.bravitia.merchant.module.fragment.order.kongpaofei.kongpaifeixiesanglishi.KongpaofeixiexianglishiActivity;
import com.bravitia.merchant.module.fragment.order.measure.MeasureDetailActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales;
import com.bravitia.merchant.module.fragment.order.sangjiadasang.DashangjilvActivity;
import com.bravitia.merchant.module.fragment.order.sangjiadasang.DasangshifuActivity;
import com.bravitia.merchant.module.fragment.order.shigongjindu.ShigongjinduActivity;
import com.bravitia.merchant.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import com.bravitia.merchant.module.fragment.order.yiwancheng.pingjiashifu.PingjiashifuActivity;
import com.bravitia.merchant.module.fragment.order.zengxiangbukuan.ZengxiangxiangqingActivity;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;
import com.bravitia.merchant.module.fragment.pushorder.fujiafuwu.FujiawufuActivity;
import com.bravitia.merchant.utils.ActivityRequestUtils;
import com.bravitia.merchant.module.fragment.order.zengxiangbukuan.zengxiangbukuanxiesanglishi.ZengxiangbukuanxiexianglishiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backendstub.BackendStub;
import backendstub.CouponEndpoints;
import backendstub.MasterEndpoints;
import backendstub.OrderDetailEndpoints;
import backendstub.OrderListEndpoints;
import backendstub.PayEndpoints;

@RunWith(RobolectricTestRunner.class)
public class DingdanxiangqingActivityTest {

    private BackendStub backend;
    private Map<String, Object> order;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new backend, a merchant that is logged in, and an order in the 选师傅
        // state with one 120.0 goods line. The activity queue is cleared so that only screens
        // started by the test are returned.
        backend = Backend.start();
        BackendStub.Account account = backend.addMerchant("13800000001", "secret12", "ACME");
        Screens.loggedIn("13800000001", "secret12");
        Map<String, Object> goods = new HashMap<>();
        goods.put("orderInfoId", "OI1");
        goods.put("skuTitle", "智能门锁安装");
        goods.put("amount", 1);
        goods.put("price", 120.0);
        Map<String, Object> fields = new HashMap<>();
        fields.put("orderType", 1);
        fields.put("orderStatus", 1);
        fields.put("oStatus", 0.2);
        fields.put("oStatusStr", "选师傅");
        fields.put("customerName", "张三");
        fields.put("customerPhone", "13900000000");
        fields.put("province", "广东省");
        fields.put("city", "深圳市");
        fields.put("area", "南山区");
        fields.put("address", "广东省深圳市南山区科技路1号");
        fields.put("orderCost", 120.0);
        fields.put("orderGoodsItem", new ArrayList<>(Arrays.asList(goods)));
        order = backend.addOrder(account, fields);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Extras come in key/value pairs of strings. An odd count throws
     * ArrayIndexOutOfBoundsException on the missing value.
     */
    private <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root showing this text. */
    private static View find(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        // The search is depth-first and returns null when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the detail's bottom button of this action once it shows. */
    private static void tapAction(Activity detail, String action) throws InterruptedException {
        // Only the direct children of llt_container are searched. The button is looked up again
        // after the wait, so a rebuilt row still yields a live view.
        Backend.waitFor(() -> button(detail.findViewById(R.id.llt_container), action) != null);
        button(detail.findViewById(R.id.llt_container), action).performClick();
    }

    private static View button(ViewGroup row, String action) {
        for (int i = 0; i < row.getChildCount(); i++) {
            // A child counts only if its tag is an OrderInfoButtonListBean whose action equals the
            // name. Children with any other tag, or none, are skipped.
            Object bean = row.getChildAt(i).getTag();
            if (bean instanceof OrderInfoButtonListBean && action.equals(((OrderInfoButtonListBean) bean).getAction())) {
                return row.getChildAt(i);
            }
        }
        return null;
    }

    /** The first text field under root. */
    private static EditText input(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        // The instanceof check in the loop condition ends the search at any leaf that is not an
        // EditText.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = input(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The order tab as the app opens it after log-in, and the detail that the order row's goods line opens. */
    private static Activity fromOrderTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_order);
        RecyclerView rows = main.findViewById(R.id.rv);
        // The list is measured and laid out again on every poll, because rows that arrive later
        // are only attached during layout.
        Backend.waitFor(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 4000);
            return rows.findViewById(R.id.tv_sangpinmingcheng) != null;
        });
        rows.findViewById(R.id.tv_sangpinmingcheng).performClick();
        // The detail is built from the intent the goods-line click started, so it gets the id
        // extra the order tab sends.
        return Robolectric.buildActivity(DingdanxiangqingActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theDetailShowsTheOrderAndCancellingItShowsItClosed() throws Exception {
        // The order label's remark is expected in tv_biaoji.
        Map<String, Object> mark = new HashMap<>();
        mark.put("labelColorCode", "red");
        mark.put("remark", "老客户");
        order.put("orderLabel", mark);
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> text(detail, R.id.tv_kehudianhua).equals("13900000000"));
        Backend.waitFor(() -> text(detail, R.id.tv_biaoji).equals("老客户"));

        assertEquals("选师傅", text(detail, R.id.tv_zhuangtai));
        assertEquals("张三", text(detail, R.id.tv_kehuxingming));
        assertEquals("广东省深圳市南山区科技路1号", text(detail, R.id.tv_dizhi));
        // The order cost of 120.0 is shown with two decimals as ¥120.00.
        assertEquals("¥120.00", text(detail, R.id.tv_dingdanjine));
        Backend.waitFor(() -> find(detail.findViewById(R.id.lin_shangpin), "智能门锁安装") != null);

        // The cancel button asks for confirmation first. After tv_tip_yes the status text becomes
        // 已关闭, and the stub's oStatus must be 10.0.
        find(detail.findViewById(R.id.bottom_menu), "取消订单").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_tip_yes).performClick();
        Backend.waitFor(() -> text(detail, R.id.tv_zhuangtai).equals("已关闭"));
        assertEquals(10.0, order.get("oStatus"));
    }

    @Test
    public void hiringOneOfTwoQuotesWithTheBestVoucherLeavesItUnpaidAndPayingFromTheDetailTakesTheQuoteLessTheVoucher() throws Exception {
        BackendStub.Account account = backend.account("13800000001");
        account.balance = 200;
        account.payPassword = "123456";
        // The voucher takes 2000 off from 10000, named 满100减20, so amounts are 100 times yuan.
        // Hiring the 130 quote costs 130 − 20 = 110, and paying that from the balance of 200
        // leaves 90.
        Map<String, Object> voucher = CouponEndpoints.grant(backend, backend.account("13800000001"), "DAI_JIN", "满100减20", 2000, 10000, 30);
        OrderDetailEndpoints.quote(backend, order, "李师傅", "13700000001", 150);
        OrderDetailEndpoints.quote(backend, order, "王师傅", "13700000002", 130);
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "查看报价") != null);
        find(detail.findViewById(R.id.bottom_menu), "查看报价").performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShifubaojiaActivity.class.getName(), next.getComponent().getClassName());
        ShifubaojiaActivity quotes = Robolectric.buildActivity(ShifubaojiaActivity.class, next).setup().get();
        RecyclerView list = quotes.findViewById(R.id.rv);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Both masters must be in the list; which row each one takes is not asserted.
        assertTrue(find(list, "王师傅") != null && find(list, "李师傅") != null);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // Favouriting rebinds the row, so the list is laid out again on each poll before child 0
        // is searched.
        list.getChildAt(0).findViewById(R.id.tv_favorite).performClick();
        Backend.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return find(list.getChildAt(0), "取消收藏") != null;
        });
        // Child 1 is hired, and the asserts that follow expect 王师傅 at the 130 quote. With the
        // voucher, the order cost drops to 110.0 and the voucher is marked used.
        list.getChildAt(1).findViewById(R.id.tv_hire).performClick();
        Backend.waitFor(quotes::isFinishing);
        assertEquals("王师傅", order.get("locksmithName"));
        assertEquals(110.0, order.get("orderCost"));
        assertEquals(true, voucher.get("used"));

        // Hired at the quote less the voucher, unpaid: paid from the detail with the balance, the master is hired.
        Activity again = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        // The hired master's phone is masked as 137****0002, its first three and last four digits.
        Backend.waitFor(() -> text(again, R.id.tv_shifudianhua).equals("137****0002"));
        Backend.waitFor(() -> text(again, R.id.tv_zhuangtai).equals("待付款"));
        assertEquals(200.0, account.balance, 0);
        tapAction(again, "Order_Pay");
        // Paying the 110 from the balance moves the order to 施工中. The balance goes from 200 to 90,
        // and the newest ledger entry is −110.
        PayTest.payInDialog(R.id.rl_balance_pay, "123456");
        Backend.waitFor(() -> text(again, R.id.tv_zhuangtai).equals("施工中"));
        assertEquals(90.0, account.balance, 0);
        assertEquals(-110.0, PayEndpoints.ledger(backend, account).get(0).get("amount"));
        Backend.waitFor(() -> find(again.findViewById(R.id.bottom_menu), "更换师傅") != null);

        // Contacting the hired master: its IM id and the merchant's signature come back, and the IM service refuses the log-in.
        tap(again.getWindow().getDecorView(), R.id.tv_lianxishifu);
        // The toast shows that the contact tap went as far as the IM log-in.
        Backend.waitFor(() -> "IM service not reachable".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editingTheCustomersPhoneShowsTheNewPhoneInTheDetail() throws Exception {
        XiugaikehuxinxiActivity edit = open(XiugaikehuxinxiActivity.class, "Id", (String) order.get("payOrderID"), "type", "");
        Backend.waitFor(() -> text(edit, R.id.bind_kehushouji).equals("13900000000"));
        // With the name cleared, submitting must stop at the 请填写客户姓名 toast. The looper is idled
        // before the second tap so the button accepts it.
        type(edit.getWindow().getDecorView(), R.id.bind_kehuxingming, "");
        tap(edit.getWindow().getDecorView(), R.id.re_dibu);
        assertEquals("请填写客户姓名", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        type(edit.getWindow().getDecorView(), R.id.bind_kehuxingming, "张三");
        type(edit.getWindow().getDecorView(), R.id.bind_kehushouji, "13911112222");
        tap(edit.getWindow().getDecorView(), R.id.re_dibu);
        Backend.waitFor(edit::isFinishing);

        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> text(detail, R.id.tv_kehudianhua).equals("13911112222"));
        // Editing the phone must leave the address as it was.
        assertEquals("广东省深圳市南山区科技路1号", text(detail, R.id.tv_dizhi));
    }

    @Test
    public void theProgressScreenOfTheSecondGoodsLineShowsItsGoodsAndTheMastersStepsAndPhone() throws Exception {
        Map<String, Object> second = new HashMap<>();
        second.put("orderInfoId", "OI2");
        second.put("skuTitle", "智能猫眼安装");
        ((List<Object>) order.get("orderGoodsItem")).add(second);
        order.put("locksmithPhone", "13700000003");
        OrderDetailEndpoints.progress(order, "师傅已接单");
        OrderDetailEndpoints.progress(order, "师傅已上门");
        // The progress screen gets the goods-line id and the order id. The two progress steps
        // added above are expected as two list items.
        ShigongjinduActivity progress = open(ShigongjinduActivity.class, "Id", "OI2", "payOrderId", (String) order.get("payOrderID"));
        RecyclerView steps = progress.findViewById(R.id.recycler);
        Backend.waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 2);
        Backend.waitFor(() -> text(progress, R.id.tv_lianxidianhua).equals("13700000003"));
        assertEquals("OI2", text(progress, R.id.tv_id));
        // Only the start of the name is fixed; the part after "/" is not checked.
        assertTrue(text(progress, R.id.tv_mingcheng).startsWith("智能猫眼安装/"));
        assertTrue(text(progress, R.id.tv_shijian).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void aRefusedAddItemSupplementShowsAsRefusedWithItsHistory() throws Exception {
        // The add-item supplement of 30 is expected as ¥30.00 on the refuse screen.
        OrderDetailEndpoints.askAddItem(order, "加装门铃", 30, "现场需加装门铃");
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "拒绝补款") != null);
        find(detail.findViewById(R.id.bottom_menu), "拒绝补款").performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JujuebukuanActivity.class.getName(), next.getComponent().getClassName());
        JujuebukuanActivity refuse = Robolectric.buildActivity(JujuebukuanActivity.class, next).setup().get();
        assertEquals("¥30.00", text(refuse, R.id.tv_feiyong));
        tap(refuse.getWindow().getDecorView(), R.id.tv_tijiao);
        // Submitting without a reason must give the 请输入拒绝理由 toast. After the looper idles, the
        // typed reason lets the second submit finish the screen.
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        type(refuse.getWindow().getDecorView(), R.id.et_jujueyuanyin, "门铃已自备");
        tap(refuse.getWindow().getDecorView(), R.id.tv_tijiao);
        Backend.waitFor(refuse::isFinishing);

        ZengxiangxiangqingActivity addItem = open(ZengxiangxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> text(addItem, R.id.tv_zhuangtai).equals("已拒绝"));
        tap(addItem.getWindow().getDecorView(), R.id.lin_xiesanglishi);
        Activity history = Robolectric.buildActivity(ZengxiangbukuanxiexianglishiActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView lines = history.findViewById(R.id.rv);
        // After the refusal, the history screen is expected to list two lines.
        Backend.waitFor(() -> lines.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anAddItemSupplementNotPaidThroughAChannelIsPaidFromTheBalance() throws Exception {
        BackendStub.Account account = backend.account("13800000001");
        // Paying through the channel first must show PayTest.NOT_PAID and leave the balance at
        // 100. Paying the 30 from the balance then leaves 70 and logs a 补款支付 entry.
        account.balance = 100;
        account.payPassword = "123456";
        OrderDetailEndpoints.askAddItem(order, "加装门铃", 30, "现场需加装门铃");
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "同意补款") != null);
        find(detail.findViewById(R.id.bottom_menu), "同意补款").performClick();
        ZengxiangxiangqingActivity addItem = Robolectric.buildActivity(ZengxiangxiangqingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> addItem.findViewById(R.id.tv_tongyibukuan).isShown());
        PayTest.tap(addItem.getWindow().getDecorView(), R.id.tv_tongyibukuan);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes).performClick();

        PayTest.payInDialog(R.id.rl_ali_pay, null);
        Backend.waitFor(() -> PayTest.NOT_PAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100.0, account.balance, 0);
        PayTest.payInDialog(R.id.rl_balance_pay, "123456");
        Backend.waitFor(() -> text(addItem, R.id.tv_zhuangtai).equals("已付款"));
        assertEquals("¥30.00", text(addItem, R.id.tv_kongpaifeiyifujiner));
        assertEquals(70.0, account.balance, 0);
        assertEquals("补款支付", PayEndpoints.ledger(backend, account).get(0).get("type"));
    }

    @Test
    public void theWastedTripFeeShowsAndCustomerServiceCanBeAskedIn() throws Exception {
        // The wasted-trip fee of 50 must show as ¥50.00, with the reason 客户不在家 as its status text.
        OrderDetailEndpoints.askRunningFee(order, 4, 50, "客户不在家");
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "同意补款") != null);
        find(detail.findViewById(R.id.bottom_menu), "同意补款").performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KongpaofeixiangqingActivity.class.getName(), next.getComponent().getClassName());
        KongpaofeixiangqingActivity fee = Robolectric.buildActivity(KongpaofeixiangqingActivity.class, next).setup().get();
        Backend.waitFor(() -> text(fee, R.id.tv_kongpaifeijiner).equals("¥50.00"));
        assertEquals("客户不在家", text(fee, R.id.tv_kongpaozhuangtai));
        // Asking customer service in takes a confirmation; after it, the fee's status must read
        // 客服介入中.
        tap(fee.getWindow().getDecorView(), R.id.tv_shenqingkefujieru);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes).performClick();
        Backend.waitFor(() -> text(fee, R.id.tv_zhuangtai).equals("客服介入中"));

        // The looper is idled before the history tap, so the screen accepts the new tap.
        ShadowLooper.idleMainLooper();
        tap(fee.getWindow().getDecorView(), R.id.lin_xiesanglishi);
        Activity history = Robolectric.buildActivity(KongpaofeixiexianglishiActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView lines = history.findViewById(R.id.rv);
        Backend.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theMerchantEvaluatesTheMasterOfACompletedOrderAndSeesItUnderEvaluationManagement() throws Exception {
        // A master takes the order, and the status is then set to 已完成, which offers 评价师傅 in the
        // bottom menu.
        OrderDetailEndpoints.take(backend, order, MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装"));
        OrderListEndpoints.setStatus(order, 4, "已完成", 6);
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "评价师傅") != null);
        find(detail.findViewById(R.id.bottom_menu), "评价师傅").performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PingjiashifuActivity evaluate = Robolectric.buildActivity(PingjiashifuActivity.class, next).setup().get();
        ViewGroup labels = evaluate.findViewById(R.id.lin_labels);
        Backend.waitFor(() -> find(labels, "准时上门") != null);
        // The bad rating swaps the label set. The wait for 迟到 keeps the label from being tapped
        // before it exists.
        tap(evaluate.getWindow().getDecorView(), R.id.rb_bad);
        Backend.waitFor(() -> find(labels, "迟到") != null);
        find(labels, "迟到").performClick();
        type(evaluate.getWindow().getDecorView(), R.id.et_content, "迟到一小时");
        tap(evaluate.getWindow().getDecorView(), R.id.tv_submit);
        Backend.waitFor(evaluate::isFinishing);

        // The stub keeps the evaluation under "evaluate". The bad rating is expected as type "3",
        // with the chosen label and the typed text.
        Map<?, ?> saved = (Map<?, ?>) order.get("evaluate");
        assertEquals("3", saved.get("merchantEvaluateType"));
        assertTrue(saved.get("merchantEvaluateLabel").toString().contains("迟到"));
        assertEquals("迟到一小时", saved.get("merchantEvaluateContent"));

        // Me's 评价管理 lists it under 全部 and 中差评, by the master's name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_me);
        Backend.waitFor(() -> main.findViewById(R.id.lin_pingjiaguanli) != null);
        tap(main.getWindow().getDecorView(), R.id.lin_pingjiaguanli);
        Activity management = AfterSales.next(PingjiaguanliActivity.class);
        // The management screen is laid out again on every poll, so newly loaded rows can be found
        // by text.
        Backend.waitFor(() -> {
            View root = management.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            return find(root, "王师傅") != null && find(root, "迟到一小时") != null;
        });
    }

    @Test
    public void changingTheHiredMasterWaitsForTheMastersReviewAndIsRevokedFromTheDetail() throws Exception {
        OrderDetailEndpoints.take(backend, order, MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装"));
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "更换师傅") != null);
        find(detail.findViewById(R.id.bottom_menu), "更换师傅").performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HuanshifuActivity change = Robolectric.buildActivity(HuanshifuActivity.class, next).setup().get();
        View screen = change.getWindow().getDecorView();
        ShadowLooper.idleMainLooper();
        // Submitting before a reason is chosen must open a dialog with 请选择原因, which is dismissed
        // before going on.
        tap(screen, R.id.tv_lijitijiao);
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择原因") != null);
        ShadowDialog.getLatestDialog().dismiss();

        // The picker is tapped again on each poll until its dialog lists the reasons, because they
        // load asynchronously.
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            tap(screen, R.id.lin_xuanzheyuanyin);
            return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "师傅服务态度差") != null;
        });
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "师傅服务态度差").performClick();
        type(screen, R.id.add_huanshifuyuanyin, "态度不好");
        ShadowLooper.idleMainLooper();
        tap(screen, R.id.tv_lijitijiao);
        Backend.waitFor(() -> order.get("changeWorker") != null);
        // The reason 师傅服务态度差 is expected to be sent as complainTypeID "2".
        assertEquals("2", ((Map<?, ?>) order.get("changeWorker")).get("complainTypeID"));
        Backend.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已提交换师傅申请，等待师傅审核") != null);

        Activity again = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> text(again, R.id.tv_zhuangtai).equals("换师傅审核中"));
        // Revoking from the detail must put the status back to 施工中 and clear changeWorkerReview in
        // the stub.
        tapAction(again, "Revoke_Change_Worker");
        Backend.waitFor(() -> text(again, R.id.tv_zhuangtai).equals("施工中"));
        assertTrue(order.get("changeWorkerReview") == null);
    }

    @Test
    public void anUrgentFeeBelowTheQuotaIsRefusedAndAnAllowedOneWaitsForPayment() throws Exception {
        // Paid at a fixed price, waiting for a master.
        order.put("orderType", 0);
        OrderListEndpoints.setStatus(order, 1, "施工中", 1);
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "加急") != null);
        find(detail.findViewById(R.id.bottom_menu), "加急").performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShenqingjiajiActivity urgent = Robolectric.buildActivity(ShenqingjiajiActivity.class, next).setup().get();
        View screen = urgent.getWindow().getDecorView();
        // The urgent fee starts at 10. A value of 5 is below it and must give the 加急费不能低于10元
        // toast.
        Backend.waitFor(() -> text(urgent, R.id.et_urgent_price).equals("10"));
        type(screen, R.id.et_urgent_price, "5");
        tap(screen, R.id.re_queding);
        assertEquals("加急费不能低于10元", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_urgent_price, "30");
        ShadowLooper.idleMainLooper();
        tap(screen, R.id.re_queding);
        // A fee of 30 is recorded with status 0 and cost 30.0 while unpaid, and isFactoryUrgent
        // stays unset. A failed channel payment keeps status 0.
        Backend.waitFor(() -> Integer.valueOf(0).equals(order.get("factoryUrgentStatus")));
        assertEquals(30.0, order.get("factoryUrgentCost"));
        assertTrue(order.get("isFactoryUrgent") == null);
        PayTest.payInDialog(R.id.rl_ali_pay, null);
        Backend.waitFor(() -> PayTest.NOT_PAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("factoryUrgentStatus"));

        BackendStub.Account account = backend.account("13800000001");
        account.balance = 100;
        account.payPassword = "123456";
        // Paying the 30 from a balance of 100 leaves 70 and sets the urgent status to 1.
        PayTest.payInDialog(R.id.rl_balance_pay, "123456");
        Backend.waitFor(urgent::isFinishing);
        assertEquals(70.0, account.balance, 0);
        assertEquals(1, order.get("factoryUrgentStatus"));
    }

    @Test
    public void aGoodReviewRequestIsAskedForAndItsProofPassesReview() throws Exception {
        ShenqingcuhaopingActivity ask = open(ShenqingcuhaopingActivity.class, "Id", (String) order.get("payOrderID"), "tradeOrderId", "T1");
        View screen = ask.getWindow().getDecorView();
        ShadowLooper.idleMainLooper();
        // tv_10 picks the fee of 10, which the stub records as 10.0 with status 0. Paying it from
        // 100 leaves 90.
        tap(screen, R.id.tv_10);
        ShadowLooper.idleMainLooper();
        tap(screen, R.id.re_queding);
        Backend.waitFor(() -> Integer.valueOf(0).equals(order.get("promoteHighOpinionStatus")));
        assertEquals(10.0, order.get("promoteHighOpinionCost"));
        BackendStub.Account account = backend.account("13800000001");
        account.balance = 100;
        account.payPassword = "123456";
        PayTest.payInDialog(R.id.rl_balance_pay, "123456");
        Backend.waitFor(ask::isFinishing);
        assertEquals(90.0, account.balance, 0);

        // The proof image is put under the stub's own files path so the review screen can load it
        // from the same server.
        OrderDetailEndpoints.praiseProof(order, backend.url() + "files/proof.png");
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "好评审核") != null);
        find(detail.findViewById(R.id.bottom_menu), "好评审核").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CuhaopingActivity review = Robolectric.buildActivity(CuhaopingActivity.class, next).setup().get();
        Backend.waitFor(() -> text(review, R.id.tv_shenhejieguo).equals("未审核"));
        tap(review.getWindow().getDecorView(), R.id.tv_tongguo);
        Backend.waitFor(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast()));
        // Passing the review sets promoteHighOpinionStatus to 4.
        assertEquals(4, order.get("promoteHighOpinionStatus"));
        // The main looper clock moves on one second, so work posted with a delay runs before the
        // result text is polled.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Backend.waitFor(() -> text(review, R.id.tv_shenhejieguo).equals("通过"));
    }

    @Test
    public void theMeasurementTheMasterTookShows() throws Exception {
        Map<String, Object> room = new HashMap<>();
        room.put("id", "M1");
        room.put("room", "主卧");
        room.put("groundClearance", "15");
        OrderDetailEndpoints.measure(order, room);
        MeasureDetailActivity measure = open(MeasureDetailActivity.class, "type", "Curtain_Measure",
                "payOrderId", (String) order.get("payOrderID"), "id", "M1", "title", "测量数据");
        Backend.waitFor(() -> text(measure, R.id.tv_room).equals("主卧"));
        // The stored ground clearance "15" is shown with a CM suffix.
        assertEquals("15CM", text(measure, R.id.tv_groundClearance));
    }

    @Test
    public void theTipScreenAsksForAnAmountAndOpensTheTipHistory() throws Exception {
        DasangshifuActivity tip = open(DasangshifuActivity.class);
        // Paying with no amount typed must give the 请输入打赏金额 toast; the history link must then
        // start DashangjilvActivity.
        tap(tip.getWindow().getDecorView(), R.id.tv_zhifushangjin);
        assertEquals("请输入打赏金额", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        tap(tip.getWindow().getDecorView(), R.id.lin_dasangjinlv);
        assertEquals(DashangjilvActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theExtraServicesPageShowsThePlatformsText() throws Exception {
        OrderDetailEndpoints.extraService(backend, "<p>附加服务说明</p>");
        ActivityRequestUtils.gotoExtraService(RuntimeEnvironment.getApplication(), null);
        Activity page = Robolectric.buildActivity(FujiawufuActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.wv_fujiafuwu);
        // The page shows the stub's HTML through loadDataWithBaseURL, so the shadow's last call is
        // polled and its data compared as it stands.
        Backend.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>附加服务说明</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void anOrdinaryOrderTakenAndFinishedByAMasterIsConfirmedFromTheDetail() throws Exception {
        order.put("orderType", 0);
        OrderListEndpoints.setStatus(order, 1, "施工中", 1);
        OrderDetailEndpoints.take(backend, order, MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装"));
        // The order is taken, started and finished, which must put it in 待验收结算 with a 完工验证码
        // button.
        OrderDetailEndpoints.start(order);
        OrderDetailEndpoints.finish(order);
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "完工验证码") != null);
        assertEquals("待验收结算", text(detail, R.id.tv_zhuangtai));
        String phone = (String) order.get("locksmithPhone");
        // The mask keeps the first three digits and everything from index 7. For example,
        // 13712345678 becomes 137****5678.
        Backend.waitFor(() -> text(detail, R.id.tv_shifudianhua).equals(phone.substring(0, 3) + "****" + phone.substring(7)));
        assertTrue(text(detail, R.id.tv_jindu).startsWith("师傅已完工，请验收"));
        find(detail.findViewById(R.id.bottom_menu), "完工验证码").performClick();
        // The confirm code exists only after the button asks for it, so the poll waits for the
        // code and for a dialog showing it.
        Backend.waitFor(() -> order.get("confirmCode") != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), (String) order.get("confirmCode")) != null);
        ShadowDialog.getLatestDialog().dismiss();

        find(detail.findViewById(R.id.bottom_menu), "确认验收").performClick();
        // Confirming acceptance must move the order to 已完成, with oStatus 4.0, and offer 评价师傅.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes).performClick();
        Backend.waitFor(() -> text(detail, R.id.tv_zhuangtai).equals("已完成"));
        assertEquals(4.0, order.get("oStatus"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "评价师傅") != null);
    }

    @Test
    public void anExceptionOrderIsDispatchedAgainFromTheDetail() throws Exception {
        // Status 9 is the exception state. Resubmitting must show 待雇佣 and set oStatus to 6.0.
        OrderListEndpoints.setStatus(order, 9, "异常订单", 1);
        Activity detail = fromOrderTab();
        tapAction(detail, "Order_Resubmit");
        Backend.waitFor(() -> text(detail, R.id.tv_zhuangtai).equals("待雇佣"));
        assertEquals(6.0, order.get("oStatus"));
    }

    @Test
    public void payingAnUnpaidOrderThroughAChannelFromTheDetailShowsTheNotPaidPage() throws Exception {
        OrderListEndpoints.setStatus(order, 0, "待付款", 0);
        Activity detail = fromOrderTab();
        tapAction(detail, "Order_Pay");
        // A failed channel payment from the detail must start ZhifushibaiActivity and leave
        // oStatus at 0.0.
        PayTest.payInDialog(R.id.rl_ali_pay, null);
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ZhifushibaiActivity.class.getName(), Screens.nextScreen());
        assertEquals(0.0, order.get("oStatus"));
    }

    @Test
    public void aRaiseOfThePriceAndARetestFeeArePaidFromTheBalance() throws Exception {
        BackendStub.Account account = backend.account("13800000001");
        account.balance = 100;
        account.payPassword = "123456";
        // With a retest fee of 50 and a raise of 20, the amount goes from 120 to 140. The balance
        // of 100 goes to 80, then to 30 after the retest fee.
        PayEndpoints.retestFee(order, 50);
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        tapAction(detail, "Increase_Fee");
        android.app.AlertDialog raise = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The raise dialog's first text field takes the amount before its positive button is
        // pressed.
        input(raise.getWindow().getDecorView()).setText("20");
        raise.getButton(Dialog.BUTTON_POSITIVE).performClick();
        PayTest.payInDialog(R.id.rl_balance_pay, "123456");
        Backend.waitFor(() -> text(detail, R.id.tv_dingdanjine).equals("¥140.00"));
        assertEquals(80.0, account.balance, 0);
        assertEquals("加价支付", PayEndpoints.ledger(backend, account).get(0).get("type"));

        tapAction(detail, "Pay_Retest_Fee");
        PayTest.payInDialog(R.id.rl_balance_pay, "123456");
        Backend.waitFor(() -> Integer.valueOf(1).equals(order.get("retestFeeStatus")));
        assertEquals(30.0, account.balance, 0);
    }

    @Test
    public void changingAMasterBeforeHiringUploadsThePhotosAndReleasesTheMaster() throws Exception {
        order.put("orderType", 0);
        OrderListEndpoints.setStatus(order, 1, "施工中", 1);
        OrderDetailEndpoints.take(backend, order, MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装"));
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "更换师傅") != null);
        find(detail.findViewById(R.id.bottom_menu), "更换师傅").performClick();
        HuanshifuActivity change = Robolectric.buildActivity(HuanshifuActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View screen = change.getWindow().getDecorView();

        // A three-byte temporary JPEG stands as the picked photo. It is handed straight to
        // onActivityResult under the key "extra_result_media", so the photo picker is never
        // opened.
        java.io.File photo = java.io.File.createTempFile("door", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setMimeType("image/jpeg");
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>(Arrays.asList(media));
        change.onActivityResult(1, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));

        // The reason picker is tapped again on each poll until its dialog lists 师傅未按时上门.
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            tap(screen, R.id.lin_xuanzheyuanyin);
            return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "师傅未按时上门") != null;
        });
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "师傅未按时上门").performClick();
        ShadowLooper.idleMainLooper();
        tap(screen, R.id.tv_lijitijiao);
        Backend.waitFor(() -> order.get("changeWorker") != null);
        // This reason is expected as complainTypeId "1" with one uploaded picture. The stub must
        // also have dropped the order's locksmithID.
        assertEquals("1", ((Map<?, ?>) order.get("changeWorker")).get("complainTypeId"));
        assertEquals(1, ((List<?>) ((Map<?, ?>) order.get("changeWorker")).get("pics")).size());
        assertTrue(order.get("locksmithID") == null);
        Backend.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功，平台已安排重新派单") != null);
    }
}
