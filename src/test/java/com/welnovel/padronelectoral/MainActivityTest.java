/*
 * Checks MainActivity's start paths against shadowed connectivity. Online, it loads the page with
 * no dialog. Offline, a no-connection dialog appears: its positive button finishes and relaunches,
 * while its negative button or back press only finishes. checkConnectivity must need a network
 * that is both connected and available.
 */
package com.welnovel.padronelectoral;

import static android.content.DialogInterface.*;
import static android.net.NetworkInfo.DetailedState.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowNetworkInfo.newInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensSiteOnline() {
        var a = Launch.start(false);
        assertEquals("http://localhost/", Launch.loaded(a));
        assertNull(getLatestAlertDialog());
        assertFalse(a.isFinishing());
    }

    @Test
    public void offlineRetryStartsAgain() {
        var a = Launch.start(true);
        var d = getLatestAlertDialog();
        assertEquals(a.getString(R.string.no_connection_title), shadowOf(d).getTitle());
        assertEquals(a.getString(R.string.no_connection), shadowOf(d).getMessage());
        d.getButton(BUTTON_POSITIVE).performClick();
        // Runs tasks queued on the main looper, so any finish or restart posted by the click
        // happens before the asserts.
        idleMainLooper();
        assertTrue(a.isFinishing());
        // assertSame requires the very same Intent object, so the relaunch reuses the launch
        // intent.
        assertSame(a.getIntent(), shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void cancelOrBackQuits() {
        var a = Launch.start(true);
        getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A fresh activity is needed because the first one is already finishing; its offline start
        // becomes the latest dialog.
        a = Launch.start(true);
        getLatestAlertDialog().onBackPressed();
        idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void connectivityNeedsConnectedAndAvailable() {
        var a = Launch.start(false);
        // The booleans are isAvailable and isConnected: connected but not available must fail.
        Launch.network(newInstance(CONNECTED, 1, 0, false, true));
        assertFalse(a.checkConnectivity());
        // Available but disconnected must fail too.
        Launch.network(newInstance(DISCONNECTED, 1, 0, true, false));
        assertFalse(a.checkConnectivity());
    }
}
