package com.bravitia.merchant.module.fragment.order.shouhoupeichang;

import static com.bravitia.merchant.Screens.type;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.dialogShows;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.find;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.next;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.pickPhotos;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.tap;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.tapText;
import static com.bravitia.merchant.module.fragment.order.shouhoupeichang.AfterSales.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou.ShouhoupeichangshenqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendStub;

/** Compensation claims (A07 jobs 7, 8, 9): applying with photos, its detail, a message with a photo, withdrawing it. */
@RunWith(RobolectricTestRunner.class)
public class ClaimTest {

    @Test
    public void aClaimWithPhotosShowsThemInItsDetailTakesAMessageAndIsWithdrawn() throws Exception {
        BackendStub backend = TestQbApp.backend;
        String order = AfterSales.completedOrder(backend, AfterSales.logIn(backend));
        // As the after-sales entry opens the claim screen (ShenqingshouhouActivity.gotoApplyClaim).
        ShouhoupeichangshenqingActivity claim = Robolectric.buildActivity(ShouhoupeichangshenqingActivity.class,
                new Intent().putExtra("Id", order).putExtra("payOrderId", order)).setup().get();
        View form = claim.getWindow().getDecorView();
        tap(form, R.id.lin_shenqingyuanyin);
        Backend.waitFor(() -> dialogShows("师傅损坏产品"));
        tapText("师傅损坏产品");
        type(form, R.id.addShenqingshuoming, "安装时划伤了门板");
        type(form, R.id.bindPeichangjiner, "150");
        type(form, R.id.et_phone, "13800000001");
        tap(form, R.id.linZhanghuqianbao);
        pickPhotos(claim, R.id.recyclerChanpinshunhuai, 3);
        pickPhotos(claim, R.id.recyclerLiaotianjilv, 1);
        pickPhotos(claim, R.id.recyclerGoumaijilv, 1);
        tap(form, R.id.re_dibu);
        Backend.waitFor(() -> dialogShows("提交成功"));
        tapText("知道了");

        ActivityController<ShouhoupeichangxiangqingActivity> detail = AfterSales.opened(ShouhoupeichangxiangqingActivity.class);
        View screen = detail.get().getWindow().getDecorView();
        Backend.waitFor(() -> texts(screen).contains("师傅损坏产品"));
        assertEquals(5, find(screen, v -> v instanceof ImageView && v.getParent() != null
                && ((View) v.getParent()).getId() == R.id.tabLayout_zhuankuanpingzheng).size());
        assertTrue(texts(screen).contains("安装时划伤了门板"));

        tap(screen, R.id.tv_woyaoliuyan);
        WoyaoliuyanActivity message = next(WoyaoliuyanActivity.class);
        type(message.getWindow().getDecorView(), R.id.add_content, "客户要求尽快处理");
        pickPhotos(message, R.id.recycler, 1);
        tap(message.getWindow().getDecorView(), R.id.lin_tijiao);
        Backend.waitFor(message::isFinishing);
        detail.pause().resume();
        Backend.waitFor(() -> texts(screen).contains("客户要求尽快处理"));
        assertEquals(6, find(screen, v -> v instanceof ImageView && ((View) v.getParent()).getId() == R.id.tabLayout_zhuankuanpingzheng).size());

        tap(screen, R.id.tv_congxinshenqing);
        tapText("确定");
        Backend.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_zhuangtai)).getText().toString().equals("赔偿已撤销"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_reapply).getVisibility());
    }

    @Test
    public void aClaimWithoutAReasonShowsTheScreensMessage() {
        ShouhoupeichangshenqingActivity claim = Robolectric.buildActivity(ShouhoupeichangshenqingActivity.class,
                new Intent().putExtra("Id", "PO1").putExtra("payOrderId", "PO1")).setup().get();
        tap(claim.getWindow().getDecorView(), R.id.re_dibu);
        assertEquals("请选择赔偿原因", ShadowToast.getTextOfLatestToast());
    }
}
