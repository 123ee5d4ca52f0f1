package app.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import app.util.log.Logger;

/**
 * Stateless final step of the remote config chain; it only logs whether activation succeeded.
 */
public final class FetchActivateListener implements OnCompleteListener {
    public static final FetchActivateListener INSTANCE = new FetchActivateListener();

    @Override
    public final void onComplete(Task task) {
        RemoteConfigHolder remoteConfigHolder = RemoteConfigHolder.INSTANCE;
        Intrinsics.checkNotNullParameter(task, "it");
        Logger.d("RemoteConfigMgr", Intrinsics.stringPlus("init1 fetch activate=", task.isSuccessful()));
    }
}
