package app.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import e.c.d.w.d_2;
import e.c.d.w.j_2;
import e.c.d.w.m.k_2;

import kotlin.jvm.internal.Intrinsics;

import app.util.log.Logger;

public final class FetchSuccessListener implements OnCompleteListener {
    public static final FetchSuccessListener INSTANCE = new FetchSuccessListener();

    @Override
    public final void onComplete(Task task) {
        RemoteConfigHolder remoteConfigHolder = RemoteConfigHolder.INSTANCE;
        Intrinsics.checkNotNullParameter(task, "task");
        Logger.d("RemoteConfigMgr", Intrinsics.stringPlus("init1 fetch success=", task.isSuccessful()));
        j_2 config = RemoteConfigHolder.INSTANCE.getRemoteConfig();
        Task<k_2> firstTask = config.d.b();
        Task<k_2> secondTask = config.e_4.b();
        // Waits for both fetched config tasks before activating them on the config's executor,
        // then logs the result through FetchActivateListener.
        Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(config.c, new d_2(config, firstTask, secondTask)).addOnCompleteListener(FetchActivateListener.INSTANCE);
    }
}
