/*
 * Robolectric tests for remark templates, order marks and goods templates, along with the shared
 * helpers MeTabTest imports: PHONE, logIn, fromMeTab, open, texts and dialogView. A test logs in,
 * opens MainActivity, taps the Me tab and an entry, then builds the activity the app started from
 * its recorded intent. Dialogs are found through ShadowDialog's latest dialog, and lists are read
 * by flattening the visible text of a view tree. Backend work is asynchronous, so checks on lists,
 * dialogs and finishing run inside Backend.waitFor polls. Saved state is checked in the
 * BackendStub, for example an order's label map.
 */
package com.bravitia.merchant.module.fragment.me;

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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.me.mark.OrderMarkAct;
import com.bravitia.merchant.module.fragment.me.mark.OrderMarkEditAct;
import com.bravitia.merchant.module.fragment.me.mark.OrderMarkSettingAct;
import com.bravitia.merchant.module.fragment.me.sangpingmoban.SangpinmobanActivity;
import com.bravitia.merchant.bean.GoodsModel;
import com.bravitia.merchant.module.fragment.placeorder.ClientInfoActivity;
import com.bravitia.merchant.module.fragment.placeorder.GoodTemplateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendStub;
import per.goweii.actionbarex.common.ActionBarSearch;
import backendstub.MeEndpoints;

