/*
 * Robolectric tests that drive the compensation-claim screens against the stub backend held by the
 * test application. Each test that sends a claim first logs a merchant in and adds a completed
 * order through AfterSales, then uses fillClaim to fill the form. It follows the screens the app
 * starts (detail, message, claims list, reapply) by taking their intents from the application's
 * queue of started activities. Network answers are awaited with Backend.waitFor on a visible
 * condition. Picked media come back through the shadow activity as results, either from pickPhotos
 * or from handBack, which also registers a playback length for the file.
 */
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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.record.PlayAudioActivity;
import com.bravitia.merchant.module.activity.video.JZVideoActivity;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.ShouhoupeichangActivity;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.chulizhong.ShouhoupeichangchulizhongFragment;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.yichexiao.ShouhoupeichangyichexiaoFragment;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou.ShouhoupeichangshenqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backendstub.BackendStub;
import quaralix.esaisj.basic_core.utils.OkHttpUtils;

/** Compensation claims (A07 jobs 7, 8, 9, 11): applying with photos, video and recording, its detail, a message with a photo, withdrawing it, the claims list and its cancel button. */
@RunWith(RobolectricTestRunner.class)
public class ClaimTest {

    /** The claim screen as the after-sales entry opens it (ShenqingshouhouActivity.gotoApplyClaim), filled in but not sent. */
    private static ShouhoupeichangshenqingActivity fillClaim(String order) throws Exception {
        // The screen is built straight from an intent carrying the order id under both keys the
        // entry sets; setup() takes it through create, start and resume so its views exist before
        // anything is tapped.
        ShouhoupeichangshenqingActivity claim = Robolectric.buildActivity(ShouhoupeichangshenqingActivity.class,
                new Intent().putExtra("Id", order).putExtra("payOrderId", order)).setup().get();
        // Taps and typing go through the window's decor view, so any id in the screen can be
        // reached from one root.
        View form = claim.getWindow().getDecorView();
        // The reason row opens a dialog of reasons; waiting for one option's text covers that list
        // arriving after the tap.
        tap(form, R.id.lin_shenqingyuanyin);
        Backend.waitFor(() -> dialogShows("师傅损坏产品"));
        tapText("师傅损坏产品");
        type(form, R.id.addShenqingshuoming, "安装时划伤了门板");
        // A compensation of 150, below the completed order's cost of 200.
        type(form, R.id.bindPeichangjiner, "150");
        type(form, R.id.et_phone, "13800000001");
        tap(form, R.id.linZhanghuqianbao);
        // Three photos here and one in each of the next two grids make five in all, the count the
        // detail test checks; pickPhotos clears the picker's 600 ms guard on each call, so
        // back-to-back picks each open it.
        pickPhotos(claim, R.id.recyclerChanpinshunhuai, 3);
        pickPhotos(claim, R.id.recyclerLiaotianjilv, 1);
        pickPhotos(claim, R.id.recyclerGoumaijilv, 1);
        return claim;
    }

