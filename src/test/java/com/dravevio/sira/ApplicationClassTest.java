/*
 * Robolectric tests of app-wide pieces. They check that startup installed ApplicationClass and got
 * the notification SDK to log its channel, and that OutcomeSource's JSON holds only the indirect
 * body set here. They also check that ReceiverUtils.hasBroadcastReceiver goes by the package
 * manager's registered intent filters.
 */
package com.dravevio.sira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import outcome.model.OutcomeSource;
import outcome.model.OutcomeSourceBody;
import receiver.util.ReceiverUtils;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    @Test
    public void theAppStartsTheNotificationSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        // get(0) expects the SDK's start log to be the first one under its tag; the stub's start
        // writes the channel as channel=Notification.
        assertTrue(ShadowLog.getLogsForTag("NotificationSdk").get(0).msg.contains("channel=Notification"));
    }

    @Test
    public void outcomeSourceLeavesOutANullBody() throws Exception {
        OutcomeSource source = new OutcomeSource(null, new OutcomeSourceBody())
                .setIndirectBody(new OutcomeSourceBody(new JSONArray().put("n1"), new JSONArray()));
        // The whole string is compared, so key order and spacing must match exactly.
        assertEquals("{\"indirect\":{\"notification_ids\":[\"n1\"],\"in_app_message_ids\":[]}}",
                source.toJson().toString());
    }

    @Test
    public void hasBroadcastReceiverTellsWhetherOneMatches() {
        Context app = RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(app, "app.PingReceiver");
        // Robolectric's package manager starts with no such receiver. Registering one with a
        // filter for app.PING makes the first intent match, while app.NONE matches nothing.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter("app.PING"));
        assertTrue(ReceiverUtils.hasBroadcastReceiver(app, new Intent("app.PING")));
        assertFalse(ReceiverUtils.hasBroadcastReceiver(app, new Intent("app.NONE")));
    }
}
