// Stand-in for the Appodeal SDK's utils.view.AdView: plain placeholder, no ad server.
package com.appodeal.ads.utils.view;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
