/*
 * Starts MainActivity under Robolectric, optionally with no active network, and prints the URL its
 * WebView last loaded plus any alert dialog it raised. MainActivityTest reuses these helpers.
 */
package com.welnovel.padronelectoral;

import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

// The start: launches MainActivity and prints what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Sets the network the shadowed ConnectivityManager reports as active; null means no network
     * at all.
     */
    static void network(NetworkInfo info) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    /**
     * An online start keeps the shadow's default network. setup() runs the full
     * create-start-resume sequence, so the launch logic has finished before get().
     */
    static MainActivity start(boolean offline) {
        if (offline) {
            network(null);
        }
        var launcher = Intent.makeMainActivity(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static String loaded(MainActivity activity) {
        // Assumes the content view is the WebView itself; any other root view makes the cast
        // throw.
        return shadowOf((WebView) shadowOf(activity).getContentView()).getLastLoadedUrl();
    }

    @Test
    public void launch() {
        // Boolean.getBoolean is true only when the system property equals "true" ignoring case,
        // e.g. -Doffline=true; unset gives false.
        System.out.println("WebView: " + loaded(start(Boolean.getBoolean("offline"))));
        var d = ShadowAlertDialog.getLatestAlertDialog();
        if (d != null) {
            System.out.println(shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage() + "\n"
                    + d.getButton(DialogInterface.BUTTON_POSITIVE).getText() + " / " + d.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        }
    }
}
