package app.config;

import e.c.b.c.j.g_2;
import e.c.d.w.d_2;
import e.c.d.w.j_2;
import e.c.d.w.m.k_2;

import h.r.b.o;

import j.a.a.b;

public final class FetchSuccessListener implements e.c.b.c.j.c_2 {
    public static final FetchSuccessListener INSTANCE = new FetchSuccessListener();

    @Override // e.c.b.c.j.c_2
    public final void a(g_2 task) {
        RemoteConfigHolder remoteConfigHolder = RemoteConfigHolder.INSTANCE;
        o.e(task, "task");
        b.d("RemoteConfigMgr", o.l("init1 fetch success=", task.p()));
        j_2 config = RemoteConfigHolder.remoteConfig;
        g_2<k_2> firstTask = config.d.b();
        g_2<k_2> secondTask = config.e_4.b();
        // Waits for both fetched config tasks before activating them on the config's executor,
        // then logs the result through FetchActivateListener.
        e.c.b.c.d.m.m.a.u(firstTask, secondTask).k(config.c, new d_2(config, firstTask, secondTask)).b(FetchActivateListener.INSTANCE);
    }
}
