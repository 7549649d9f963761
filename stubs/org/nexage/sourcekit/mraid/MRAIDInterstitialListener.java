// Stand-in for Nexage SourceKit's mraid.MRAIDInterstitialListener: the interstitial's callbacks.
package org.nexage.sourcekit.mraid;

public interface MRAIDInterstitialListener {
    void mraidInterstitialLoaded(MRAIDInterstitial interstitial);

    void mraidInterstitialShow(MRAIDInterstitial interstitial);

    void mraidInterstitialHide(MRAIDInterstitial interstitial);

    void mraidInterstitialNoFill(MRAIDInterstitial interstitial);
}
