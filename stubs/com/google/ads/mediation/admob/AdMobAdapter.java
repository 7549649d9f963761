// Stand-in for the Google Mobile Ads SDK's AdMobAdapter: plain placeholder, no ad network.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
