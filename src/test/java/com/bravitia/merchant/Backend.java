package com.bravitia.merchant;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backendstub.BackendStub;
import kotlin.Unit;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.cookie.CookieJarImpl;
import quaralix.esaisj.basic_core.utils.OkHttpUtils;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/** Test helper: the backend stand-in, with the app pointed at it through its own setting. */
public final class Backend {

    private Backend() {
    }

    /**
     * Starts the stand-in and saves url_option = Dev and dev_url, as the developer option does; the
     * network clients are then set up on Config.URL as the application's start sets them up.
     */
    public static BackendStub start() throws Exception {
        BackendStub backend = BackendStub.start();
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SPUtils.getInstance().put("url_option", "Dev");
        SPUtils.getInstance().put("dev_url", backend.url());
        Config.initUrl();
        Config.IMGURL = backend.url();
        OkHttpUtils.INSTANCE.init(app, builder -> {
            builder.cookieJar(CookieJarImpl.getInstance(app));
            return Unit.INSTANCE;
        });
        RetrofitUtils.INSTANCE.init(app, Config.URL);
        return backend;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
