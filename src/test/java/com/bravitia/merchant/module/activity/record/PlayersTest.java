/*
 * Plays a recording in PlayAudioActivity from a file kept on the test backend. served stores three
 * bytes on TestQbApp.backend and registers a duration for that URL with ShadowMediaPlayer, so the
 * player reports a length without decoding any audio. open then starts the given screen with the
 * URL as KEY_INTENT_PATH and drains the main looper, so that queued callbacks have run before the
 * test asserts.
 */
package com.bravitia.merchant.module.activity.record;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /** A file the stand-in serves, which the device's player reads as lasting this long. */
    private static String served(String name, int millis) {
        String url = TestQbApp.backend.keepFile(name, new byte[]{1, 2, 3});
        // The media info is keyed by the same DataSource the player will receive, so the URL must
        // match exactly. The second MediaInfo argument is left at 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return url;
    }

    private static Activity open(Class<? extends Activity> screen, String url) {
        Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra(PlayAudioActivity.KEY_INTENT_PATH, url)).setup().get();
        // Idling runs the preparation callbacks that setup posted, so the end time and the icons
        // are already updated.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aRecordingTheBackendServesPlaysAndPauses() {
        Activity activity = open(PlayAudioActivity.class, served("claim.mp3", 65_000));

        // 65_000 ms is 65 s, one minute and five seconds, which the screen is expected to format
        // as 01:05.
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_center_play).getVisibility());
        // Tapping the status icon while the recording plays is expected to pause it, which brings
        // back the centre play icon that was gone during playback.
        activity.findViewById(R.id.iv_status).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_center_play).getVisibility());
    }
}
