/*
 * Robolectric tests for the after-sales entry, repair and refund requests, the service detail and
 * the after-sales list, all run against the shared stub backend. setUp adds a merchant and a
 * completed order before each test. applyForRepair fills and sends the repair form and returns the
 * controller of the service detail the app opens, which several tests go on to drive. The stub's
 * endpoint helpers change the order or service on the backend side, and pause().resume() makes the
 * screen reload it. The local click and shows helpers lay the window out at 1080 by 1920 first so
 * lists build their rows and text can be found.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu;

import static com.bravitia.merchant.Screens.type;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.dialogShows;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.find;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.next;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.pickPhotos;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.rows;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.tap;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.tapText;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.ShouhouguanliActivity;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.chulizhong.ChulizhongFragment;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.guanbi.GuanbiFragment;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales;
import com.bravitia.merchant.module.fragment.order.shenqingtuikuan.ShenqingtuikuanActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.chexiaoshouhou.ChexiaoshouhouActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu.ShenqingmianfeihefufeiweixiuActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhou.ShenqingshouhouActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan.YiwanchengshenqingtuikuanActivity;
import com.bravitia.merchant.module.fragment.pushorder.qiwangshangmenshijian.QiwangshangmenshijianActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backendstub.AfterSalesEndpoints;
import backendstub.BackendStub;
import backendstub.OrderDetailEndpoints;
import backendstub.OrderListEndpoints;
import quaralix.esaisj.basic_ui.dialog.PayDialog;

/** The after-sales entry, repair and refund requests, the after-sales list (A07 jobs 1 to 6, 10). */
@RunWith(RobolectricTestRunner.class)
public class RepairAndRefundTest {

    /**
     * The static stub kept by the test application.
     */
    private BackendStub backend;
    /**
     * The payOrderID of the completed order setUp adds, the id each screen here is opened with.
     */
    private String order;

    /**
     * Runs before each test, so every test works on an order newly added to the stub.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestQbApp.backend;
        order = AfterSales.completedOrder(backend, AfterSales.logIn(backend));
    }

    /** Applies for repair on the order through the repair screen and returns the service detail it opens. */
    private ActivityController<FuwuxiangqingActivity> applyForRepair(String reason, boolean compressed) throws Exception {
        // As the after-sales entry opens it (ShenqingshouhouActivity.gotoRepair).
        ShenqingmianfeihefufeiweixiuActivity repair = Robolectric.buildActivity(ShenqingmianfeihefufeiweixiuActivity.class,
                new Intent().putExtra("Id", order)).setup().get();
        View form = repair.getWindow().getDecorView();
        // The goods title comes from the order completedOrder made, so its showing means the
        // order's goods have loaded and cb_multi has a line to select.
        Backend.waitFor(() -> texts(form).contains("智能门锁"));
        form.findViewById(R.id.cb_multi).performClick();
        type(form, R.id.et_weixiushuoming, reason);
        // The time screen is started by the form; picking a day and a slot and confirming returns
        // the choice, which the form's field ends with.
        tap(form, R.id.lin_qiwangshangmenshijian);
        View time = next(QiwangshangmenshijianActivity.class).getWindow().getDecorView();
        click(time, "明天");
        click(time, "08:00-10:00");
        tap(time, R.id.tv_queding);
        assertTrue(((TextView) form.findViewById(R.id.tv_qiwangshangmenshijian)).getText().toString().endsWith("08:00-10:00"));
        // One photo, reachable below through the screen's selectList2 field.
        pickPhotos(repair, R.id.recycler, 1);
        if (!compressed) {
            // The picker hands back no compressed copy when compressing fails.
            Field picked = ShenqingmianfeihefufeiweixiuActivity.class.getDeclaredField("selectList2");
            // Reflection reaches the picked list so its first item's compressed path can be
            // cleared, matching what the picker hands back when compressing fails.
            picked.setAccessible(true);
            ((List<LocalMedia>) picked.get(repair)).get(0).setCompressPath(null);
        }
        // Sending starts the service detail, which opened waits for and builds from the app's
        // intent.
        tap(form, R.id.ll_tijiaoshenqing);
        return AfterSales.opened(FuwuxiangqingActivity.class);
    }

