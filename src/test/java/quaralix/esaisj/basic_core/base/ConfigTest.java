/*
 * Checks how Config.initUrl picks the server from the url_option saved in SPUtils: Dev uses the
 * saved dev_url, Test uses URL_TEST, and any other value falls back to production for both URL and
 * IMGURL.
 */
package quaralix.esaisj.basic_core.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ConfigTest {

    @Test
    public void initUrlTakesTheSavedOptionAndFallsBackToProduction() {
        SPUtils.getInstance().put("url_option", "Dev");
        SPUtils.getInstance().put("dev_url", "http://127.0.0.1:8080/");
        Config.initUrl();
        assertEquals("http://127.0.0.1:8080/", Config.URL);

        SPUtils.getInstance().put("url_option", "Test");
        Config.initUrl();
        assertEquals(Config.URL_TEST, Config.URL);

        // Staging is not one of the options initUrl recognizes, so it falls back to production.
        SPUtils.getInstance().put("url_option", "Staging");
        Config.initUrl();
        assertEquals(Config.URL_PRD, Config.URL);
        assertEquals(Config.IMGURL_PRD, Config.IMGURL);
    }
}
