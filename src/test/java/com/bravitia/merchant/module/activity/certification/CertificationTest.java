/*
 * Drives the enterprise and personal certification screens under Robolectric against the shared
 * backend from TestQbApp. The photo picker is answered with a small file, and the backend reads
 * that file's text as licence or ID-card fields. Each test logs a merchant in and opens a
 * certification screen. It clears the picker's repeat guard just before the tap that opens the
 * picker, then answers the picker through pick. It then waits with waitFor until the screen shows
 * its result, and checks both the views and the backend account.
 */
package com.bravitia.merchant.module.activity.certification;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.logIn;
import static com.bravitia.merchant.module.activity.account.AccountSafetyTest.logInToMe;
import static com.bravitia.merchant.module.activity.account.AccountSafetyTest.open;
import static com.bravitia.merchant.module.activity.account.AccountSafetyTest.tapInDialog;
import static com.bravitia.merchant.module.activity.account.AccountSafetyTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.account.AccountSaveActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backendstub.BackendStub;

/** Enterprise and personal certification, with the OCR stand-in reading what the picked photo carries. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * Read from TestQbApp before each test; tests add merchants to it and read account state back
     * to check what the screens submitted.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = TestQbApp.backend;
        // Camera and storage are granted up front, so the screens can go to the picker without
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The photo picker ignores an opening within 600 ms of its last one, a static time that outlives
     * the test clock, which restarts with each test; it is cleared, as a new process would start.
     */
    private static void resetPicker() throws Exception {
        // The field is private, so it is reached by reflection; null is a valid target for setLong
        // because the field is static.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Advancing the main looper by a second also runs whatever the previous tap posted, so the
        // next tap meets a settled screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Clears the picker guard first, then taps the view that starts the picker for a result.
     */
    private static void openPicker(Activity screen, int id) throws Exception {
        resetPicker();
        tap(screen.getWindow().getDecorView(), id);
    }

    /** Answers the photo picker the screen opened with a photo whose file carries the given text. */
    private void pick(Activity screen, String name, String content) throws Exception {
        ShadowActivity.IntentForResult picker;
        // Started activities are drained until one carries a non-negative request code; plain
        // startActivity calls are recorded with -1, so this skips them and finds the picker
        // launch.
        do {
            picker = shadowOf(screen).getNextStartedActivityForResult();
        } while (picker.requestCode < 0);
        // The picked photo is a text file in the cache directory; its UTF-8 lines of key=value
        // pairs are what the backend reads back as fields.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        // Only the compressed path and MIME type are set, so the screen has to reach the file
        // through the compressed path.
        media.setCompressPath(photo.getPath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The result goes back on the picker's own intent so the screen matches it to its request;
        // putIntentResult packs the list the way the picker library returns it.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /** Waits, letting the screen's timed toasts run out. */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Each poll first advances the main looper by 500 ms, so toasts and delayed posts on the
        // screen move on between checks.
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private EnterpriseCertificationActivity logInIncomplete() throws Exception {
        // The Incomplete identity status is set on the new merchant before logging in, so the
        // account starts uncertified.
        backend.addMerchant("13800000003", "secret12", "ACME").identityStatus = "Incomplete";
        logIn("13800000003", "secret12");
        // Log-in is asynchronous; the enterprise screen is opened only after the log-in has
        // started some next activity.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(EnterpriseCertificationActivity.class).get();
    }

    private void uploadLicence(EnterpriseCertificationActivity certification, String content) throws Exception {
        // Idles first so the screen has finished its start-up work before the camera area is
        // tapped to bring up the choice dialog.
        ShadowLooper.idleMainLooper();
        tap(certification.getWindow().getDecorView(), R.id.tv_show_camera);
        // The reset sits between the two taps because the dialog entry, not the first tap, opens
        // the picker.
        resetPicker();
        tapInDialog("从相册上传");
        pick(certification, "licence.jpg", content);
    }

    @Test
    public void anIncompleteAccountIsCertifiedFromItsLicenceAndReachesTheMainShell() throws Exception {
        EnterpriseCertificationActivity certification = logInIncomplete();
        // The backend reads these newline-separated pairs from the licence; company name and legal
        // person fill the form, while the credit code shows only after submit.
        uploadLicence(certification, "companyName=ACME有限公司\ncreditCode=91310000MA1K000001\nlegalPerson=张三");
        waitFor(() -> text(certification, R.id.tv_company_name).equals("ACME有限公司"));
        assertEquals("张三", text(certification, R.id.tv_representative));

        tap(certification.getWindow().getDecorView(), R.id.tv_submit);
        waitFor(() -> certification.findViewById(R.id.ll_content_pass).getVisibility() == View.VISIBLE);
        assertEquals("91310000MA1K000001", text(certification, R.id.tv_social_code_pass));
        // Submitting certifies the account at the backend, which now reports Complete.
        assertEquals("Complete", backend.account("13800000003").identityStatus);

        tap(certification.getWindow().getDecorView(), R.id.tv_back);
        // From the pass panel, back leads into MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnreadableLicenceGoesToManualReviewAndItsResultIsPolled() throws Exception {
        EnterpriseCertificationActivity certification = logInIncomplete();
        // Content without key=value pairs gives the backend no fields to read, so the screen
        // offers manual review in a dialog.
        uploadLicence(certification, "blurred");
        tapInDialog("人工审核");
        waitFor(() -> certification.findViewById(R.id.ll_manual_review_ing).getVisibility() == View.VISIBLE);

        Map<String, Object> read = new LinkedHashMap<>();
        read.put("companyName", "ACME有限公司");
        read.put("creditCode", "91310000MA1K000001");
        read.put("legalPerson", "张三");
        // The review is finished directly on the backend, with the fields a reviewer would enter,
        // in insertion order.
        backendstub.AccountSafetyEndpoints.reviewLicence(backend, backend.account("13800000003"), read, null);
        // A new screen is built rather than reusing the old one, so the passed result has to come
        // from what the screen loads on start.
        EnterpriseCertificationActivity again = Robolectric.buildActivity(EnterpriseCertificationActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.ll_content_pass).getVisibility() == View.VISIBLE);
        assertEquals("ACME有限公司", text(again, R.id.tv_company_name_pass));
    }

    @Test
    public void theIdCardIsReadAndTheRealNameCertified() throws Exception {
        backend.addMerchant("13800000001", "secret12", "ACME");
        tap(logInToMe("13800000001", "secret12").getWindow().getDecorView(), R.id.ll_account_save);
        AccountSaveActivity safety = open(AccountSaveActivity.class).get();
        // Waiting for the uncertified status shows that the safety screen has loaded the account
        // before the personal entry is tapped.
        Backend.waitFor(() -> text(safety, R.id.tv_personal_status).equals("未实名"));
        tap(safety.getWindow().getDecorView(), R.id.ll_identify_personal);
        PersonalCertificationActivity personal = open(PersonalCertificationActivity.class).get();

        // Each side of the ID card has its own picker, so the guard is cleared before each
        // opening; the first side carries name and number, the second the issuing authority.
        openPicker(personal, R.id.rl_negative);
        pick(personal, "front.jpg", "name=张三丰\nidNo=110101199001011234");
        openPicker(personal, R.id.rl_positive);
        pick(personal, "back.jpg", "issueAuthority=北京市公安局");
        waitFor(() -> text(personal, R.id.tv_id_card_name).equals("张三丰"));

        tap(personal.getWindow().getDecorView(), R.id.tv_submit);
        waitFor(() -> personal.findViewById(R.id.ll_content_pass).getVisibility() == View.VISIBLE);
        // The pass panel masks all but the last character of the name, so 张三丰 shows as **丰, while
        // the backend keeps the full identity number.
        assertEquals("**丰", text(personal, R.id.tv_id_name_pass));
        assertEquals("110101199001011234", backend.account("13800000001").realNameInfo.get("identityNumber"));
    }
}
