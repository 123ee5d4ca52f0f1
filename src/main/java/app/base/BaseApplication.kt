/*
 * Runs process startup in a fixed order. It stops the process on an unexpected package name,
 * initializes Firebase and shared preferences, loads remote-config defaults from an XML resource
 * and starts a fetch, registers activity tracking, initializes the mobile ads SDK once, and
 * finally creates the app-open ad manager. Firebase is initialized before the analytics and
 * remote-config objects are used.
 */
package app.base

import android.app.Application
import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.webkit.WebView
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.internal.client.ClientSingletons
import com.google.android.gms.ads.internal.client.InitializeTask
import com.google.android.gms.ads.internal.client.LightweightInitializeTask
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager
import com.google.android.gms.internal.ads.AdExecutors
import com.google.android.gms.internal.ads.AdapterCreator
import com.google.android.gms.internal.ads.AdsLog
import com.google.android.gms.internal.ads.ClientFlags
import com.google.android.gms.internal.ads.FlagRegistry
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FetchResultContinuation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.SetDefaultsContinuation
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.FetchContinuation
import app.ads.AdManager
import com.lib.ads.AppOpenAdManager
import app.analytics.FirebaseHolder
import app.config.FetchSuccessListener
import app.config.RemoteConfigHolder
import com.lib.firebase.config.RemoteConfigMgr
import app.lifecycle.ActivityTracker
import app.lifecycle.CurrentActivityHolder
import com.lib.util.GlobalSPUtil
import free.game.ore.match3.crush.AdConfig
import free.game.ore.match3.crush.R
import app.util.log.Logger
import java.io.IOException
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val packageName: String? = getPackageName()
        // A null or blank package name passes; only a non-blank name that differs from the
        // expected one kills the process.
        if (packageName != null && !packageName.isBlank() && packageName != "free.game.ore.match3.crush") {
            android.os.Process.killProcess(android.os.Process.myPid())
        }
        FirebaseApp.initializeApp(this)
        Utils.init(this)
        GlobalSPUtil.appContext = applicationContext
        // Preferences are set up once per process. isFirstStart is true only when the marker key
        // is absent, as after a fresh install or cleared data, and writing the key afterwards
        // makes later starts report false.
        if (GlobalSPUtil.prefs == null) {
            GlobalSPUtil.prefs = getSharedPreferences("global_shared_pref", Context.MODE_PRIVATE)
            GlobalSPUtil.isFirstStart = !GlobalSPUtil.requirePrefs().contains("app_current_version")
            Logger.d("GlobalSPUtil", "initAppFirstStart ${GlobalSPUtil.isFirstStart}")
            GlobalSPUtil.requirePrefs().edit().putInt("app_current_version", 10002).apply()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, a WebView data directory cannot be shared by several processes, so
            // the process name makes the suffix distinct per process.
            WebView.setDataDirectorySuffix("wb${Application.getProcessName()}")
        }
        FirebaseHolder.analytics = FirebaseAnalytics.getInstance(this)

        // apply the remote config settings
        val remoteConfig: FirebaseRemoteConfig = RemoteConfigHolder.remoteConfig
        RemoteConfigMgr.init()

        // read the default values from R.xml.remote_config_defaults
        val configContext = remoteConfig.context
        // Parses the defaults XML by hand.
        val defaults = HashMap<String, String>()
        // Walks the parser events as a small state machine: a start tag records its name, text
        // under a key or value tag fills that slot, and the end of an entry stores the pair. For
        // example, an entry with key text a and value text 1 yields defaults["a"] = "1"; a
        // repeated key keeps the last value.
        var xml: XmlResourceParser? = null
        try {
            val resources = configContext.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            // An entry missing its key or value is skipped with a warning; both
                            // slots are reset either way, so they cannot leak into the next entry.
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            key = null
                            value = null
                        }
                        // Clearing the tag at every end tag keeps text that follows a closing tag
                        // from being assigned to it.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (ex: XmlPullParserException) {
            // Parse errors are only logged; entries read before the error stay in defaults and are
            // still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex)
        } catch (ex: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex)
        } finally {
            xml?.close()
        }
        // Wraps the map in a container with the defaults fetch time and empty experiments and
        // personalization; if JSON conversion fails, the defaults are skipped.
        val defaultsContainer: ConfigContainer? = try {
            val fetchTime: Date = ConfigContainer.DEFAULTS_FETCH_TIME
            val experiments = JSONArray()
            val personalization = JSONObject()
            ConfigContainer(JSONObject(defaults), fetchTime, experiments, personalization)
        } catch (ex: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex)
            null
        }
        if (defaultsContainer != null) {
            remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(SetDefaultsContinuation)
        }

        // fetch configs and activate
        val fetchHandler = remoteConfig.fetchHandler
        // Reads the fetched-config cache, runs the fetch on the fetch handler's executor,
        // continues with FetchResultContinuation only on success, and calls FetchSuccessListener
        // when the chain completes, whether it succeeded or not.
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, FetchContinuation(fetchHandler, 0L)).onSuccessTask(FetchResultContinuation).addOnCompleteListener(FetchSuccessListener.INSTANCE)

        val activityHolder = CurrentActivityHolder.INSTANCE
        // The flag lets registration happen only once, so activity events are not delivered twice
        // to the holder.
        if (!activityHolder.callbacksRegistered) {
            activityHolder.callbacksRegistered = true
            registerActivityLifecycleCallbacks(ActivityTracker(activityHolder))
        }

        // initialize the mobile ads sdk once
        val adConfig = AdConfig()
        val settingManager = MobileAdsSettingManager.getInstance()
        // Checking and setting isInitializing under the manager's lock lets only the first caller
        // start initialization.
        synchronized(settingManager.lock) {
            if (!settingManager.isInitializing && !settingManager.isInitialized) {
                settingManager.isInitializing = true
                try {
                    settingManager.ensureSettingsClient(this)
                    settingManager.settingsClient.setAdapterCreator(AdapterCreator())
                } catch (ex: RemoteException) {
                    // A failure here is logged, and initialization still goes on with the flag
                    // registry.
                    AdsLog.w("MobileAdsSettingManager initialization failed", ex)
                }
                FlagRegistry.initialize(this)
                // Runs initialization on the background or lightweight executor when the matching
                // flag and the D7 flag are both true; otherwise it runs synchronously on the
                // calling thread.
                if (ClientFlags.initializeInBackground.get() as Boolean && ClientSingletons.INSTANCE.flags.get(FlagRegistry.D7) as Boolean) {
                    AdsLog.d("Initializing on bg thread")
                    AdExecutors.background.execute(InitializeTask(settingManager, this, null))
                } else if (ClientFlags.initializeOnLightweightExecutor.get() as Boolean && ClientSingletons.INSTANCE.flags.get(FlagRegistry.D7) as Boolean) {
                    AdExecutors.lightweight.execute(LightweightInitializeTask(settingManager, this, null))
                } else {
                    AdsLog.d("Initializing on calling thread")
                    settingManager.initialize(this, null, null)
                }
            }
        }
        // Created once per process and stored in AdManager before init runs.
        if (AdManager.appOpenAdManager == null) {
            val appOpenAdManager = AppOpenAdManager(this, adConfig)
            AdManager.appOpenAdManager = appOpenAdManager
            appOpenAdManager.init()
        }
    }

}
