// Stand-in for the Tencent X5 (TBS) QbSdk (the SDK is not served): keeps the settings it is given.
// There is no X5 core to load here; pages show in Android's own WebView.
package com.tencent.smtt.sdk;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static final Map<String, Object> sSettings = new HashMap<>();

    private QbSdk() {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
        synchronized (sSettings) {
            sSettings.putAll(settings);
        }
    }

    public static Map<String, Object> getSettings() {
        synchronized (sSettings) {
            return new HashMap<>(sSettings);
        }
    }
}
