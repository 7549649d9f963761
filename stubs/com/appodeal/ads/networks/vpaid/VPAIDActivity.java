// Stand-in for the Appodeal SDK's VPAIDActivity (named by VpaidAdapter's manifest check): plain
// placeholder, no ad server.
package com.appodeal.ads.networks.vpaid;

import android.app.Activity;

public class VPAIDActivity extends Activity {
}
