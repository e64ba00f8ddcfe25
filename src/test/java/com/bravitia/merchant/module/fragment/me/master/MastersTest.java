package com.bravitia.merchant.module.fragment.me.master;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static com.bravitia.merchant.module.fragment.me.BoundScreensTest.meTab;
import static com.bravitia.merchant.module.fragment.me.BoundScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backendstub.BackendStub;
import backendstub.MasterEndpoints;

@RunWith(RobolectricTestRunner.class)
public class MastersTest {

    private final BackendStub backend = TestQbApp.backend;

    /** The master's profile as the search list opens it. */
    private ShifuxinxiActivity profile(String legacyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShifuxinxiActivity.class).putExtra("Id", legacyId);
        return Robolectric.buildActivity(ShifuxinxiActivity.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String rowText(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aFavouritedAndABlockedMasterShowUnderTheirTabsWithRemarks() throws Exception {
        View me = meTab().getWindow().getDecorView();
        String wang = MasterEndpoints.addMaster(backend, "王师傅", "广东省深圳市南山区", "门锁安装");
        String li = MasterEndpoints.addMaster(backend, "李师傅", "广东省深圳市福田区", "门锁安装");
        ShifuxinxiActivity first = profile(wang);
        tap(first.getWindow().getDecorView(), R.id.tv_favorite);
        Backend.waitFor(() -> text(first, R.id.tv_favorite).equals("取消收藏"));
        ShifuxinxiActivity second = profile(li);
        tap(second.getWindow().getDecorView(), R.id.tv_block);
        Backend.waitFor(() -> text(second, R.id.tv_block).equals("取消拉黑"));

        tap(me, R.id.ll_worker_management);
        ActivityController<MasterManageAct> manage = Robolectric.buildActivity(MasterManageAct.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView list = manage.get().findViewById(R.id.rv);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("王师傅", rowText(list, 0, R.id.tv_name));
        tap(manage.get().getWindow().getDecorView(), R.id.ll_tab2);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1 && rowText(list, 0, R.id.tv_name).equals("李师傅"));

        list.getChildAt(0).findViewById(R.id.ll_edit).performClick();
        MasterRemarkAct remark = (MasterRemarkAct) open(MasterRemarkAct.class);
        type(remark.getWindow().getDecorView(), R.id.et_content, "不守时");
        tap(remark.getWindow().getDecorView(), R.id.tv_submit);
        Backend.waitFor(remark::isFinishing);
        manage.pause().resume();
        Backend.waitFor(() -> rowText(list, 0, R.id.tv_remark).equals("不守时"));
    }
}
