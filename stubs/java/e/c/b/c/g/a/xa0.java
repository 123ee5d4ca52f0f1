// Stand-in for the Mobile Ads SDK's executors (obfuscated name e.c.b.c.g.a.xa0): both run tasks
// directly on the calling thread, so tests stay deterministic.
package e.c.b.c.g.a;

import java.util.concurrent.Executor;

public final class xa0 {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
