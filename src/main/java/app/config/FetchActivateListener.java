/*
 * Logs at debug level whether the remote-config activate step succeeded, as the last listener in
 * the fetch-then-activate chain.
 */
package app.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.log.Logger;

public final class FetchActivateListener implements OnCompleteListener {
    /**
     * One shared instance is reused, since the listener holds no state.
     */
    public static final FetchActivateListener INSTANCE = new FetchActivateListener();

    @Override
    public final void onComplete(Task task) {
        Logger.d("RemoteConfigMgr", "init1 fetch activate=" + task.isSuccessful());
    }
}
