// Stand-in for Nexage SourceKit's util.Utils (the fork's): a spinner over a banner, and opening a url
// in the browser.
package org.nexage.sourcekit.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class Utils {
    private static final String SPINNER_TAG = "sourcekit_spinner";

    public static void addBannerSpinnerView(View view) {
        if (view instanceof ViewGroup && view.findViewWithTag(SPINNER_TAG) == null) {
            ProgressBar spinner = new ProgressBar(view.getContext());
            spinner.setTag(SPINNER_TAG);
            ((ViewGroup) view).addView(spinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public static void hideBannerSpinnerView(View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeView(view.findViewWithTag(SPINNER_TAG));
        }
    }

    /** Starts a view intent for the url, then runs onDone on the main looper. */
    public static void openBrowser(Context context, String url, Runnable onDone) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w("SourceKit", "No browser for " + url);
        }
        new Handler(Looper.getMainLooper()).post(onDone);
    }
}
