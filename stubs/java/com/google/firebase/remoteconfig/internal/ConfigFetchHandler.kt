// Stand-in for Remote Config's ConfigFetchHandler: the executor of the fetch and the fetched configs cache.
package com.google.firebase.remoteconfig.internal

import java.util.concurrent.Executor

class ConfigFetchHandler(@JvmField val executor: Executor, @JvmField val fetchedConfigsCache: ConfigCacheClient)
