/*
 * Opens an order's site photo and install video from the order tab and checks the viewers behind
 * them. setUp logs in through BoundScreensTest.meTab, stores a small PNG and three video bytes on
 * the backend, and adds a working order whose goods item points at both. It then switches to the
 * order tab and waits for the environment entry to show. The photo test follows the tap into
 * DutuxianshiActivity, long-presses the picture and saves it through Robolectric's content
 * resolver. The video test checks the VideoView's URI and start state, and that a player started
 * without a video closes.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi;

import static com.bravitia.merchant.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.video.JZVideoActivity;
import com.bravitia.merchant.module.fragment.me.BoundScreensTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MediaViewersTest {

    private String photo;
    private String video;
    private MainActivity main;

    /** A logged-in merchant's order tab, showing a working order whose goods carry an install video and a site photo the stand-in serves. */
    @Before
    public void setUp() throws Exception {
        BoundScreensTest.meTab();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4 by 4 PNG is encoded with ImageIO so that the viewer receives image bytes it can
        // decode. The video needs no real content because VideoView is shadowed.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        photo = TestQbApp.backend.keepFile("door.png", png.toByteArray());
        video = TestQbApp.backend.keepFile("install.mp4", new byte[]{1, 2, 3});
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("skuTitle", "智能门锁");
        item.put("amount", 1);
        item.put("picUrls", Collections.singletonList(""));
        item.put("installVideo", video);
        item.put("installEnvironmentPictures", Collections.singletonList(photo));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("oStatus", 1.0);
        order.put("oStatusStr", "施工中");
        order.put("orderStatus", 4);
        order.put("customerName", "王先生");
        order.put("customerPhone", "13900000002");
        order.put("address", "上海市徐汇区");
        order.put("orderGoodsItem", Collections.singletonList(item));
        // The order is added to the account that meTab created, so it is listed for the merchant
        // who is logged in.
        TestQbApp.backend.addOrder(TestQbApp.backend.account("13800000001"), order);
        // Drops the starts left over from logging in, so that open later reads only the viewer
        // started by the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_order);
        // inList runs twice in this condition, and the first call guards against null before
        // isShown is asked.
        Backend.waitFor(() -> inList(R.id.ll_environment) != null && inList(R.id.ll_environment).isShown());
    }

    /**
     * Lays the order list out at a fixed 1080 by 4000 so that its rows are built, then searches
     * them for the id. It returns null while the list view does not exist yet.
     */
    private View inList(int id) {
        View rv = main.findViewById(R.id.rv);
        if (rv == null) {
            return null;
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewById(id);
    }

    @Test
    public void theOrdersSitePhotoOpensInTheViewerAndALongPressSavesItToTheAlbum() throws Exception {
        inList(R.id.ll_environment).performClick();
        DutuxianshiActivity viewer = (DutuxianshiActivity) BoundScreensTest.open(DutuxianshiActivity.class);
        // One URL in installEnvironmentPictures gives a pager with one page.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The pager adds its page fragment after setup, so the test waits until the fragment
        // manager holds one.
        Backend.waitFor(() -> !viewer.getSupportFragmentManager().getFragments().isEmpty());
        Fragment page = viewer.getSupportFragmentManager().getFragments().get(0);

        ((ViewGroup) page.getView()).getChildAt(0).performLongClick();
        // The save dialog is shown as a child fragment tagged save, so it is looked up by that tag
        // once it exists.
        Backend.waitFor(() -> page.getChildFragmentManager().findFragmentByTag("save") != null);
        SaveImageDialog dialog = (SaveImageDialog) page.getChildFragmentManager().findFragmentByTag("save");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // Robolectric numbers inserted rows from 1, so the first insert under EXTERNAL_CONTENT_URI
        // yields the URI ending in /1. The stream registered for it collects the bytes the save
        // writes.
        shadowOf(viewer.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), album);
        dialog.requireView().findViewById(R.id.tv_save).performClick();
        Backend.waitFor(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver.InsertStatement saved = shadowOf(viewer.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        // A RELATIVE_PATH of DCIM/ places the image in the DCIM folder of shared storage.
        assertEquals("DCIM/", saved.getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertTrue(album.size() > 0);
    }

    @Test
    public void theOrdersInstallVideoPlaysAndThePlayerClosesWithNothingToPlay() throws Exception {
        inList(R.id.ll_video).performClick();
        Activity player = BoundScreensTest.open(JZVideoActivity.class);
        // The content root holds a container whose first child is the VideoView, and the casts
        // depend on that layout.
        VideoView view = (VideoView) ((ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ShadowVideoView shadow = shadowOf(view);
        assertEquals(video, shadow.getVideoURIString());
        // The shadow does not prepare media, so the prepared callback is fired by hand with a null
        // player; the view should then be in the started state.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        // An empty intent carries no video address, so the player should finish at once and show
        // the invalid-address toast.
        JZVideoActivity empty = Robolectric.buildActivity(JZVideoActivity.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals("视频地址无效", ShadowToast.getTextOfLatestToast());
    }
}
