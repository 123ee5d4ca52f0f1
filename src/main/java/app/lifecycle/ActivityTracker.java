/*
 * Keeps CurrentActivityHolder pointing at the activity most recently created, started or resumed,
 * and clears it when that same activity stops or is destroyed. The identity check on stop and
 * destroy keeps one activity's teardown from wiping a newer activity's reference.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final CurrentActivityHolder holder;

    public ActivityTracker(CurrentActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Create, start and resume each overwrite the reference, so whichever callback fires last
        // wins.
        holder.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        holder.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        holder.activity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Another activity may already have started; only clear our own entry.
        if (holder.activity == activity) {
            holder.activity = null;
        }
    }

    /**
     * Pausing leaves the reference in place, so a paused but still visible activity stays current.
     */
    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity that finishes in onCreate is never stopped; clear it here too.
        if (holder.activity == activity) {
            holder.activity = null;
        }
    }
}
