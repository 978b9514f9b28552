/*
 * Sets the system properties and the ANDROID_ID secure setting first and only then runs
 * MyApplication.onCreate, so anything the app reads at startup already sees them.
 */
package com.velbevex.pandaria;

import android.provider.Settings;

import com.velbevex.pandaria.stub.StubServer;

/**
 * Test plumbing: the application Robolectric makes for tests (it takes "Test" + the manifest's
 * application class). Before the app starts, it starts the stand-in server (stubs/server) and
 * points the app at it, so ApiConfig.server is LOCAL with that server's origin; and it gives the
 * host the ANDROID_ID a device has, from which the app's DeviceId header is made.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        System.setProperty("pandaria.server", "LOCAL");
        System.setProperty("pandaria.origin", StubServer.get().origin());
        // A fixed value keeps the DeviceId header the same across every test run.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        super.onCreate();
    }
}
