// Stand-in for Remote Config's fetch step (obfuscated name e.c.d.w.m.d): there is no server, so the
// fetch succeeds with no new values: the fetched container stays, or an empty one is stored.
package e.c.d.w.m;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public final class d_2 implements Continuation<k_2, Task<k_2>> {
    private final FetchHandler handler;

    public d_2(FetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
    }

    @Override
    public Task<k_2> then(Task<k_2> fetched) {
        k_2 container = fetched.getResult();
        if (container != null) return Tasks.forResult(container);
        return handler.e_4.c(new k_2(new JSONObject(), new Date(), new JSONArray(), new JSONObject()));
    }
}
