// A stand-in for Apache Cordova's CordovaActivity: only what MainActivity calls.
package org.apache.cordova;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.webkit.WebView;

public class CordovaActivity extends Activity {
    protected String launchUrl;
    private WebView appView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (XmlResourceParser config = getResources().getXml(getResources().getIdentifier("config", "xml", getPackageName()))) {
            while (config.next() != XmlResourceParser.END_DOCUMENT) {
                if (config.getEventType() == XmlResourceParser.START_TAG && config.getName().equals("content")) {
                    launchUrl = config.getAttributeValue(null, "src");
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void init() {
        appView = new WebView(this);
        setContentView(appView);
    }

    /**
     * Unlike Cordova, which calls init() first when no view exists yet, this stub throws unless
     * init() ran.
     */
    public void loadUrl(String url) {
        appView.loadUrl(url);
    }
}
