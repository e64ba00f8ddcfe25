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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity;
import com.bravitia.merchant.module.fragment.order.shigongjindu.ShigongjinduActivity;
import com.bravitia.merchant.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;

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
import backendstub.OrderDetailEndpoints;

@RunWith(RobolectricTestRunner.class)
public class DingdanxiangqingActivityTest {

    private BackendStub backend;
    private Map<String, Object> order;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        BackendStub.Account account = backend.addMerchant("13800000001", "secret12", "ACME");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        tap(screen, R.id.iv_agree);
        type(screen, R.id.et_phone, "13800000001");
        type(screen, R.id.et_password, "secret12");
        tap(screen, R.id.tv_login);
        Backend.waitFor(login::isFinishing);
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

    @Test
    public void theDetailShowsTheOrderAndCancellingItShowsItClosed() throws Exception {
        OrderDetailEndpoints.buttons(order, "Order_Cancel");
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> text(detail, R.id.tv_kehudianhua).equals("13900000000"));

        assertEquals("选师傅", text(detail, R.id.tv_zhuangtai));
        assertEquals("张三", text(detail, R.id.tv_kehuxingming));
        assertEquals("广东省深圳市南山区科技路1号", text(detail, R.id.tv_dizhi));
        assertEquals("¥120.00", text(detail, R.id.tv_dingdanjine));
        Backend.waitFor(() -> find(detail.findViewById(R.id.lin_shangpin), "智能门锁安装") != null);

        find(detail.findViewById(R.id.bottom_menu), "取消订单").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_tip_yes).performClick();
        Backend.waitFor(() -> text(detail, R.id.tv_zhuangtai).equals("已关闭"));
        assertEquals("Closed", order.get("status"));
    }

    @Test
    public void hiringOneOfTwoQuotesMakesTheDetailShowThatMaster() throws Exception {
        OrderDetailEndpoints.quote(backend, order, "李师傅", "13700000001", 150);
        OrderDetailEndpoints.quote(backend, order, "王师傅", "13700000002", 130);
        Activity detail = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> find(detail.findViewById(R.id.bottom_menu), "选择师傅") != null);
        find(detail.findViewById(R.id.bottom_menu), "选择师傅").performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShifubaojiaActivity.class.getName(), next.getComponent().getClassName());
        ShifubaojiaActivity quotes = Robolectric.buildActivity(ShifubaojiaActivity.class, next).setup().get();
        RecyclerView list = quotes.findViewById(R.id.rv);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(find(list, "王师傅") != null && find(list, "李师傅") != null);

        list.getChildAt(1).findViewById(R.id.tv_hire).performClick();
        Backend.waitFor(quotes::isFinishing);
        assertEquals("王师傅", order.get("locksmithName"));

        Activity again = open(DingdanxiangqingActivity.class, "Id", (String) order.get("payOrderID"));
        Backend.waitFor(() -> text(again, R.id.tv_shifudianhua).equals("137****0002"));
        Backend.waitFor(() -> text(again, R.id.tv_zhuangtai).equals("施工中"));
    }

    @Test
    public void editingTheCustomersPhoneShowsTheNewPhoneInTheDetail() throws Exception {
        XiugaikehuxinxiActivity edit = open(XiugaikehuxinxiActivity.class, "Id", (String) order.get("payOrderID"), "type", "");
        Backend.waitFor(() -> text(edit, R.id.bind_kehushouji).equals("13900000000"));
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
        assertEquals("广东省深圳市南山区科技路1号", text(detail, R.id.tv_dizhi));
    }

    @Test
    public void theProgressScreenShowsTheMastersStepsAndPhone() throws Exception {
        order.put("locksmithPhone", "13700000003");
        OrderDetailEndpoints.progress(order, "师傅已接单");
        OrderDetailEndpoints.progress(order, "师傅已上门");
        ShigongjinduActivity progress = open(ShigongjinduActivity.class, "Id", "OI1", "payOrderId", (String) order.get("payOrderID"));
        RecyclerView steps = progress.findViewById(R.id.recycler);
        Backend.waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 2);
        Backend.waitFor(() -> text(progress, R.id.tv_lianxidianhua).equals("13700000003"));
        assertEquals("OI1", text(progress, R.id.tv_id));
    }
}
