package app.base

import android.app.Application
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.webkit.WebView
import com.blankj.utilcode.util.Utils
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import app.ads.AdManager
import com.lib.ads.AppOpenAdManager
import app.analytics.FirebaseHolder
import app.config.FetchSuccessListener
import app.config.RemoteConfigHolder
import com.lib.firebase.config.RemoteConfigMgr
import app.lifecycle.ActivityTracker
import app.lifecycle.CurrentActivityHolder
import com.lib.util.GlobalSPUtil
import e.c.b.c.a.z.a.m2
import e.c.b.c.a.z.a.n2
import e.c.b.c.a.z.a.o2
import e.c.b.c.a.z.a.u
import e.c.b.c.g.a.ct
import e.c.b.c.g.a.jb0
import e.c.b.c.g.a.rr
import e.c.b.c.g.a.xa0
import e.c.b.c.g.a.y10
import e.c.d.h_2
import e.c.d.w.j_2
import e.c.d.w.m.d_2
import free.game.ore.match3.crush.AdConfig
import free.game.ore.match3.crush.R
import app.util.log.Logger
import java.io.IOException
import java.util.Date
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val packageName: String? = getPackageName()
        // The process ends itself when run under any package name other than the expected one; a
        // null or blank name is let through.
        if (packageName != null && !packageName.isBlank() && packageName != "free.game.ore.match3.crush") {
            android.os.Process.killProcess(android.os.Process.myPid())
        }
        h_2.e(this)
        Utils.init(this)
        GlobalSPUtil.appContext = applicationContext
        // Preferences are set up only once per process; first start means the version key was
        // never written before this line stores it.
        if (GlobalSPUtil.prefs == null) {
            GlobalSPUtil.prefs = getSharedPreferences("global_shared_pref", 0)
            GlobalSPUtil.isFirstStart = !GlobalSPUtil.requirePrefs().contains("app_current_version")
            Logger.d("GlobalSPUtil", "initAppFirstStart ${GlobalSPUtil.isFirstStart}")
            GlobalSPUtil.requirePrefs().edit().putInt("app_current_version", 10002).apply()
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and up each process needs its own WebView data directory, hence the
            // process name suffix.
            WebView.setDataDirectorySuffix("wb${Application.getProcessName()}")
        }
        FirebaseHolder.analytics = FirebaseAnalytics.getInstance(this)

        // apply the remote config settings
        val remoteConfig: j_2 = RemoteConfigHolder.remoteConfig
        RemoteConfigMgr.init()

        // read the default values from R.xml.remote_config_defaults
        val configContext = remoteConfig.a
        // Parses the defaults XML by hand: event 1 is end of document, 2 start tag, 3 end tag, 4
        // text.
        val defaults = HashMap<String, String>()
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
                while (eventType != 1) {
                    if (eventType == 2) {
                        tagName = xml.name
                    } else if (eventType == 3) {
                        // An entry is kept only if both key and value were seen; either way both
                        // reset so values never leak into the next entry.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            key = null
                            value = null
                        }
                        // Clearing the tag on every end tag keeps whitespace text between tags
                        // from being read as a key or value.
                        tagName = null
                    } else if (eventType == 4 && tagName != null) {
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
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex)
        } catch (ex: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex)
        } finally {
            xml?.close()
        }
        // A JSON failure yields null, so no defaults are written instead of partial ones.
        val defaultsContainer: e.c.d.w.m.k_2? = try {
            val fetchTime: Date = e.c.d.w.m.k_2.f
            JSONObject()
            val experiments = JSONArray()
            val personalization = JSONObject()
            e.c.d.w.m.k_2(JSONObject(defaults), fetchTime, experiments, personalization)
        } catch (ex: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex)
            Tasks.forResult(null)
            null
        }
        if (defaultsContainer != null) {
            remoteConfig.f.c(defaultsContainer).onSuccessTask(e.c.d.w.c_2.a_4)
        }

        // fetch configs and activate
        val fetchHandler = RemoteConfigHolder.remoteConfig.g
        // Fetch starts with a zero minimum interval and activates via the success listener; it
        // runs asynchronously.
        fetchHandler.e_4.b().continueWithTask(fetchHandler.c, d_2(fetchHandler, 0L)).onSuccessTask(e.c.d.w.a.a_4).addOnCompleteListener(FetchSuccessListener.INSTANCE)

        val activityHolder = CurrentActivityHolder.INSTANCE
        // The flag keeps lifecycle callbacks from being registered twice in one process.
        if (!activityHolder.initialized) {
            activityHolder.initialized = true
            registerActivityLifecycleCallbacks(ActivityTracker(activityHolder))
        }

        // initialize the mobile ads sdk once
        val adConfig = AdConfig()
        val settingManager = o2.a()
        // Locking and the two flags make ads initialisation run at most once even if another path
        // starts it too.
        synchronized(settingManager.b) {
            if (!settingManager.d && !settingManager.e_4) {
                settingManager.d = true
                try {
                    settingManager.d(this)
                    settingManager.c.e1(y10())
                } catch (ex: RemoteException) {
                    jb0.h("MobileAdsSettingManager initialization failed", ex)
                }
                rr.c(this)
                // Background initialisation is used only when the flag and the setting both allow
                // it; otherwise it runs on this thread.
                if (ct.a.e() as Boolean && u.d.c.a(rr.D7) as Boolean) {
                    jb0.b("Initializing on bg thread")
                    xa0.a.execute(m2(settingManager, this, null))
                } else if (ct.b.e() as Boolean && u.d.c.a(rr.D7) as Boolean) {
                    xa0.b.execute(n2(settingManager, this, null))
                } else {
                    jb0.b("Initializing on calling thread")
                    settingManager.c(this, null, null)
                }
            }
        }
        // App-open ads are set up once per process; a later call keeps the first manager.
        if (AdManager.appOpenAdManager == null) {
            val appOpenAdManager = AppOpenAdManager(this, adConfig)
            AdManager.appOpenAdManager = appOpenAdManager
            appOpenAdManager.init()
        }
    }

}