    @Test
    public void aClaimWithPhotosShowsThemInItsDetailTakesAMessageAndIsWithdrawn() throws Exception {
        // The backend is a static stub on the test application; this test adds its own merchant
        // and order to it.
        BackendStub backend = TestQbApp.backend;
        String order = AfterSales.completedOrder(backend, AfterSales.logIn(backend));
        View form = fillClaim(order).getWindow().getDecorView();
        // re_dibu sends the claim; the success dialog appears only once the backend has accepted
        // it, and dismissing it is what leads the app to start the detail screen.
        tap(form, R.id.re_dibu);
        Backend.waitFor(() -> dialogShows("提交成功"));
        tapText("知道了");

        // opened takes the detail intent the app started and builds the screen from it, keeping
        // the controller so the detail can later be paused and resumed to reload.
        ActivityController<ShouhoupeichangxiangqingActivity> detail = AfterSales.opened(ShouhoupeichangxiangqingActivity.class);
        View screen = detail.get().getWindow().getDecorView();
        Backend.waitFor(() -> texts(screen).contains("师傅损坏产品"));
        // Counts image views whose parent is the voucher layout: 3 + 1 + 1 = 5 photos from
        // fillClaim, so every grid's photos reached the detail; the null check keeps the cast from
        // failing on a view with no parent.
        assertEquals(5, find(screen, v -> v instanceof ImageView && v.getParent() != null
                && ((View) v.getParent()).getId() == R.id.tabLayout_zhuankuanpingzheng).size());
        assertTrue(texts(screen).contains("安装时划伤了门板"));

        tap(screen, R.id.tv_woyaoliuyan);
        WoyaoliuyanActivity message = next(WoyaoliuyanActivity.class);
        // The message screen's own photo grid gets one picture before any text is typed.
        pickPhotos(message, R.id.recycler, 1);
        tap(message.getWindow().getDecorView(), R.id.lin_tijiao);
        // Sending with a photo but no text is refused with a toast, and the screen stays open for
        // the text typed next.
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        type(message.getWindow().getDecorView(), R.id.add_content, "客户要求尽快处理");
        tap(message.getWindow().getDecorView(), R.id.lin_tijiao);
        // The message screen finishes only after the backend has stored the message.
        Backend.waitFor(message::isFinishing);
        // Pausing and resuming the detail makes it load the claim again, which is how the new
        // message and its photo come to show.
        detail.pause().resume();
        Backend.waitFor(() -> texts(screen).contains("客户要求尽快处理"));
        // The five claim photos plus the message's one photo give 6.
        assertEquals(6, find(screen, v -> v instanceof ImageView && ((View) v.getParent()).getId() == R.id.tabLayout_zhuankuanpingzheng).size());

        // Withdrawing asks for confirmation; the status label then changes and the reapply row
        // becomes visible.
        tap(screen, R.id.tv_congxinshenqing);
        tapText("确定");
        Backend.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_zhuangtai)).getText().toString().equals("赔偿已撤销"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_reapply).getVisibility());

        // The claims list, as the Me tab opens it: the claim is under 已撤销.
        ShouhoupeichangActivity claims = Robolectric.buildActivity(ShouhoupeichangActivity.class).setup().get();
        // showTab lays the screen out first so its pager creates the tab fragments, then taps the
        // tab, since only the shown tab loads its list.
        AfterSales.showTab(claims, "已撤销");
        // rows gives -1 while the fragment does not exist yet, so waiting for exactly 1 covers
        // both the fragment's creation and its list load.
        Backend.waitFor(() -> AfterSales.rows(claims, ShouhoupeichangyichexiaoFragment.class) == 1);
    }

    @Test
    public void aClaimsVideoAndRecordingGoToTheObjectStoreAndTheClaimIsCancelledFromTheList() throws Exception {
        String order = AfterSales.completedOrder(TestQbApp.backend, AfterSales.logIn(TestQbApp.backend));
        // Read permission lets the claim screen open the video and recording files handed back
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShouhoupeichangshenqingActivity claim = fillClaim(order);
        View form = claim.getWindow().getDecorView();
        // rl_wait opens the picker through the screen's own click rather than pickPhotos, so the
        // 600 ms guard left by fillClaim's last pick is cleared here first.
        AfterSales.pickerReady();
        tap(form, R.id.rl_wait);
        tapText("从相册上传");
        // A 3-byte .mp4 with a 10 s duration goes back; rl_check showing means the video was taken
        // and uploaded.
        handBack(claim, ".mp4", 3);
        Backend.waitFor(() -> form.findViewById(R.id.rl_check).isShown());
        tap(form, R.id.img_video);
        String video = started(JZVideoActivity.class).getStringExtra(JZVideoActivity.KEY_URL);
        // The player gets a URL on the local stub under afterSaleFile with an .mp4 name, not the
        // local file path, so the video was stored remotely.
        assertTrue(video, video.matches("https://127\\.0\\.0\\.1:\\d+/afterSaleFile/\\w+\\.mp4"));
        tap(form, R.id.rl_wait_audio);
        // Confirming the dialog the audio row opens starts the recordings screen for a result,
        // which handBack answers.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_confirm);
        // The 60,000 bytes make the recording's size checkable after reapplying.
        handBack(claim, ".mp3", 60_000);
        // The claim is sent only after the upload toast, so it carries the finished recording.
        Backend.waitFor(() -> "录音上传成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(form, R.id.re_dibu);
        Backend.waitFor(() -> dialogShows("提交成功"));

        // The claims list, as the Me tab opens it: the claim's own cancel button under 处理中.
        ShouhoupeichangActivity claims = Robolectric.buildActivity(ShouhoupeichangActivity.class).setup().get();
        AfterSales.showTab(claims, "处理中");
        Backend.waitFor(() -> AfterSales.rows(claims, ShouhoupeichangchulizhongFragment.class) == 1);
        // Looks up the pending-tab fragment among the manager's fragments and clicks the cancel
        // button on its first row.
        for (Fragment tab : claims.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ShouhoupeichangchulizhongFragment) {
                RecyclerView rv = tab.getView().findViewById(R.id.rv);
                rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shouhoupeichangshenqing).performClick();
            }
        }
        tapText("确定");
        // After confirming, the list reloads and its pending row count falls to 0.
        Backend.waitFor(() -> AfterSales.rows(claims, ShouhoupeichangchulizhongFragment.class) == 0);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        AfterSales.showTab(claims, "已撤销");
        Backend.waitFor(() -> AfterSales.rows(claims, ShouhoupeichangyichexiaoFragment.class) == 1);

        // Applying again from the withdrawn claim's detail starts from the kept video and recording.
        ShouhoupeichangxiangqingActivity detail = Robolectric.buildActivity(ShouhoupeichangxiangqingActivity.class,
                new Intent().putExtra("payOrderId", order)).setup().get();
        // Built with only payOrderId; the reapply row shows once the withdrawn claim has loaded.
        Backend.waitFor(() -> detail.findViewById(R.id.rl_reapply).isShown());
        tap(detail.getWindow().getDecorView(), R.id.tv_reapply);
        // next builds the new claim screen from the intent the detail started, so whatever the
        // detail passed in is what fills the form.
        View again = next(ShouhoupeichangshenqingActivity.class).getWindow().getDecorView();
        // Both check rows showing means the kept video and recording were loaded into the new
        // form.
        Backend.waitFor(() -> again.findViewById(R.id.rl_check_audio).isShown() && again.findViewById(R.id.rl_check).isShown());
        tap(again, R.id.img_audio);
        String audio = started(PlayAudioActivity.class).getStringExtra(PlayAudioActivity.KEY_INTENT_PATH);
        // The app's own HTTP client fetches the recording's URL; a body of 60,000 bytes matches
        // the file handed back, so the stored file is the uploaded one.
        try (okhttp3.Response served = OkHttpUtils.INSTANCE.getClient().newCall(new okhttp3.Request.Builder().url(audio).build()).execute()) {
            assertEquals(60_000, served.body().bytes().length);
        }
    }

    @Test
    public void aClaimIsNotSentWhileItsRecordingIsStillUploading() throws Exception {
        String order = AfterSales.completedOrder(TestQbApp.backend, AfterSales.logIn(TestQbApp.backend));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShouhoupeichangshenqingActivity claim = fillClaim(order);
        View form = claim.getWindow().getDecorView();
        tap(form, R.id.rl_wait_audio);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_confirm);
        // One million bytes keep the upload running long enough to tap send during it.
        handBack(claim, ".mp3", 1_000_000);
        // The screen's tasks run one at a time until the recording is on its way up, so its answer
        // is not taken before the merchant taps send.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        ProgressBar bar = form.findViewById(R.id.pb_audio);
        // Runs the main looper one task at a time, sleeping 1 ms when it is idle, until the bar
        // shows progress or 30,000 rounds pass; idling the whole looper could also run the
        // upload's answer and end the upload before the tap.
        for (int round = 0; round < 30_000 && bar.getProgress() == 0; round++) {
            if (main.isIdle()) {
                Thread.sleep(1);
            } else {
                main.runOneTask();
            }
        }
        tap(form, R.id.re_dibu);
        // showedToast checks every toast shown, not just the latest, since the upload toast can
        // follow the refusal.
        assertTrue(ShadowToast.showedToast("请等待录音上传完成"));
        // The refused send does not stop the upload from finishing.
        Backend.waitFor(() -> "录音上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The picker (or the recordings list) the claim screen opened hands back a new file of this type and size, lasting 10 s. */
    private static void handBack(Activity claim, String suffix, int size) throws Exception {
        // A temp file with the wanted suffix, filled with size zero bytes.
        File file = File.createTempFile("claim", suffix);
        Files.write(file.toPath(), new byte[size]);
        // Registers a 10,000 ms duration for this path so the metadata shadow reports 10 s when
        // the screen reads the file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // The media entry is used only for the picker branch, so its mime type is video/mp4
        // whatever the suffix.
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "video/mp4");
        media.setRealPath(file.getPath());
        // Takes the next activity started for a result, so handBack must follow the tap that
        // opened the picker or recordings screen.
        Intent asked = shadowOf(claim).getNextStartedActivityForResult().intent;
        // An .mp3 goes back as a File in the data extra, as the recordings screen answers;
        // anything else goes back in the picture selector's own result format.
        shadowOf(claim).receiveResult(asked, Activity.RESULT_OK, suffix.equals(".mp3")
                ? new Intent().putExtra("data", file) : PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ShadowLooper.idleMainLooper();
    }

    /** The intent of the next screen of this class the app started, without opening it. */
    private static Intent started(Class<?> screen) throws InterruptedException {
        // A one-element array lets the waiting lambda store the intent it finds.
        Intent[] found = new Intent[1];
        Backend.waitFor(() -> {
            // Drains the queue of started activities, dropping intents for other classes, until
            // one for this class turns up; dropped intents are gone for later lookups.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        // Only the intent is returned and the player screen is never built, so its playback code
        // does not run.
        return found[0];
    }

    @Test
    public void aClaimWithoutAReasonShowsTheScreensMessage() {
        ShouhoupeichangshenqingActivity claim = Robolectric.buildActivity(ShouhoupeichangshenqingActivity.class,
                new Intent().putExtra("Id", "PO1").putExtra("payOrderId", "PO1")).setup().get();
        // With an empty form, sending stops at the screen's own reason check; no login or order is
        // set up for this test.
        tap(claim.getWindow().getDecorView(), R.id.re_dibu);
        assertEquals("请选择赔偿原因", ShadowToast.getTextOfLatestToast());
    }
}
