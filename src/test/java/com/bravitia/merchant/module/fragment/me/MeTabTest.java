/*
 * Robolectric tests for the Me tab and the screens it leads to: account header, entry navigation,
 * help center articles, order tutorial, feedback, the order-notification switch, the service
 * center and the about page's agreements. Each test logs in through TemplatesTest.logIn against
 * the shared BackendStub. Tests seed data through MeEndpoints or the account object, then open a
 * screen either from the Me tab or by building the next started activity. Network results arrive
 * asynchronously, so assertions on loaded content are wrapped in Backend.waitFor polls. State
 * saved by a screen is checked in the stub, for example feedback text and the notification flag.
 */
package com.bravitia.merchant.module.fragment.me;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static com.bravitia.merchant.module.fragment.me.TemplatesTest.PHONE;
import static com.bravitia.merchant.module.fragment.me.TemplatesTest.dialogView;
import static com.bravitia.merchant.module.fragment.me.TemplatesTest.fromMeTab;
import static com.bravitia.merchant.module.fragment.me.TemplatesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.dialog.ServicePhoneDialog;
import com.bravitia.merchant.module.activity.account.AccountSaveActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.service.OnlineServiceActivity;
import com.bravitia.merchant.module.activity.service.ServiceCenterActivity;
import com.bravitia.merchant.module.fragment.me.about.AboutActivity;
import com.bravitia.merchant.module.fragment.me.coupon.CouponCenterAct;
import com.bravitia.merchant.module.fragment.me.help.HelpCenterActivity;
import com.bravitia.merchant.module.fragment.me.help.OrderCourseActivity;
import com.bravitia.merchant.module.fragment.me.mark.OrderMarkSettingAct;
import com.bravitia.merchant.module.fragment.me.pingjiaguanli.PingjiaguanliActivity;
import com.bravitia.merchant.module.fragment.me.yijianfankui.YijianfankuiActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.Lixinkefuctivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentbaojiashifuActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentdenglumimaActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.Yinanwentdingdanmingxictivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwenthuanshifuActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentHtmlActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentiActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentwangongyanzhengmaActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentxiadanshifuActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.Yinanwentzhifumimactivity;
import com.bravitia.merchant.module.fragment.placeorder.GoodTemplateActivity;
import com.bravitia.merchant.module.fragment.wall.WallActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendStub;
import backendstub.MeEndpoints;