/** Remark templates, order marks and goods templates, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    /**
     * The merchant account used by every test here and in MeTabTest.
     */
    public static final String PHONE = "13800000021";
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = TestQbApp.backend;
        logIn(backend);
    }

    /** Logs a merchant in through the log-in screen. */
    public static void logIn(BackendStub backend) throws Exception {
        // The merchant is registered in the stub before logging in through the screen with the
        // same credentials.
        backend.addMerchant(PHONE, "secret12", "ACME");
        Screens.loggedIn(PHONE, "secret12");
        // Clearing the log-in flow's starts means the next started activity a test reads is its
        // own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens the Me tab and taps one of its entries (idling, so ButterKnife's click debouncing ends); returns the screen the app opened. */
    static <T extends Activity> T fromMeTab(int entry, Class<T> screen) {
        return fromMeTabController(entry, screen).get();
    }

    static <T extends Activity> ActivityController<T> fromMeTabController(int entry, Class<T> screen) {
        // A new MainActivity is built on every call. Two taps follow: the Me tab first, so its
        // entries exist, then the entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_me);
        tap(main.getWindow().getDecorView(), entry);
        ShadowLooper.idleMainLooper();
        return openController(screen);
    }

    /** Builds the next activity the app started, which must be of this class. */
    public static <T extends Activity> T open(Class<T> screen) {
        return openController(screen).get();
    }

    static <T extends Activity> ActivityController<T> openController(Class<T> screen) {
        // Takes the oldest pending start and fails if it is not the expected class. If nothing was
        // started, next is null and the call throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built with the started intent so any extras the app passed reach it.
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** The texts shown in a view and its children, laying lists out first. */
    public static String texts(View view) {
        if (view instanceof RecyclerView) {
            // A RecyclerView creates its row views only when laid out. Measuring it 1080 wide and
            // at most 4000 tall, then laying it out, makes its rows children, and rows past that
            // height are left out.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
        StringBuilder all = new StringBuilder();
        // Views that are not VISIBLE are skipped along with their whole subtree. Each text ends
        // with a newline so separate views stay apart.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            // Children are visited depth first in index order, so the result follows the on-screen
            // order of the tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static String texts(Activity activity, int id) {
        return texts(activity.findViewById(id));
    }

    static View dialogView() {
        // Throws if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private void addRemark(RemarkTemplateAct screen, String name, String content) throws Exception {
        // The dialog shown before the tap is remembered, so the wait can tell the new add dialog
        // from an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(screen.getWindow().getDecorView(), R.id.tv_add);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.et_name) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialogView(), R.id.et_name, name);
        type(dialogView(), R.id.et_content, content);
        tap(dialogView(), R.id.tv_save);
        // Waiting for the dialog to close and the list to show the content confirms the save went
        // through and the list reloaded.
        Backend.waitFor(() -> !dialog.isShowing() && texts(screen, R.id.rv).contains(content));
    }

    @Test
    public void twoRemarkTemplatesAddedAndOneDeletedLeaveTheOther() throws Exception {
        RemarkTemplateAct screen = fromMeTab(R.id.remark_layout, RemarkTemplateAct.class);
        // The empty view must appear first, so the list starts with no templates.
        Backend.waitFor(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        addRemark(screen, "上门前电话", "请提前一小时电话联系");
        addRemark(screen, "带鞋套", "进门请穿鞋套");

        RecyclerView rv = screen.findViewById(R.id.rv);
        // Called only to lay the list out so that getChildAt(0) returns a row.
        texts(rv);
        View first = rv.getChildAt(0);
        // The template added last is in row 0, so the list shows the newest first.
        assertTrue(texts(first).contains("进门请穿鞋套"));
        tap(first, R.id.ll_edit);
        // The edit action on a row opens a dialog that offers delete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialogView(), R.id.tv_delete);
        Backend.waitFor(() -> !dialog.isShowing() && !texts(screen, R.id.rv).contains("进门请穿鞋套"));
        assertTrue(texts(screen, R.id.rv).contains("请提前一小时电话联系"));
    }

    @Test
    public void aRemarkTemplatePickedInTheCustomerFormFillsItsRemark() throws Exception {
        ClientInfoActivity form = Robolectric.buildActivity(ClientInfoActivity.class,
                new Intent().putExtra("orderModel", new GoodsModel())).setup().get();
        tap(form.getWindow().getDecorView(), R.id.tv_remark);
        // The remark field starts the picker for a result. Building the picker from that intent
        // gives it the same extras it would get in the app.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        RemarkTemplateAct picker = Robolectric.buildActivity(RemarkTemplateAct.class, request.intent).setup().get();
        addRemark(picker, "带鞋套", "进门请穿鞋套");
        RecyclerView rv = picker.findViewById(R.id.rv);
        tap(rv.getChildAt(0), R.id.ll_use);
        // Choosing a template finishes the picker with a result.
        assertTrue(picker.isFinishing());

        // Robolectric does not carry results between two separately built activities, so the
        // picker's code and intent are handed back to the form here.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The template's name fills tv_remark and its content fills tv_remark_service.
        assertEquals("带鞋套", ((TextView) form.findViewById(R.id.tv_remark)).getText().toString());
        assertEquals("进门请穿鞋套", ((TextView) form.findViewById(R.id.tv_remark_service)).getText().toString());
    }

    @Test
    public void noRemarkTemplateCanBeAddedPastTheLimit() throws Exception {
        RemarkTemplateAct screen = fromMeTab(R.id.remark_layout, RemarkTemplateAct.class);
        // Ten templates reach the limit, so the next add is refused with a toast.
        for (int i = 1; i <= 10; i++) {
            addRemark(screen, "备注" + i, "内容" + i);
        }
        Dialog before = ShadowDialog.getLatestDialog();
        tap(screen.getWindow().getDecorView(), R.id.tv_add);
        Backend.waitFor(() -> "最多可设置10条常用备注".equals(ShadowToast.getTextOfLatestToast()));
        // Passes when no new dialog was shown, or when one was but is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRemarkWithoutANameIsRefusedByTheDialog() throws Exception {
        RemarkTemplateAct screen = fromMeTab(R.id.remark_layout, RemarkTemplateAct.class);
        tap(screen.getWindow().getDecorView(), R.id.tv_add);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_name) != null);
        // Only the content is typed, leaving the name empty, so save is refused with a toast and
        // the dialog stays open.
        type(dialogView(), R.id.et_content, "内容");
        tap(dialogView(), R.id.tv_save);

        assertEquals("请输入备注名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOrderMarkAddedInTheEditScreenShowsInTheSettingsAndCanBeDeleted() throws Exception {
        // The controller is kept so the settings screen can be paused and resumed after the edit
        // screen closes.
        ActivityController<OrderMarkSettingAct> controller = fromMeTabController(R.id.ll_order_mark, OrderMarkSettingAct.class);
        OrderMarkSettingAct settings = controller.get();
        tap(settings.getWindow().getDecorView(), R.id.tv_add);
        OrderMarkEditAct edit = open(OrderMarkEditAct.class);
        type(edit.getWindow().getDecorView(), R.id.et_content, "客户很急");
        tap(edit.getWindow().getDecorView(), R.id.tv_save);
        Backend.waitFor(edit::isFinishing);

        // The new mark is not on the settings list until it reloads; pausing and resuming triggers
        // that reload.
        controller.pause().resume();
        Backend.waitFor(() -> texts(settings, R.id.rv).contains("客户很急"));
        RecyclerView rv = settings.findViewById(R.id.rv);
        tap(rv.getChildAt(0), R.id.ll_delete);
        // Deleting asks for confirmation, and tv_tip_yes confirms it in the latest dialog.
        tap(dialogView(), R.id.tv_tip_yes);
        Backend.waitFor(() -> !texts(settings, R.id.rv).contains("客户很急"));
    }

    @Test
    public void aMarkSavedOnAnOrderIsKeptOnItAndShownWhenItsMarkScreenOpensAgain() throws Exception {
        Map<String, Object> fields = new HashMap<>();
        fields.put("customerName", "王先生");
        // The stub creates the order for the account and returns its fields, and payOrderID is
        // passed to the screen as payOrderId.
        String id = (String) backend.addOrder(backend.account(PHONE), fields).get("payOrderID");
        OrderMarkAct screen = Robolectric.buildActivity(OrderMarkAct.class, new Intent().putExtra("payOrderId", id)).setup().get();
        // Selects the yellow colour; the stored label below records it as labelColorCode=yellow.
        tap(screen.getWindow().getDecorView(), R.id.ll_yellow);
        type(screen.getWindow().getDecorView(), R.id.et_content, "周末上门");
        tap(screen.getWindow().getDecorView(), R.id.tv_submit);
        Backend.waitFor(screen::isFinishing);
        assertEquals("{payOrderId=" + id + ", labelColorCode=yellow, remark=周末上门}", String.valueOf(backend.order(id).get("orderLabel")));

        // A second screen for the same order must load the saved remark back into its text field.
        OrderMarkAct again = Robolectric.buildActivity(OrderMarkAct.class, new Intent().putExtra("payOrderId", id)).setup().get();
        Backend.waitFor(() -> "周末上门".equals(((TextView) again.findViewById(R.id.et_content)).getText().toString()));
    }

    @Test
    public void legacyGoodsTemplatesListSearchAndDelete() throws Exception {
        MeEndpoints.addGoodsTemplate(backend, backend.account(PHONE), "智能门锁", "1");
        MeEndpoints.addGoodsTemplate(backend, backend.account(PHONE), "防盗门", "1");
        // This screen is built directly, with an extra that selects its list mode.
        SangpinmobanActivity screen = Robolectric.buildActivity(SangpinmobanActivity.class,
                new Intent().putExtra("商品模板", "全部模板")).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        Backend.waitFor(() -> texts(rv).contains("智能门锁") && texts(rv).contains("防盗门"));

        ActionBarSearch search = screen.findViewById(R.id.abs);
        search.getEditTextView().setText("门锁");
        // The last child of the search bar is clicked to run the search.
        search.getChildAt(search.getChildCount() - 1).performClick();
        Backend.waitFor(() -> !texts(rv).contains("防盗门") && texts(rv).contains("智能门锁"));

        // Deletes the first row, which is the only match after filtering, then confirms in the
        // dialog.
        tap(rv.getChildAt(0), R.id.img_shanchu);
        tap(dialogView(), R.id.tv_tip_yes);
        Backend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !texts(rv).contains("智能门锁"));
    }

    @Test
    public void goodsTemplatesListAndSearchByName() throws Exception {
        MeEndpoints.addGoodsTemplate(backend, backend.account(PHONE), "智能门锁", "1");
        MeEndpoints.addGoodsTemplate(backend, backend.account(PHONE), "防盗门", "1");
        GoodTemplateActivity screen = fromMeTab(R.id.lin_sangpinmoban, GoodTemplateActivity.class);
        Backend.waitFor(() -> texts(screen, R.id.rv).contains("智能门锁") && texts(screen, R.id.rv).contains("防盗门"));

        EditText search = screen.findViewById(R.id.et_search);
        search.setText("门锁");
        // This screen searches on the keyboard's search action rather than on a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> !texts(screen, R.id.rv).contains("防盗门"));
        assertTrue(texts(screen, R.id.rv).contains("智能门锁"));
    }
}
