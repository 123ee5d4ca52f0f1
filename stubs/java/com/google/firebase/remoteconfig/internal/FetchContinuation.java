// Stand-in for Remote Config's fetch step: there is no server, so the fetch succeeds with no new
// values: the fetched container stays, or an empty one is stored.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;

    /**
     * The interval is ignored here; Remote Config skips the server fetch within it.
     */
    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> fetched) {
        ConfigContainer container = fetched.getResult();
        if (container != null) return Tasks.forResult(container);
        return handler.fetchedConfigsCache.put(new ConfigContainer(new JSONObject(), new Date(), new JSONArray(), new JSONObject()));
    }
}
