// Stand-in for Remote Config's activation step (obfuscated name e.c.d.w.d): stores the fetched
// container as the activated one and answers true; false when nothing was fetched.
package e.c.d.w;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import e.c.d.w.m.k_2;

public final class d_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final j_2 config;
    private final Task<k_2> fetched;

    public d_2(j_2 config, Task<k_2> fetched, Task<k_2> activated) {
        this.config = config;
        this.fetched = fetched;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        k_2 container = fetched.isSuccessful() ? fetched.getResult() : null;
        if (container == null) return Tasks.forResult(false);
        config.e_4.c(container);
        return Tasks.forResult(true);
    }
}
