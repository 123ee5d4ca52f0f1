// Stand-in for Remote Config's ConfigFetchHandler: c = executor of the fetch, e_4 = fetched container cache.
package e.c.d.w.m

import java.util.concurrent.Executor

class FetchHandler(@JvmField val c: Executor, @JvmField val e_4: ConfigCache)
