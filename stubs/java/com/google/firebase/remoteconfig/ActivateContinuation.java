// Stand-in for Remote Config's activation step: stores the fetched container as the activated one
// and answers true; false when nothing was fetched.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public final class ActivateContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final FirebaseRemoteConfig config;
    private final Task<ConfigContainer> fetched;

    /**
     * activated is ignored, so an already activated container still gives true, unlike Remote
     * Config.
     */
    public ActivateContinuation(FirebaseRemoteConfig config, Task<ConfigContainer> fetched, Task<ConfigContainer> activated) {
        this.config = config;
        this.fetched = fetched;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        ConfigContainer container = fetched.isSuccessful() ? fetched.getResult() : null;
        if (container == null) return Tasks.forResult(false);
        config.activatedConfigsCache.put(container);
        return Tasks.forResult(true);
    }
}
