// Stand-in for the Mobile Ads SDK's BaseAdView (obfuscated name e.c.b.c.a.h): the banner AdView.
package e.c.b.c.a

typealias h_2 = com.google.android.gms.ads.AdView
