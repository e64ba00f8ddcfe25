package com.bravitia.merchant.module.fragment.ordermanage;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backendstub.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class OrderManageFragmentTest {

    private BackendStub backend;
    private BackendStub.Account account;

    @Before
    public void setUp() throws Exception {
        backend = TestQbApp.backend;
        account = backend.addMerchant("13800000009", "secret12", "ACME");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        tap(screen, R.id.iv_agree);
        type(screen, R.id.et_phone, "13800000009");
        type(screen, R.id.et_password, "secret12");
        tap(screen, R.id.tv_login);
        Backend.waitFor(login::isFinishing);
    }

    @Test
    public void ordersShowUnderTheirStatusWithCountsAndTheServiceTypeFilterNarrowsThem() throws Exception {
        order(0, "待付款", 0, "13900000001", "1", "开锁");
        order(1, "施工中", 4, "13900000002", "2", "安装");
        MainActivity main = openOrderTab();
        TabLayout tabs = main.findViewById(R.id.tab);
        Backend.waitFor(() -> rows(main) == 2 && "待付款(1)".equals(tabs.getTabAt(2).getText().toString()));
        assertEquals("施工中(1)", tabs.getTabAt(3).getText().toString());

        tabs.getTabAt(2).select();
        Backend.waitFor(() -> rows(main) == 1);
        assertTrue(texts(main.findViewById(R.id.rv)).contains("13900000001"));

        tabs.getTabAt(0).select();
        Backend.waitFor(() -> rows(main) == 2 && ((ViewGroup) main.findViewById(R.id.tfl_service)).getChildCount() == 2);
        View install = ((ViewGroup) main.findViewById(R.id.tfl_service)).getChildAt(0);
        assertTrue(texts(install).contains("安装"));
        install.performClick();
        Backend.waitFor(() -> rows(main) == 1);
        assertTrue(texts(main.findViewById(R.id.rv)).contains("13900000002"));
    }

    @Test
    public void homesWaitingForPaymentShortcutOpensTheOrderTabOnThatStatus() throws Exception {
        order(0, "待付款", 0, "13900000001", null, null);
        order(4, "已完成", 6, "13900000002", null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView counter = main.findViewById(R.id.tv_daifukuan_count);
        Backend.waitFor(() -> "1".equals(counter.getText().toString()));

        tap(main.getWindow().getDecorView(), R.id.ll_daifukuan);
        assertEquals(MainActivity.TAB_ORDER, main.getCurrentTab());
        TabLayout tabs = main.findViewById(R.id.tab);
        Backend.waitFor(() -> rows(main) == 1);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(texts(main.findViewById(R.id.rv)).contains("13900000001"));
    }

    @Test
    public void confirmingAWorkingOrderMovesItToCompletedAndTheCodeShows() throws Exception {
        String id = (String) order(1, "施工中", 4, "13900000003", null, null).get("payOrderID");
        MainActivity main = openOrderTab();
        Backend.waitFor(() -> rows(main) == 1);

        click(main.findViewById(R.id.rv), "完工验证码");
        Backend.waitFor(() -> backend.order(id).get("confirmCode") != null && ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains((String) backend.order(id).get("confirmCode")));
        ShadowDialog.getLatestDialog().dismiss();

        click(main.findViewById(R.id.rv), "确认验收");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_right).performClick();
        Backend.waitFor(() -> texts(main.findViewById(R.id.rv)).contains("已完成"));
        assertEquals(4.0, ((Number) backend.order(id).get("oStatus")).doubleValue(), 0);
    }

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

    private static MainActivity openOrderTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_order);
        return main;
    }

    private static int rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        if (rv == null || rv.getAdapter() == null) {
            return -1;
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static String texts(View view) {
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

    static boolean click(View view, String text) {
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
