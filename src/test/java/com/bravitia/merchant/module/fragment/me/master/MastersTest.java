/*
 * Robolectric tests for master management, master search, master profiles, evaluation management,
 * the master map and the coverage and area-picker screens. Each test seeds masters, orders or
 * evaluations through MasterEndpoints into the shared backend stub. It then builds the screens
 * from intents, usually the one the previous tap started, and polls with Backend.waitFor until the
 * answers show in the views. Helpers build the search intent, find an area picker row by its name,
 * lay out list rows before reading them, and collect every RecyclerView in a view tree.
 */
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
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.AreaBean;
import com.bravitia.merchant.bean.GoodsCategoryBean;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.map.MasterMapActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.mastercover.MasterCoverActivity;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.ShifuchaxunActivity;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import com.bravitia.merchant.module.fragment.me.pingjiaguanli.PingjiaguanliActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backendstub.BackendStub;
import backendstub.MasterEndpoints;

@RunWith(RobolectricTestRunner.class)
public class MastersTest {

    /**
     * This is the backend stub shared through TestQbApp; each test adds its masters and orders to
     * it.
     */
    private final BackendStub backend = TestQbApp.backend;

    /** The master's profile as the search list opens it. */
    private ShifuxinxiActivity profile(String legacyId) {
        // The profile is opened with the legacy id that addMaster returns, passed under the extra
        // "Id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShifuxinxiActivity.class).putExtra("Id", legacyId);
        return Robolectric.buildActivity(ShifuxinxiActivity.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String rowText(RecyclerView list, int row, int id) {
        // measure(0, 0) passes unspecified specs, and the fixed 1000x4000 layout then attaches as
        // many rows as fit. The row argument is a child index, so it only matches the adapter
        // position while the list is not scrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aFavouritedAndABlockedMasterShowUnderTheirTabsWithRemarks() throws Exception {
        View me = meTab().getWindow().getDecorView();
        // The two masters are in different districts. The first is favourited and the second
        // blocked from their own profiles, and each step waits for its button to switch to the
        // undo label before going on.
        String wang = MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装");
        String li = MasterEndpoints.addMaster(backend, "李师傅", "广东省", "深圳市", "福田区", "门锁安装");
        ShifuxinxiActivity first = profile(wang);
        tap(first.getWindow().getDecorView(), R.id.tv_favorite);
        Backend.waitFor(() -> text(first, R.id.tv_favorite).equals("取消收藏"));
        ShifuxinxiActivity second = profile(li);
        tap(second.getWindow().getDecorView(), R.id.tv_block);
        Backend.waitFor(() -> text(second, R.id.tv_block).equals("取消拉黑"));

        tap(me, R.id.ll_worker_management);
        // The manage screen is built from the intent the me-tab tap started, so it gets the same
        // extras the app sends.
        ActivityController<MasterManageAct> manage = Robolectric.buildActivity(MasterManageAct.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView list = manage.get().findViewById(R.id.rv);
        // The first tab holds only the favourited master. ll_tab2 reloads the same list with the
        // blocked one, so the wait also checks the name.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("王师傅", rowText(list, 0, R.id.tv_name));
        tap(manage.get().getWindow().getDecorView(), R.id.ll_tab2);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1 && rowText(list, 0, R.id.tv_name).equals("李师傅"));

        // The edit button on the blocked master's row opens the remark screen, and open() fetches
        // that screen.
        list.getChildAt(0).findViewById(R.id.ll_edit).performClick();
        MasterRemarkAct remark = (MasterRemarkAct) open(MasterRemarkAct.class);
        type(remark.getWindow().getDecorView(), R.id.et_content, "不守时");
        tap(remark.getWindow().getDecorView(), R.id.tv_submit);
        Backend.waitFor(remark::isFinishing);
        // The new remark is only expected once the manage screen has gone through pause and
        // resume.
        manage.pause().resume();
        Backend.waitFor(() -> rowText(list, 0, R.id.tv_remark).equals("不守时"));
    }

    /**
     * Only the name and code are set; no other field of the payload is filled in.
     */
    private static AreaBean.Payload area(String name, String code) {
        AreaBean.Payload area = new AreaBean.Payload();
        area.areaName = name;
        area.areaCode = code;
        return area;
    }

    /**
     * The id and the legacy category id get the same value.
     */
    private static GoodsCategoryBean.PayloadBean category(String id, String name) {
        GoodsCategoryBean.PayloadBean category = new GoodsCategoryBean.PayloadBean();
        category.setId(id);
        category.setLegacyCategoryId(id);
        category.setName(name);
        return category;
    }

    /** The search for 南山区 in all categories, as the coverage screen opens it. */
    private static ShifuchaxunActivity search() {
        // The town is given as an empty name and code, and the category is "全部". The two category
        // beans feed the screen's category choices.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShifuchaxunActivity.class)
                .putExtra("服务类目", "全部").putExtra("省", area("广东省", "44")).putExtra("市", area("深圳市", "4403"))
                .putExtra("县", area("南山区", "440305")).putExtra("镇", area("", ""))
                .putExtra("服务类目集合", new ArrayList<>(Arrays.asList(category("C1", "门锁安装"), category("C2", "晾衣架安装"))))
                .putExtra("legacyCategoryId", "").putExtra("Id", "");
        return Robolectric.buildActivity(ShifuchaxunActivity.class, intent).setup().get();
    }

    @Test
    public void searchingADistrictListsItsMastersAndACategoryNarrowsThem() throws Exception {
        meTab();
        MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装");
        MasterEndpoints.addMaster(backend, "张师傅", "广东省", "深圳市", "南山区", "晾衣架安装");
        MasterEndpoints.addMaster(backend, "李师傅", "广东省", "深圳市", "福田区", "门锁安装");
        ShifuchaxunActivity search = search();
        RecyclerView list = search.findViewById(R.id.rv);
        // Only the two 南山区 masters are expected; the 福田区 one is filtered out by the district in
        // the intent.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("王师傅", rowText(list, 0, R.id.tv_name));
        assertEquals("张师傅", rowText(list, 1, R.id.tv_name));

        View screen = search.getWindow().getDecorView();
        tap(screen, R.id.lin_chaxinleimu);
        ((ViewGroup) search.findViewById(R.id.tfl_goods_name)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes a second tap once the first has been handled
        tap(screen, R.id.tv_search_master);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("张师傅", rowText(list, 0, R.id.tv_name));
        assertEquals("晾衣架安装", text(search, R.id.tv_fuwuleimu));
    }

    /** Two orders the master took, evaluated good (准时, completed) and bad (迟到). */
    private void evaluated(String legacyId) {
        // The good order carries oStatus 4.0 and the bad one only the master's id. A profile built
        // on these shows 订单数：2 and 已完成订单：1, with one evaluation labelled 准时 and one labelled 迟到.
        BackendStub.Account merchant = backend.account("13800000001");
        java.util.Map<String, Object> completed = new java.util.HashMap<>();
        completed.put("locksmithID", legacyId);
        completed.put("oStatus", 4.0);
        String good = (String) backend.addOrder(merchant, completed).get("payOrderID");
        String bad = (String) backend.addOrder(merchant, Collections.singletonMap("locksmithID", legacyId)).get("payOrderID");
        MasterEndpoints.evaluate(backend, merchant, good, "commGood", 5, "很专业", "准时");
        MasterEndpoints.evaluate(backend, merchant, bad, "commBad", 2, "迟到了", "迟到");
    }

    @Test
    public void aMastersProfileShowsServicesAndEvaluationsAndIsFavouritedThenUnfavourited() throws Exception {
        meTab();
        // This master gets two categories, which the profile is expected to join with "、".
        evaluated(MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装", "晾衣架安装"));
        RecyclerView found = search().findViewById(R.id.rv);
        Backend.waitFor(() -> found.getAdapter().getItemCount() == 1);
        rowText(found, 0, R.id.tv_name); // lays the row out so that it can be tapped
        found.getChildAt(0).performClick();
        ShifuxinxiActivity profile = (ShifuxinxiActivity) open(ShifuxinxiActivity.class);
        // All four fields are waited for before the assertions read them, because each can still
        // be empty while answers arrive.
        Backend.waitFor(() -> text(profile, R.id.tv_all).equals("全部(2)") && text(profile, R.id.tv_labels).length() > 0
                && text(profile, R.id.tv_service_category).length() > 0 && text(profile, R.id.tv_name).length() > 0);
        assertEquals("王师傅", text(profile, R.id.tv_name));
        assertEquals("门锁安装、晾衣架安装", text(profile, R.id.tv_service_category));
        // The labels are expected joined by four spaces, with 迟到 before 准时.
        assertEquals("迟到(1)    准时(1)", text(profile, R.id.tv_labels));
        assertEquals("差评(1)", text(profile, R.id.tv_bad));
        assertEquals("订单数：2", text(profile, R.id.tv_order_num));
        assertEquals("已完成订单：1", text(profile, R.id.tv_completed_count));
        RecyclerView evaluations = profile.findViewById(R.id.rv);
        Backend.waitFor(() -> evaluations.getAdapter().getItemCount() == 2);
        // Tapping the bad filter narrows the evaluation list from 2 to 1.
        tap(profile.getWindow().getDecorView(), R.id.tv_bad);
        Backend.waitFor(() -> evaluations.getAdapter().getItemCount() == 1);
        assertEquals("迟到了", rowText(evaluations, 0, R.id.tv_content));

        // The favourite button is tapped twice, and its label must go 收藏 → 取消收藏 → 收藏.
        tap(profile.getWindow().getDecorView(), R.id.tv_favorite);
        Backend.waitFor(() -> text(profile, R.id.tv_favorite).equals("取消收藏"));
        tap(profile.getWindow().getDecorView(), R.id.tv_favorite);
        Backend.waitFor(() -> text(profile, R.id.tv_favorite).equals("收藏"));
    }

    @Test
    public void evaluationManagementListsAllEvaluationsAndTheMidAndBadOnes() throws Exception {
        View me = meTab().getWindow().getDecorView();
        evaluated(MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装"));
        tap(me, R.id.lin_pingjiaguanli);
        Activity management = open(PingjiaguanliActivity.class);
        List<RecyclerView> tabs = new ArrayList<>();
        // The tab lists are collected depth-first, so index 0 is taken to be the all-evaluations
        // page and index 1 the mid-and-bad page.
        lists(management.getWindow().getDecorView(), tabs);
        Backend.waitFor(() -> tabs.get(0).getAdapter().getItemCount() == 2 && tabs.get(1).getAdapter().getItemCount() == 1);
        assertEquals("王师傅", rowText(tabs.get(0), 0, R.id.tv_nickname));
        assertEquals("迟到了", rowText(tabs.get(1), 0, R.id.tv_content));
    }

    @Test
    public void theMasterMapCountsMastersPerAreaAndNarrowsToTheCoverageChosen() throws Exception {
        MainActivity main = meTab();
        MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装");
        MasterEndpoints.addMaster(backend, "张师傅", "广东省", "深圳市", "南山区", "晾衣架安装");
        MasterEndpoints.addMaster(backend, "李师傅", "广东省", "深圳市", "福田区", "门锁安装");
        tap(main.getWindow().getDecorView(), R.id.tv_tab_home);
        tap(main.getWindow().getDecorView(), R.id.aiv_find_master);
        MasterMapActivity map = (MasterMapActivity) open(MasterMapActivity.class);
        // All three masters are in 广东省, so the count starts at 3. The two spaces before the number
        // are part of the expected text.
        Backend.waitFor(() -> text(map, R.id.tv_counts).equals("广东省  3 位"));

        tap(map.getWindow().getDecorView(), R.id.tv_filter);
        // The map starts the cover screen for a result. Robolectric does not pass results between
        // separately built activities, so the cover's result intent is delivered back by hand
        // further down.
        Intent coverIntent = shadowOf(map).getNextStartedActivityForResult().intent;
        MasterCoverActivity cover = Robolectric.buildActivity(MasterCoverActivity.class, coverIntent).setup().get();
        type(cover.getWindow().getDecorView(), R.id.add_content, "广东省深圳市南山区科技园1号");
        tap(cover.getWindow().getDecorView(), R.id.tv_identify);
        Backend.waitFor(() -> text(cover, R.id.bind_chaxunchengshi).equals("广东省 深圳市 南山区"));
        tap(cover.getWindow().getDecorView(), R.id.ll_to_new);
        shadowOf(map).receiveResult(coverIntent, Activity.RESULT_OK, shadowOf(cover).getResultIntent());
        // Narrowed to 南山区, the count falls from 3 to the 2 masters there.
        Backend.waitFor(() -> text(map, R.id.tv_counts).equals("南山区  2 位"));
    }

    @Test
    public void coverageRecognisesTheAddressCountsItsMastersAndListsThem() throws Exception {
        meTab();
        MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装");
        MasterEndpoints.addMaster(backend, "张师傅", "广东省", "深圳市", "南山区", "晾衣架安装");
        MasterEndpoints.addMaster(backend, "李师傅", "广东省", "深圳市", "福田区", "门锁安装");
        MasterCoverActivity cover = Robolectric.buildActivity(MasterCoverActivity.class).setup().get();
        View screen = cover.getWindow().getDecorView();
        // Tapping recognise with no address typed must give the 请输入详细地址 toast without any request.
        tap(screen, R.id.tv_identify);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.add_content, "广东省深圳市南山区科技园1号");
        tap(screen, R.id.tv_identify);
        Backend.waitFor(() -> text(cover, R.id.bind_chaxunchengshi).equals("广东省 深圳市 南山区"));
        tap(screen, R.id.tv_chaxun);
        // The latest dialog is polled until it is the count dialog; before that it may be null or
        // lack the number view.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_master_number) != null);
        android.app.Dialog counted = ShadowDialog.getLatestDialog();
        assertEquals("2 位", ((TextView) counted.findViewById(R.id.tv_master_number)).getText().toString());
        counted.findViewById(R.id.tv_check_master).performClick();
        // The check-masters button starts the search screen, and its district extra must carry the
        // recognised 南山区.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShifuchaxunActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("南山区", ((AreaBean.Payload) list.getSerializableExtra("县")).areaName);
    }

    @Test
    public void theAreaPickerOffersTheCataloguesAndTheMastersRegionsAndTheDistrictPickedIsCounted() throws Exception {
        meTab();
        MasterEndpoints.addMaster(backend, "王师傅", "广东省", "深圳市", "南山区", "门锁安装");
        MasterEndpoints.addMaster(backend, "陈师傅", "浙江省", "杭州市", "西湖区", "门锁安装");
        MasterCoverActivity cover = Robolectric.buildActivity(MasterCoverActivity.class).setup().get();
        tap(cover.getWindow().getDecorView(), R.id.lin_chaxunchengshi);
        // The picker's list is expected to offer catalogue entries such as 北京市 and regions that
        // only a master's address adds, such as 浙江省.
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_area);
        Backend.waitFor(() -> at(areas, "北京市") >= 0 && at(areas, "浙江省") >= 0);
        // Each click moves to the next level, and that level's rows load after the click, so each
        // name is waited for before its position is used.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            Backend.waitFor(() -> at(areas, name) >= 0);
            areas.performItemClick(null, at(areas, name), 0);
        }
        // trim() drops spacing around the joined area names before the comparison.
        Backend.waitFor(() -> text(cover, R.id.bind_chaxunchengshi).trim().equals("广东省 深圳市 南山区"));
        tap(cover.getWindow().getDecorView(), R.id.tv_chaxun);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_master_number) != null);
        // In this test only one master is in 南山区; the other is in 西湖区.
        assertEquals("1 位", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_master_number)).getText().toString());
    }

    /** The position of the area picker's row of this name, or -1. */
    private static int at(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    private static void lists(View view, List<RecyclerView> into) {
        views(view, RecyclerView.class, into);
    }

    /**
     * The recursion stops at a match, so a view of the type nested inside another match is not
     * collected. The order is depth-first, child by child.
     */
    private static <T> void views(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }
}
