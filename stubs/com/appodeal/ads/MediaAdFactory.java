// Stand-in for the Appodeal SDK's MediaAdFactory (an MREC loader): plain placeholder, no ad server.
// Its ad is a grey 300x250dp "Ad" text view.
package com.appodeal.ads;

import android.content.Context;
import android.view.View;

public class MediaAdFactory extends AdContainer {
    public MediaAdFactory(AdNetworkBase network) {
        super(network);
    }

    View createView(Context context) {
        return BannerAdFactory.placeholder(context, 300, 250);
    }
}
