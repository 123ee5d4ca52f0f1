// Stand-in for the Mobile Ads SDK's executors: both run tasks directly on the calling thread, so
// tests stay deterministic.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = Runnable::run;
    public static final Executor lightweight = Runnable::run;
}
