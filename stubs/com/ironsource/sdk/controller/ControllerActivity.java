// Stand-in for the ironSource SDK's ControllerActivity: plain placeholder activity, shows no ad.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
}
