// Stand-in for the Appodeal SDK's VPAIDView (named by VpaidAdapter's class check): plain placeholder,
// no ad server.
package com.appodeal.ads.networks.vpaid;

import android.content.Context;
import android.view.View;

public class VPAIDView extends View {
    public VPAIDView(Context context) {
        super(context);
    }
}
