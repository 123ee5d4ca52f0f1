/*
 * Loads and shows one app-open ad for the whole app, keeping at most one loaded ad in appOpenAd
 * along with the time it arrived. The constructor registers the manager with the process
 * lifecycle, so every return to the foreground calls showAdIfAvailable, and init starts the first
 * fetch. fetchAd checks isAdAvailable and isLoadingAd so that only one load runs at a time. The
 * load callback stores the ad and shows it at once, but only for the first successful load.
 * showAdIfAvailable acts only when the current activity implements AppOpenAdHost, and when it
 * cannot show it starts a fresh fetch.
 */
package com.lib.ads;

import android.app.Activity;
import android.app.Application;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadTask;
import com.google.android.gms.ads.internal.client.AdRequestConverter;
import com.google.android.gms.ads.internal.client.AdRequestData;
import com.google.android.gms.ads.internal.client.AppOpenAdLoader;
import com.google.android.gms.ads.internal.client.AppOpenAdLoaderBuilder;
import com.google.android.gms.ads.internal.client.ClientApi;
import com.google.android.gms.ads.internal.client.ClientApiRegistry;
import com.google.android.gms.ads.internal.client.ClientSingletons;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.AppOpenLoadCallbackBridge;
import com.google.android.gms.internal.ads.ClientFlags;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.FlagRegistry;

import app.ads.AdBase;
import app.ads.AppOpenCallback;
import app.lifecycle.CurrentActivityHolder;
import app.util.log.Logger;

import free.game.ore.match3.crush.R;

import java.util.Date;
import java.util.Objects;

public class AppOpenAdManager implements LifecycleObserver {
    /**
     * Read by showAdIfAvailable to refuse a second show while true; this class never sets it
     * itself.
     */
    public boolean isShowingAd = false;
    /**
     * True from the start of a load until a callback or failure path clears it; fetchAd returns at
     * once while it is set.
     */
    public boolean isLoadingAd = false;

    public AppOpenAd appOpenAd = null;
    public final Application application;
    public final AdBase adConfig;
    /**
     * Wall-clock milliseconds when the current ad loaded; it stays 0 while appOpenAd is still
     * null, so isAdAvailable is false before the first load.
     */
    public long loadTime = 0L;

    public final String adUnitId;
    /**
     * Cleared after the first successful load, so only that load shows its ad immediately; later
     * ads wait for a foreground event.
     */
    public boolean isFirstShow = true;
    public AppOpenAdManager(Application application, AdBase adConfig) {
        this.application = application;
        this.adConfig = adConfig;
        adUnitId = application.getString(R.string.ab_app_open);
        Logger.d("AppOpenAdManager", "AppOpenAdManager " + adUnitId);
        // Registering with ProcessLifecycleOwner makes ON_RESUME fire when the whole app comes to
        // the foreground, not on each activity change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    /** Starts the first fetch; the first ad loaded tries to show. */
    public void init() {
        fetchAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAppForeground() {
        Logger.d("AppOpenAdManager", "onAppForeground");
        showAdIfAvailable();
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // An ad counts only for 14400000 ms (four hours) after loadTime: loaded at time t, it is
        // usable at t plus 3h59m and refused from t plus 4h, when a new fetch is needed.
        return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
    }

    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable() || isLoadingAd) {
            return;
        }
        Logger.d("AppOpenAdManager", "fetchAd begin load");
        // Set before any early return below, so both callbacks and the failure paths must clear it
        // or no further fetch will ever start.
        isLoadingAd = true;

        // A default request with no extras; the orientation from adConfig is passed to the loader
        // separately.
        AdRequest adRequest = new AdRequest.Builder().build();
        int orientation = adConfig.getAppOpenOrientation();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                loadTime = (new Date()).getTime();
                Logger.d("AppOpenAdManager", "fetchAd onAdLoaded " + ad +", isFirstShow=" + isFirstShow);
                // isFirstShow is cleared even when showAdIfAvailable declines, for example on a
                // non-AppOpenAdHost activity, so the first ad then waits for the next foreground.
                if (isFirstShow) {
                    showAdIfAvailable();
                    isFirstShow = false;
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Only the flag is cleared: any earlier appOpenAd is kept and no retry is
                // scheduled, so the next fetch comes from a later showAdIfAvailable.
                isLoadingAd = false;
            }
        };
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        // fetchAd must run on the main thread; these checks throw otherwise, or on a null
        // argument.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        FlagRegistry.initialize(application);
        // When both flags allow it, the load is handed to the background executor.
        if ((Boolean) ClientFlags.loadAppOpenInBackground.get()) {
            Flag backgroundLoadFlag = FlagRegistry.E7;
            if ((Boolean) ClientSingletons.INSTANCE.flags.get(backgroundLoadFlag)) {
                // The task gets the same loadCallback, so this path also ends in onAdLoaded or
                // onAdFailedToLoad.
                AdExecutors.lightweight.execute(new AppOpenAdLoadTask(application, adUnitId, adRequest, orientation, loadCallback));
                return;
            }
        }
        // Direct path: the request data is converted for the client API, and the loader is built
        // from the app context, the ad unit id and an app-open ad size.
        AdRequestData requestData = adRequest.requestData;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdRequestConverter requestConverter = AdRequestConverter.INSTANCE;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            zzq adSize = zzq.zzb();
            ClientApi clientApi = ClientApiRegistry.INSTANCE.clientApi;
            Objects.requireNonNull(clientApi);
            AppOpenAdLoader adLoader = new AppOpenAdLoaderBuilder(clientApi, application, adSize, adUnitId, adapterCreator).build(application, false);
            zzw orientationParcel = new zzw(orientation);
            // A null loader skips the request; isLoadingAd is cleared so a later fetch can try again.
            if (adLoader != null) {
                adLoader.setOrientation(orientationParcel);
                // The bridge forwards the loader's results to loadCallback, which is where
                // appOpenAd, loadTime and isLoadingAd are updated.
                adLoader.setCallback(new AppOpenLoadCallbackBridge(loadCallback, adUnitId));
                adLoader.load(requestConverter.convert(application, requestData));
            } else {
                isLoadingAd = false;
            }
        } catch (RemoteException remoteException) {
            // A remote failure is logged and clears isLoadingAd, as a failed load does.
            AdsLog.e("#007 Could not call remote method.", remoteException);
            isLoadingAd = false;
        }
    }

    /**
     * Returns true only when show was called, which needs an ad loaded under four hours ago and
     * nothing already showing.
     */
    public final boolean showAdIfAvailable() {
        Activity activity = CurrentActivityHolder.INSTANCE.activity;
        Logger.d("AppOpenAdManager", "tryShowAd activity=" + activity);
        // Activities that do not implement AppOpenAdHost are skipped entirely, with no show and no
        // fetch.
        if((activity instanceof AppOpenAdHost)) {
            // Any refusal here falls through to fetchAd, which returns at once if an ad is cached
            // or a load is running.
            if (activity != null && !isShowingAd && isAdAvailable()) {
                Logger.log("AppOpenAdManager", "showAdIfAvailable will show");
                // A new callback that receives this manager is attached on every show.
                appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
                appOpenAd.show(activity);
                return true;
            } else {
                Logger.e("AppOpenAdManager", "showAdIfAvailable isShowingAd=" + isShowingAd + ",appOpenAd=" + appOpenAd + ", activity=" + activity);
                fetchAd();
            }
        }
        return false;
    }

    /**
     * Empty marker interface: an activity opts in to app-open ads by implementing it.
     */
    public interface AppOpenAdHost {

    }

}
