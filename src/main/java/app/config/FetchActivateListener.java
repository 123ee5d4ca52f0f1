package app.config;

import e.c.b.c.j.g_2;

import h.r.b.o;

import j.a.a.b;

/**
 * Stateless final step of the remote config chain; it only logs whether activation succeeded.
 */
public final class FetchActivateListener implements e.c.b.c.j.c_2 {
    public static final FetchActivateListener INSTANCE = new FetchActivateListener();

    @Override // e.c.b.c.j.c_2
    public final void a(g_2 task) {
        RemoteConfigHolder remoteConfigHolder = RemoteConfigHolder.INSTANCE;
        o.e(task, "it");
        b.d("RemoteConfigMgr", o.l("init1 fetch activate=", task.p()));
    }
}
