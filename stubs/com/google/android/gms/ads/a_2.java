// Stand-in for Google Mobile Ads' ad listener under its shortened name: a() is told that an ad
// has loaded.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }
}
