// Stand-in for Google Mobile Ads' InterstitialAd: ad services are not rebuilt here. Loading
// reaches no network and reports the ad loaded to its listener; b(), its show, shows nothing and
// only records that it was asked.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private a_2 adListener;
    private boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null)
            adListener.a();
    }

    public void b() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }
}
