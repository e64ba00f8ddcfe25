package com.bravitia.merchant.module.fragment.me;

import static com.bravitia.merchant.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.utils.NotificationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelTest {

    @Test
    public void theOrderChannelRowCreatesTheOrderChannelThenOpensTheSystemSettings() throws Exception {
        tap(BoundScreensTest.meTab().getWindow().getDecorView(), R.id.ll_order_notification);
        NotificationStatusAct screen = (NotificationStatusAct) BoundScreensTest.open(NotificationStatusAct.class);
        View root = screen.getWindow().getDecorView();
        TextView status = screen.findViewById(R.id.tv_channel_status);
        assertEquals("未开启，去开启", status.getText().toString());

        tap(root, R.id.ll_order_channel);
        assertEquals("已开启", status.getText().toString());
        NotificationManager manager = screen.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(NotificationUtils.CHANNEL_ORDER).getImportance());

        tap(root, R.id.ll_order_channel);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.bravitia.merchant", settings.getDataString());
    }
}
