/*
 * After a remote-config fetch completes, logs its outcome and then activates the fetched values.
 * It waits for both the fetched and the activated config caches to load, runs the activate
 * continuation on the config's executor, and passes the result to FetchActivateListener for
 * logging.
 */
package app.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import app.util.log.Logger;

public final class FetchSuccessListener implements OnCompleteListener {
    public static final FetchSuccessListener INSTANCE = new FetchSuccessListener();

    @Override
    public final void onComplete(Task task) {
        Logger.d("RemoteConfigMgr", "init1 fetch success=" + task.isSuccessful());
        // Activation goes ahead even when the fetch failed; only the log line shows the outcome.
        FirebaseRemoteConfig config = RemoteConfigHolder.INSTANCE.getRemoteConfig();
        Task<ConfigContainer> fetchedTask = config.fetchedConfigsCache.get();
        Task<ConfigContainer> activatedTask = config.activatedConfigsCache.get();
        // whenAllComplete finishes once both cache reads end, successful or not, so the
        // continuation runs in either case.
        Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(config.executor, new ActivateContinuation(config, fetchedTask, activatedTask)).addOnCompleteListener(FetchActivateListener.INSTANCE);
    }
}
