package com.quavevo.children.arabicalpha;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import inapppurchase.util.BaseAppActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Drives the app as a person would: starts MainActivity, taps, drags and lets time pass. */
public final class TestApp {
    private TestApp() {
    }

    public static MainActivity start() {
        // every asset sound plays for 400 ms
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(400, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /** Stores a purchase, as only a test may. */
    public static void storePurchase(Context context) {
        context.getSharedPreferences(BaseAppActivity.PURCHASE_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(BaseAppActivity.PURCHASED, true).commit();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** Opens exam 1..5 from the main menu through the exams menu. */
    public static Fragment openExam(MainActivity activity, int exam) {
        tap(activity, R.id.btnExams);
        tap(activity, new int[] { R.id.ach_1, R.id.ach_2, R.id.ach_3, R.id.ach_4, R.id.ach_5 }[exam - 1]);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Drags a view's centre onto the centre of another, both in the coordinates of root. */
    public static void drag(View root, View from, View to) {
        touch(root, MotionEvent.ACTION_DOWN, centerX(from), centerY(from));
        touch(root, MotionEvent.ACTION_MOVE, centerX(to), centerY(to));
        idle(20);
        touch(root, MotionEvent.ACTION_UP, centerX(to), centerY(to));
        idle(20);
    }

    private static int centerX(View v) {
        return v.getLeft() + v.getWidth() / 2;
    }

    private static int centerY(View v) {
        return v.getTop() + v.getHeight() / 2;
    }

    private static void touch(View root, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }
}
