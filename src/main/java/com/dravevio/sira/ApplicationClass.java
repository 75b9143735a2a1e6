/*
 * Initializes the notification library at process start, after base Application setup, choosing
 * its notification channel and enabling its feature flag before start.
 */
package com.dravevio.sira;

import android.app.Application;

import app.notify.NotificationSdk;

public class ApplicationClass extends Application {

    @Override
    public void onCreate() {

        super.onCreate();

        NotificationSdk.init(this)
                .setChannel(NotificationSdk.Channel.Notification)
                .enableFeature(true)
                .start();

    }

}