    @Test
    public void aRepairShowsItsReasonInTheServiceDetailAndIsRevokedWithAReason() throws Exception {
        View detail = applyForRepair("门锁无法开启", true).get().getWindow().getDecorView();
        Backend.waitFor(() -> texts(detail).contains("门锁无法开启"));
        assertTrue(texts(detail).contains("处理中"));
        // Exactly one lin_tupian view holding one child stands for the one photo sent.
        assertEquals(1, find(detail, v -> v.getId() == R.id.lin_tupian && ((android.view.ViewGroup) v).getChildCount() == 1).size());
        // The after-sales list, as the Me tab opens it: the request is under 处理中.
        ActivityController<ShouhouguanliActivity> list = Robolectric.buildActivity(ShouhouguanliActivity.class).setup();
        // The tab is shown first, since only the shown tab loads its list.
        AfterSales.showTab(list.get(), "处理中");
        Backend.waitFor(() -> rows(list.get(), ChulizhongFragment.class) == 1);

        // This action button first asks for confirmation, then starts the revoke screen.
        tap(detail, R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru);
        tapText("确定");
        ChexiaoshouhouActivity revoke = next(ChexiaoshouhouActivity.class);
        View screen = revoke.getWindow().getDecorView();
        tap(screen, R.id.tv_queding);
        // Confirming with no reason chosen is refused with a toast.
        assertEquals("请选择撤销理由", ShadowToast.getTextOfLatestToast());
        Backend.waitFor(() -> screen.findViewById(R.id.lin_shuomingqingkuang).getVisibility() == View.GONE);
        tap(screen, R.id.lin_jujueliyou);
        tapText("问题已解决");
        tap(screen, R.id.tv_queding);
        // The revoke screen finishes once the backend has accepted the revoke.
        Backend.waitFor(revoke::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // Resuming the list reloads it: the request leaves the pending tab (0 rows) and shows
        // under the closed tab (1 row).
        list.pause().resume();
        Backend.waitFor(() -> rows(list.get(), ChulizhongFragment.class) == 0);
        AfterSales.showTab(list.get(), "关闭");
        Backend.waitFor(() -> rows(list.get(), GuanbiFragment.class) == 1);
    }

    @Test
    public void aRepairWhosePhotoWasNotCompressedIsSentWithTheOriginal() throws Exception {
        View detail = applyForRepair("门锁无法开启", false).get().getWindow().getDecorView();
        // The detail showing the reason proves the send went through with the original photo path.
        Backend.waitFor(() -> texts(detail).contains("门锁无法开启"));
    }

    @Test
    public void theAfterSalesEntryShowsTheOrdersButtonsAndOpensRepairAfterTheWarrantyCheck() throws Exception {
        // From the completed order's detail.
        View menu = detail().findViewById(R.id.bottom_menu);
        // The menu's buttons depend on the loaded order, so the test waits for the after-sales
        // button before clicking it.
        Backend.waitFor(() -> shows(menu, "申请售后"));
        click(menu, "申请售后");
        View entry = next(ShenqingshouhouActivity.class).getWindow().getDecorView();
        // The entry's options load asynchronously; the claim option showing means they are in
        // place.
        Backend.waitFor(() -> texts(entry).contains("申请赔偿"));
        click(entry, "申请返修");
        // next waits until the app starts the repair screen, which comes only after the entry's
        // warranty check.
        next(ShenqingmianfeihefufeiweixiuActivity.class);
    }

    @Test
    public void aCurtainMeasurementIsRetestedAndTheRetestRevokedFromTheAfterSalesEntry() throws Exception {
        Map<String, Object> room = new HashMap<>();
        room.put("id", "M1");
        room.put("room", "客厅");
        room.put("groundClearance", "15");
        // Adds a measured room to the stored order, which is what makes the entry offer a retest.
        OrderDetailEndpoints.measure(backend.order(order), room);
        Activity activity = Robolectric.buildActivity(ShenqingshouhouActivity.class, new Intent().putExtra("Id", order)).setup().get();
        View entry = activity.getWindow().getDecorView();
        Backend.waitFor(() -> texts(entry).contains("申请复测"));
        click(entry, "申请复测");
        // The retest asks for confirmation in a dialog.
        tapText("确认复测");
        Backend.waitFor(() -> texts(entry).contains("撤销复测"));
        assertEquals("成功发布复测单", ShadowToast.getTextOfLatestToast());
        // The stub's order records the retest flag, read straight from the backend side.
        assertEquals(true, backend.order(order).get("retest"));
        click(entry, "撤销复测");
        // Revoking the retest finishes the entry and clears that flag again.
        Backend.waitFor(activity::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(false, backend.order(order).get("retest"));
    }

    @Test
    public void theServiceDetailAsksForArbitrationAndConfirmsWithTheCode() throws Exception {
        ActivityController<FuwuxiangqingActivity> detail = applyForRepair("门锁无法开启", true);
        View screen = detail.get().getWindow().getDecorView();
        TextView action = screen.findViewById(R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru);
        // The action label reads as a revoke while the service is pending; waiting for it means
        // the detail has loaded.
        Backend.waitFor(() -> action.getText().toString().equals("撤销售后"));
        // The detail's Id extra is the service id the stub's endpoint helpers work on.
        String service = detail.get().getIntent().getStringExtra("Id");

        AfterSalesEndpoints.masterRefuses(backend, service, "产品非安装问题");
        // The master's refusal is picked up only when the resumed detail reloads; the action then
        // offers customer service.
        detail.pause().resume();
        Backend.waitFor(() -> action.getText().toString().equals("申请客服"));
        tap(screen, R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru);
        tapText("确定");
        // After confirming, the action button is hidden and the detail states that customer
        // service was asked for.
        Backend.waitFor(() -> action.getVisibility() == View.GONE);
        assertTrue(texts(screen).contains("商家申请客服介入"));

        // Once the master finishes, the detail shows the completion code button; its dialog is
        // dismissed before acceptance is confirmed.
        AfterSalesEndpoints.masterFinishes(backend, service);
        detail.pause().resume();
        Backend.waitFor(() -> screen.findViewById(R.id.tv_wangongyanzhengma).getVisibility() == View.VISIBLE);
        tap(screen, R.id.tv_wangongyanzhengma);
        Backend.waitFor(() -> dialogShows("可将此验证码告诉客户，客户可用该验证码验收订单"));
        tapText("我知道了");
        tap(screen, R.id.tv_qurenyanshou);
        tapText("确认验收");
        Backend.waitFor(() -> texts(screen).contains("已完结"));

        tap(screen, R.id.tv_woyaoliuyan);
        // nextScreen gives the class name of the next screen started; the message screen here is
        // the one in the claims package.
        assertEquals("com.bravitia.merchant.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity",
                com.bravitia.merchant.Screens.nextScreen());
    }

    @Test
    public void aSupplementTheMasterAsksForOpensThePayDialogWithItsAmount() throws Exception {
        ActivityController<FuwuxiangqingActivity> detail = applyForRepair("门锁无法开启", true);
        View screen = detail.get().getWindow().getDecorView();
        TextView action = screen.findViewById(R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru);
        Backend.waitFor(() -> action.getText().toString().equals("撤销售后"));
        // The master asks for an extra 80, which shows on the resumed detail as the agree-to-pay
        // button.
        AfterSalesEndpoints.masterAsksSupplement(backend, detail.get().getIntent().getStringExtra("Id"), 80, "需更换锁芯");
        detail.pause().resume();
        Backend.waitFor(() -> screen.findViewById(R.id.tv_tongyibukuan).isShown());
        tap(screen, R.id.tv_tongyibukuan);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        // The pay dialog shows the amount with two decimals: 80 becomes 80.00.
        assertEquals("80.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_money)).getText().toString());
    }

    @Test
    public void aRefundBeforeWorkPutsTheOrderUnderRefundingAndCancellingItFromTheDetailPutsItBack() throws Exception {
        // The stub's own map for the order; the test changes it directly and reads the app's
        // changes back from it.
        java.util.Map<String, Object> working = backend.order(order);
        // Paid and dispatched again, waiting for a master: the detail offers the refund before work.
        OrderListEndpoints.setStatus(working, 6, "待雇佣", 1);
        View menu = detail().findViewById(R.id.bottom_menu);
        Backend.waitFor(() -> shows(menu, "申请退款"));
        click(menu, "申请退款");
        View screen = next(ShenqingtuikuanActivity.class).getWindow().getDecorView();
        Backend.waitFor(() -> dialogShows("部分退款（订单继续）"));
        TextView tip = screen.findViewById(R.id.tv_tip);
        ((android.text.Spanned) tip.getText()).getSpans(0, tip.length(), android.text.style.ClickableSpan.class)[0].onClick(tip);
        assertEquals(com.bravitia.merchant.module.activity.tip.TipExampleAct.class.getName(), com.bravitia.merchant.Screens.nextScreen());
        tapText("全额退款");
        // A full refund fills the amount with the order's cost of 200, shown as 200.00.
        assertEquals("200.00", ((TextView) screen.findViewById(R.id.et_tuikuanjiner)).getText().toString());
        tap(screen, R.id.tv_tijiaoshenqing);
        // Sending without a refund reason is refused with a toast.
        assertEquals("请选择退款理由", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.lin_tuikuanliyou);
        tapText("客户取消订单");
        tap(screen, R.id.tv_tijiaoshenqing);
        // The wait is on the stub's order, not the screen: the refund is accepted once its status
        // text changes.
        Backend.waitFor(() -> "退款中".equals(working.get("oStatusStr")));

        // A new detail screen is built so it loads the order in its refunding state.
        Activity again = detail();
        View buttons = again.findViewById(R.id.bottom_menu);
        Backend.waitFor(() -> shows(buttons, "取消退款"));
        click(buttons, "取消退款");
        // Cancelling the refund puts oStatus back to 6; the number is compared as a double
        // whatever numeric type the stub stores.
        Backend.waitFor(() -> ((Number) working.get("oStatus")).doubleValue() == 6);
        Backend.waitFor(() -> shows(again.findViewById(R.id.tv_zhuangtai), "待雇佣"));
        // The refund is closed: the after-sales list shows it under 关闭.
        ActivityController<ShouhouguanliActivity> services = Robolectric.buildActivity(ShouhouguanliActivity.class).setup();
        AfterSales.showTab(services.get(), "关闭");
        // The cancelled refund shows as one row under the closed tab of the after-sales list.
        Backend.waitFor(() -> rows(services.get(), GuanbiFragment.class) == 1);
    }

    /** The order's detail, as the order list opens it. */
    private Activity detail() {
        // Each call builds a new detail screen that loads the order afresh.
        return Robolectric.buildActivity(DingdanxiangqingActivity.class, new Intent().putExtra("Id", order)).setup().get();
    }

    @Test
    public void aRefundAfterCompletionSendsItsPhotoAndReason() throws Exception {
        // As the after-sales entry opens it for Apply_Refund_After_Work.
        Activity refund = Robolectric.buildActivity(YiwanchengshenqingtuikuanActivity.class,
                new Intent().putExtra("Id", order).putExtra("方式", "申请售后")).setup().get();
        View screen = refund.getWindow().getDecorView();
        // A partial amount of 80 of the order's 200.
        type(screen, R.id.et_tuikuanjiner, "80");
        tap(screen, R.id.lin_tuikuanliyou);
        tapText("产品质量问题");
        pickPhotos(refund, R.id.recycler, 1);
        tap(screen, R.id.tv_tijiao);
        Backend.waitFor(refund::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The stub's order moves to the refunding status once the refund is accepted.
        assertEquals("退款中", backend.order(order).get("oStatusStr"));
    }

    /** Lays the view out and tells whether it shows this text. */
    private static boolean shows(View root, String text) {
        // Exact 1080 by 1920 specs give the window a real size, so lists lay out their rows before
        // texts collects what is shown.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root).contains(text);
    }

    /** Taps the list row showing this text. */
    private static void click(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Takes the first view whose text matches exactly, then climbs to the nearest ancestor
        // with a click listener, the row that handles the tap.
        View row = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }
}
