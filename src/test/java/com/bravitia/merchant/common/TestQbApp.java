package com.bravitia.merchant.common;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bravitia.merchant.utils.AntiShakeUtils;
import com.silencedut.router.Router;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import backendstub.BackendStub;
import quaralix.esaisj.basic_core.base.Config;

/**
 * Robolectric's test version of the manifest's application (Robolectric takes "Test" + the
 * manifest's class name when it exists): before QbApp starts, it starts the backend stand-in on a free
 * port and saves the app's own developer setting (url_option = Dev, dev_url) pointing at it, as the
 * login screen's developer option does; then QbApp starts as on a device.
 */
public class TestQbApp extends QbApp {

    /** The backend stand-in of the running test. */
    public static BackendStub backend;

    @Override
    public void onCreate() {
        try {
            backend = BackendStub.start();
            serveObjectStore();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Each test starts the app as a new process would: the click guards' static state (the
        // log-in button's last click time, ButterKnife's debounce) does not carry over from a test before,
        // nor do the Router's receivers: the earlier tests' screens, never destroyed, would each answer again.
        AntiShakeUtils.isInvalidClick(null);
        try {
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
            Field receivers = Router.class.getDeclaredField("receivers");
            receivers.setAccessible(true);
            ((java.util.List<?>) receivers.get(Router.instance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Utils.init(this);
        SPUtils.getInstance().put("url_option", "Dev");
        SPUtils.getInstance().put("dev_url", backend.url());
        super.onCreate();
        Config.IMGURL = backend.url();
    }

    /**
     * The stand-in's object store speaks HTTPS, as the app's upload addresses do, with a certificate
     * made once for this JVM (kept in a system property), which this test JVM (not the app) trusts as its
     * only authority: the JVM reads its trust store once, so every later app start serves the same one.
     */
    private static void serveObjectStore() throws Exception {
        String pem = System.getProperty("stand-in.certificate");
        HeldCertificate certificate = pem != null ? HeldCertificate.decode(pem)
                : new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        backend.serveTls(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext());
        if (pem != null) {
            return;
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("stand-in", certificate.certificate());
        File store = File.createTempFile("stand-in", ".p12");
        store.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(store)) {
            trusted.store(out, "stand-in".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("stand-in.certificate", certificate.certificatePem() + certificate.privateKeyPkcs8Pem());
    }

    @Override
    public void onTerminate() {
        backend.stop();
        super.onTerminate();
    }
}