/** The Me tab, help center, feedback and order-notification settings. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * The stub backend held by the test application. Every test in this class seeds and reads data
     * through it.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = TestQbApp.backend;
        // logIn registers the PHONE merchant, logs in and clears the starts this produced. Each
        // test's first getNextStartedActivity then sees only screens that the test itself opened.
        TemplatesTest.logIn(backend);
    }

    @Test
    public void theMeTabShowsTheAccountAndEachEntryOpensItsScreen() throws Exception {
        // Set before the Me tab loads, so the header shows this balance formatted with two
        // decimals, 88.5 → "88.50".
        backend.account(PHONE).balance = 88.5;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        tap(root, R.id.tv_tab_me);
        // Both header values are polled because the Me tab fills them after a backend response.
        Backend.waitFor(() -> "ACME".equals(text(root, R.id.tv_nicheng)) && "88.50".equals(text(root, R.id.tv_zhanghuyuer)));
        // The account number is masked with its first three and last four digits kept: 13800000021
        // → 138****0021.
        assertEquals("138****0021", text(root, R.id.tv_zhanghao));

        // Each pair is an entry view id and the activity class it must start.
        Object[][] entries = {{R.id.lin_help_center, HelpCenterActivity.class}, {R.id.lin_zaixiankefu, ServiceCenterActivity.class},
                {R.id.llt_about, AboutActivity.class}, {R.id.remark_layout, RemarkTemplateAct.class},
                {R.id.lin_pingjiaguanli, PingjiaguanliActivity.class}, {R.id.lin_sangpinmoban, GoodTemplateActivity.class},
                {R.id.lin_yijianfankui, YijianfankuiActivity.class}, {R.id.re_zhanghuyuer, WallActivity.class},
                {R.id.ll_order_notification, NotificationStatusAct.class}, {R.id.ll_order_mark, OrderMarkSettingAct.class},
                {R.id.lin_daijinjuan, CouponCenterAct.class}, {R.id.ll_account_save, AccountSaveActivity.class}};
        for (Object[] entry : entries) {
            tap(root, (Integer) entry[0]);
            // Idling between taps lets each click's posted work run before the next tap, and the
            // started intent is removed right after, so every entry is checked against its own
            // start.
            ShadowLooper.idleMainLooper();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }

        // The last entry leaves the app with an ACTION_VIEW intent. Only the action and the ending
        // of its data are checked.
        tap(root, R.id.lin_woyaojiedan);
        ShadowLooper.idleMainLooper();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().endsWith("quaralix.esaipay.com.app"));
    }

    @Test
    public void theHelpCenterListsEachCategorysArticlesAndShowsOneOnTap() throws Exception {
        // Two articles go under one category and one under another. The list should show only the
        // first category while the second appears just as a tab.
        MeEndpoints.addHelpArticle(backend, "下单问题", "如何下单", "在首页选择服务类目后填写客户信息");
        MeEndpoints.addHelpArticle(backend, "下单问题", "如何取消订单", "在订单详情点取消订单");
        MeEndpoints.addHelpArticle(backend, "支付问题", "如何充值", "在钱包页充值");
        HelpCenterActivity screen = fromMeTab(R.id.lin_help_center, HelpCenterActivity.class);
        Backend.waitFor(() -> texts(screen, R.id.rv).contains("如何取消订单"));
        assertTrue(texts(screen, R.id.tab_layout).contains("支付问题"));
        assertFalse(texts(screen, R.id.rv).contains("如何充值"));

        RecyclerView rv = screen.findViewById(R.id.rv);
        // The first row is the first article added to the shown category. Tapping it opens a
        // dialog that shows that article's body.
        rv.getChildAt(0).performClick();
        assertTrue(texts(dialogView()).contains("在首页选择服务类目后填写客户信息"));
    }

    @Test
    public void theOrderTutorialShowsItsStepsAndPlaysItsVideo() throws Exception {
        MeEndpoints.addHelpArticle(backend, "下单教程", "第一步", "选择服务类目");
        MeEndpoints.addHelpArticle(backend, "下单教程", "第二步", "填写客户信息");
        // The stub keeps the bytes under the given name and returns the reference that is set as
        // the tutorial video.
        String video = backend.keepFile("course.mp4", new byte[]{1});
        MeEndpoints.setOrderTutorialVideo(backend, video);
        HelpCenterActivity help = fromMeTab(R.id.lin_help_center, HelpCenterActivity.class);
        tap(help.getWindow().getDecorView(), R.id.ll_order_course);
        OrderCourseActivity course = TemplatesTest.open(OrderCourseActivity.class);
        // The tutorial steps come from the backend, so the test waits for the second one. Steps
        // fill tv_course1 and tv_course2 in the order they were added.
        Backend.waitFor(() -> "填写客户信息".equals(text(course.getWindow().getDecorView(), R.id.tv_course2)));
        assertEquals("选择服务类目", text(course.getWindow().getDecorView(), R.id.tv_course1));

        tap(course.getWindow().getDecorView(), R.id.rl_play);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // toUri(0) flattens the whole intent, so the file name is found whether it sits in the
        // data or in an extra.
        assertTrue(player.toUri(0).contains("course.mp4"));
    }

    @Test
    public void feedbackReachesTheBackendWithItsText() throws Exception {
        YijianfankuiActivity screen = fromMeTab(R.id.lin_yijianfankui, YijianfankuiActivity.class);
        type(screen.getWindow().getDecorView(), R.id.add_content, "希望增加夜间服务");
        tap(screen.getWindow().getDecorView(), R.id.tv_submit);
        // The screen finishes only after a successful submit, so finishing is the signal to check
        // the toast and the stub.
        Backend.waitFor(screen::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // feedback returns the stored texts for the account. The bracketed form proves exactly one
        // entry with the typed text.
        assertEquals("[希望增加夜间服务]", MeEndpoints.feedback(backend, backend.account(PHONE)).toString());
    }

    @Test
    public void emptyFeedbackShowsTheScreensMessage() throws Exception {
        YijianfankuiActivity screen = fromMeTab(R.id.lin_yijianfankui, YijianfankuiActivity.class);
        // Submitting with no text is refused before anything is sent: the screen shows its message
        // and does not finish.
        tap(screen.getWindow().getDecorView(), R.id.tv_submit);
        ShadowLooper.idleMainLooper();

        assertEquals("请输入意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theOrderNotificationSwitchTurnsOnAndStaysOn() throws Exception {
        NotificationStatusAct screen = fromMeTab(R.id.ll_order_notification, NotificationStatusAct.class);
        SwitchCompat toggle = screen.findViewById(R.id.sw_order_notification);
        // The test waits for the switch to become enabled before reading it, so the unchecked
        // state it reads is the one loaded for the account.
        Backend.waitFor(toggle::isEnabled);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        Backend.waitFor(() -> "已开启订单通知".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MeEndpoints.notificationOn(backend, backend.account(PHONE)));

        // A fresh screen, built directly, must read the saved flag back from the backend and show
        // the switch checked.
        NotificationStatusAct again = Robolectric.buildActivity(NotificationStatusAct.class).setup().get();
        Backend.waitFor(() -> ((SwitchCompat) again.findViewById(R.id.sw_order_notification)).isChecked());
    }

    @Test
    public void theServiceCenterOffersTheHotlineAndOpensTheWebChatWithTheAccount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        tap(root, R.id.tv_tab_me);
        // The test waits for the nickname before entering the service center because the chat URL
        // checked below contains it.
        Backend.waitFor(() -> "ACME".equals(text(root, R.id.tv_nicheng)));
        tap(root, R.id.lin_zaixiankefu);
        ServiceCenterActivity center = TemplatesTest.open(ServiceCenterActivity.class);

        tap(center.getWindow().getDecorView(), R.id.llt_service_phone);
        ShadowLooper.idleMainLooper();
        // The hotline dialog is a fragment added under its class name as tag.
        ServicePhoneDialog dialog = (ServicePhoneDialog) center.getSupportFragmentManager().findFragmentByTag(ServicePhoneDialog.class.getName());
        assertTrue(texts(dialog.getView()).contains("是否拨打客服电话？"));

        tap(center.getWindow().getDecorView(), R.id.llt_online_service);
        OnlineServiceActivity chat = TemplatesTest.open(OnlineServiceActivity.class);
        WebView web = chat.findViewById(R.id.web_view);
        // The chat URL carries the merchant name and phone joined by a space as nickname, followed
        // by the phone as mobile.
        assertTrue(web.getUrl().contains("nickName=ACME " + PHONE + "&mobile=" + PHONE));
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachAgreementFromTheBackend() throws Exception {
        AboutActivity about = fromMeTab(R.id.llt_about, AboutActivity.class);
        assertTrue(text(about.getWindow().getDecorView(), R.id.tv_version).startsWith("当前版本 V"));

        // Each row holds an entry id, the title the page must show and the agreement type number
        // expected in the content URL.
        Object[][] entries = {{R.id.llt_service_agreement, "小象班班服务协议", 2}, {R.id.llt_privacy, "小象班班隐私政策", 3},
                {R.id.llt_third_part_safety, "小象班班安全协议", 6}};
        for (Object[] entry : entries) {
            tap(about.getWindow().getDecorView(), (Integer) entry[0]);
            YinanwentiActivity page = TemplatesTest.open(YinanwentiActivity.class);
            assertTrue(texts(page.findViewById(R.id.abc)).contains((String) entry[1]));
            WebView web = page.findViewById(R.id.wv_tech_content);
            // Each agreement page loads its content from the stub's base URL with the entry's type
            // as query parameter, e.g. type=3 for the second row.
            assertEquals(backend.url() + "merchantapi/agreementPolicy/getAgreementPolicyContent?type=" + entry[2], web.getUrl());
        }
    }

    @Test
    public void eachStaticFaqEntryOpensItsOwnPage() throws Exception {
        // The FAQ index is built directly, without the Me tab.
        YinanwentHtmlActivity index = Robolectric.buildActivity(YinanwentHtmlActivity.class).setup().get();
        Object[][] entries = {{R.id.lin_xiadanzhaoshifu, YinanwentxiadanshifuActivity.class},
                {R.id.lin_baojiadanguyongshifu, YinanwentbaojiashifuActivity.class}, {R.id.lin_duijiebumanyi, YinanwenthuanshifuActivity.class},
                {R.id.lin_wangongyanzhengma, YinanwentwangongyanzhengmaActivity.class}, {R.id.lin_denglimima, YinanwentdenglumimaActivity.class},
                {R.id.lin_zhifumima, Yinanwentzhifumimactivity.class}, {R.id.lin_dingdanmingxi, Yinanwentdingdanmingxictivity.class},
                {R.id.lin_lianxikefu, Lixinkefuctivity.class}};
        for (Object[] entry : entries) {
            tap(index.getWindow().getDecorView(), (Integer) entry[0]);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            // Each target is built from the very intent that was started and must not finish
            // itself during setup.
            assertFalse(Robolectric.buildActivity(((Class<?>) entry[1]).asSubclass(android.app.Activity.class), next).setup().get().isFinishing());
        }
    }

    /**
     * Throws if the id is missing or names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
