// Stand-in for Google Mobile Ads' banner AdView: ad services are not rebuilt here. A plain view
// that a layout can hold; it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
