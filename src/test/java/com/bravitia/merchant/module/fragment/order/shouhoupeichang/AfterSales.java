package com.bravitia.merchant.module.fragment.order.shouhoupeichang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import backendstub.BackendStub;

/** Test helper for the after-sales screens: a logged-in merchant, its completed order, picking photos, tapping in dialogs. */
public final class AfterSales {

    private AfterSales() {
    }

    /** Logs a merchant in through the login screen. */
    public static BackendStub.Account logIn(BackendStub backend) throws Exception {
        BackendStub.Account account = backend.addMerchant("13800000001", "secret12", "ACME");
        Screens.loggedIn("13800000001", "secret12");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return account;
    }

    /** An order the master has finished (oStatus 4 the 已完成 tab, orderStatus 6 completed), with one goods line. */
    public static String completedOrder(BackendStub backend, BackendStub.Account account) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("skuTitle", "智能门锁");
        item.put("amount", 1);
        item.put("price", 200.0);
        item.put("picUrls", Collections.singletonList(""));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("oStatus", 4.0);
        order.put("oStatusStr", "已完成");
        order.put("orderStatus", 6);
        order.put("orderType", 0);
        order.put("customerName", "王先生");
        order.put("customerPhone", "13900000002");
        order.put("address", "上海市徐汇区");
        order.put("orderCost", 200.0);
        order.put("locksmithID", "77");
        order.put("orderGoodsItem", Collections.singletonList(item));
        return (String) backend.addOrder(account, order).get("payOrderID");
    }

    /** Taps a picture grid's add cell, picks the album in the sheet and returns n JPEG files from the picker. */
    public static void pickPhotos(Activity activity, int grid, int n) throws Exception {
        pickerReady();
        RecyclerView rv = activity.findViewById(grid);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.fiv).performClick();
        tapText("从相册上传");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<LocalMedia> photos = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = File.createTempFile("photo", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setMimeType("image/jpeg");
            photos.add(media);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(photos));
        ShadowLooper.idleMainLooper();
    }

    /** The picker takes no second call within 600 ms of the last one, a time kept across tests. */
    public static void pickerReady() throws Exception {
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps the view with this id, then lets the main thread run (ButterKnife takes the next tap only after that). */
    public static void tap(View root, int id) {
        Screens.tap(root, id);
        ShadowLooper.idleMainLooper();
    }

    /** Whether an open dialog shows this text. */
    public static boolean dialogShows(String text) {
        return inDialog(text) != null;
    }

    private static View inDialog(String text) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            View root = dialog.getWindow().getDecorView();
            root.measure(0, 0);
            root.layout(0, 0, 1080, 1920);
            List<View> found = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
            if (dialog.isShowing() && !found.isEmpty()) {
                return found.get(found.size() - 1);
            }
        }
        return null;
    }

    /** Taps the view showing this text (the last one, a button under a title of the same text) in the newest open dialog that has it. */
    public static void tapText(String text) {
        ShadowLooper.idleMainLooper();
        View view = inDialog(text);
        if (view == null) {
            throw new AssertionError("no dialog shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The views under root that match. */
    public static List<View> find(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), match));
            }
        }
        return found;
    }

    /** The rows the list of a screen's tab (its fragment of this class) shows; laying the screen out lets its pager make the tabs. */
    public static int rows(androidx.fragment.app.FragmentActivity screen, Class<?> tab) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    /** Taps a tab's title in the screen's tab strip (only the shown tab loads its list). */
    public static void showTab(Activity screen, String title) {
        rows((androidx.fragment.app.FragmentActivity) screen, Void.class);
        View tab = find(screen.findViewById(R.id.sli_tab), v -> v instanceof TextView && title.equals(((TextView) v).getText().toString())).get(0);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** All texts under root, one a line. */
    public static String texts(View root) {
        StringBuilder all = new StringBuilder();
        for (View v : find(root, v -> v instanceof TextView && v.isShown())) {
            all.append(((TextView) v).getText()).append('\n');
        }
        return all.toString();
    }

    /** Waits until the app asks for this screen and starts it with the app's own intent. */
    public static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        return opened(screen).get();
    }

    /** The same, with its controller (to come back to it: pause().resume()). */
    public static <T extends Activity> ActivityController<T> opened(Class<T> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        Backend.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) ? i : null;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(screen, found[0]).setup();
    }
}
