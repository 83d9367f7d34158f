/*
 * Starts a Cordova web view that loads the configured launch page with cookies enabled, then
 * checks the default network. If that network is not both connected and available, a dialog offers
 * to retry, which relaunches the activity with its original intent, or to quit; dismissing the
 * dialog also quits.
 */
package com.welnovel.padronelectoral;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.CookieManager;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
		// This static setting only takes effect before any cookie manager or web view exists, so
		// it must run before super.onCreate sets up the web view.
		CookieManager.setAcceptFileSchemeCookies(true);
        super.onCreate(savedInstanceState);
        super.init();
		
        // The page load starts before the connectivity check, so the dialog appears over whatever
        // the web view manages to show.
        loadUrl(launchUrl);
		
		CookieManager.getInstance().setAcceptCookie(true);

        if (!checkConnectivity()) {
            // Show the no-connection dialog, offering to retry or quit
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);

            alertDialogBuilder.setMessage(getResources().getString(R.string.no_connection));
            alertDialogBuilder.setTitle(getResources().getString(R.string.no_connection_title));
            // Pressing back or touching outside the dialog cancels it, and that closes the
            // activity just like the negative button.
            alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    MainActivity.this.finish();
                }
            });

            alertDialogBuilder.setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    // The intent is taken before finish so a fresh instance starts with the same
                    // extras and reruns the whole startup, including this check.
                    Intent intent = MainActivity.this.getIntent();
                    MainActivity.this.finish();
                    startActivity(intent);
                }
            });

            alertDialogBuilder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    MainActivity.this.finish();
                }
            });

            alertDialogBuilder.create().show();
        }
    }

    /**
     * Returns true only when an active network exists and reports both connected and available; a
     * null network info, meaning no default network, gives false.
     */
    public boolean checkConnectivity() {
    	// Obtain a reference to the system's connectivity manager
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	
    	// Obtain the network info object for the currently default network
    	NetworkInfo info = cm.getActiveNetworkInfo();
 
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (info != null) {
            if (info.isConnected()) {
                return info.isAvailable();
            } else {
            	return false;
            }
        } else {
            return false;
        }
    }
}
