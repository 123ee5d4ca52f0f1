/*
 * Single shared holder for the activity reference that ActivityTracker sets and clears, plus a
 * registration flag that starts false.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;

public class CurrentActivityHolder {
    @SuppressLint("StaticFieldLeak")
    public static final CurrentActivityHolder INSTANCE = new CurrentActivityHolder();
    public boolean callbacksRegistered = false;
    public Activity activity;
}
