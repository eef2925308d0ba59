package inapppurchase.util;

import android.content.Context;

import com.normevo.games.basegameutils.BaseGameActivity;

/**
 * The app's base activity. It answers whether a purchase is stored for this app; the app has no
 * purchase flow of its own, so it stays unpaid until a purchase is stored.
 */
public abstract class BaseAppActivity extends BaseGameActivity {
    public static final String PURCHASE_PREFS = "purchases";
    public static final String PURCHASED = "purchased";

    public static boolean isPurchased(Context context) {
        return context.getSharedPreferences(PURCHASE_PREFS, Context.MODE_PRIVATE).getBoolean(PURCHASED, false);
    }
}
