package com.bravitia.merchant.module.fragment.placeorder;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backendstub.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    private BackendStub backend;
    private BackendStub.Account account;

    @Before
    public void logIn() throws Exception {
        backend = TestQbApp.backend;
        account = backend.addMerchant("13800000001", "secret12", "ACME");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        tap(screen, R.id.iv_agree);
        type(screen, R.id.et_phone, "13800000001");
        type(screen, R.id.et_password, "secret12");
        tap(screen, R.id.tv_login);
        Backend.waitFor(login::isFinishing);
        next();
    }

    /** Builds the next activity the app started, with the intent it put. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> type) throws Exception {
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tapRow(RecyclerView rv, int position, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void aFixedPriceOrderOfTwoGoodsIsPlacedFromTheTabAndCountsOnHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.INTENT_TYPE, MainActivity.TYPE_PUBLISH)).setup().get();
        RecyclerView categories = main.findViewById(R.id.rv);
        Backend.waitFor(() -> categories.getAdapter().getItemCount() == 3);
        tapRow(categories, 0, R.id.lin_xiadan);

        OrderModelActivity model = open(OrderModelActivity.class);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 0, 0);
        picker.getListView().performItemClick(null, 1, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("智能门锁安装、机械门锁安装", text(model, R.id.tv_goods_name));
        tap(model.getWindow().getDecorView(), R.id.rl_yikoujia);

        AddGoodsActivity goods = open(AddGoodsActivity.class);
        Backend.waitFor(() -> text(goods, R.id.tv_total).contains("156"));
        tap(goods.getWindow().getDecorView(), R.id.tv_next);

        ClientInfoActivity client = open(ClientInfoActivity.class);
        View form = client.getWindow().getDecorView();
        type(form, R.id.tv_customer, "张三");
        tap(form, R.id.tv_next);
        assertEquals("请输入客户手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_address, "张三 13912345678 广东省广州市天河区体育西路1号");
        tap(form, R.id.tv_shibiedizhi);
        Backend.waitFor(() -> text(client, R.id.tv_customer_phone).equals("13912345678"));
        assertEquals("广东省 广州市 天河区", text(client, R.id.tv_kehudizhi));
        assertEquals("体育西路1号", text(client, R.id.et_address_detail));
        Backend.waitFor(() -> text(client, R.id.tv_order_contactor).contains("13800000001"));
        tap(form, R.id.tv_next);

        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class);
        Backend.waitFor(() -> text(confirm, R.id.tv_price_goods).equals("156"));
        tap(confirm.getWindow().getDecorView(), R.id.tv_submit);
        Backend.waitFor(() -> backend.orders(account).size() == 1);

        Map<String, Object> order = backend.orders(account).get(0);
        assertEquals("张三", order.get("customerName"));
        assertEquals(156.0, order.get("orderCost"));
        assertEquals("待付款", order.get("oStatusStr"));
        List<Map<String, Object>> items = (List<Map<String, Object>>) order.get("orderGoodsItem");
        assertEquals("智能门锁安装", items.get(0).get("skuTitle"));
        assertEquals("机械门锁安装", items.get(1).get("skuTitle"));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> text(home, R.id.tv_daifukuan_count).equals("1"));
    }
}
