// Stand-in for the Google Mobile Ads SDK's MobileAds (initialize): no network, reports one ready adapter.
package com.google.android.gms.ads;

import android.content.Context;

import adinit.AdapterInfo;
import adinit.InitListener;
import adinit.InitResult;

import java.util.HashMap;
import java.util.Map;

public final class MobileAds {
    public static void a(Context context, InitListener listener) {
        Map<String, AdapterInfo> statusMap = new HashMap<>();
        statusMap.put("StandInAdapter", new AdapterInfo("Ready", 0));
        listener.onInitializationComplete(new InitResult(statusMap));
    }
}
