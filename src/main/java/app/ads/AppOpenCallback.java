package app.ads;

import com.lib.ads.AppOpenAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.util.log.Logger;

/** Full screen content callbacks of the app open ad. */
public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    public AppOpenCallback(AppOpenAdManager manager) {
      this.manager = manager;
    }

    /** Called when the fullscreen content is dismissed. */
    @Override
    public void onAdDismissedFullScreenContent() {
      // Clear the shown ad and reset the showing flag.
      manager.appOpenAd = null;
      // Resetting this lets the manager show another ad; the failure callback never resets it.
      manager.isShowingAd = false;

      // Preloads the next ad right after dismissal, since the cleared ad cannot be shown again.
      manager.fetchAd();
        Logger.v("AppOpenAdManager", "showAdIfAvailable onAdDismissedFullScreenContent");
    }

    /** Called when the fullscreen content failed to show. */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
      // Called when fullscreen content failed to show.
        Logger.e("AppOpenAdManager", "showAdIfAvailable onAdFailedToShowFullScreenContent " + adError);
      // The failed ad is dropped and a new one fetched, as after a dismissal.
      manager.appOpenAd = null;
      manager.fetchAd();
    }

    /** Called when fullscreen content is shown. */
    @Override
    public void onAdShowedFullScreenContent() {
      // Set the flag to true to indicate that we're showing an ad.
      manager.isShowingAd = true;
        Logger.v("AppOpenAdManager", "showAdIfAvailable onAdShowedFullScreenContent");
    }

  }
