// Stand-in for the Appodeal SDK's VideoActivity (named by the MRAID networks' manifest checks):
// plain placeholder, no ad server.
package com.appodeal.ads;

import android.app.Activity;

public class VideoActivity extends Activity {
}
