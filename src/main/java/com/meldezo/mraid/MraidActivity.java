package com.meldezo.mraid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.meldezo.sdk.AdError;

import org.nexage.sourcekit.mraid.MRAIDInterstitial;
import org.nexage.sourcekit.util.Video;

/**
 * Shows one MRAID interstitial full screen. The ad waits in a static field while the activity
 * starts, since an Intent cannot carry it. Back closes a non-rewarded ad; a rewarded one closes
 * only through the creative's own close. On hide the interstitial listener finishes this activity.
 */
public class MraidActivity extends Activity {
    private static MraidInterstitial pendingAd;
    private static Video.Type pendingType;

    private MraidInterstitial ad;
    private Video.Type type;
    private ProgressBar progressBar;

    static void show(Activity activity, MraidInterstitial ad, Video.Type type) {
        pendingAd = ad;
        pendingType = type;
        activity.startActivity(new Intent(activity, MraidActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = pendingAd;
        type = pendingType;
        pendingAd = null;
        if (ad == null) {
            finish();
            return;
        }
        // An ad that never loaded cannot be shown.
        if (ad.getMraidInterstitial() == null || !ad.getMraidInterstitial().isReady()) {
            ad.getListener().onFullScreenAdFailedToShow(AdError.InternalError);
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        ad.setShowingActivity(this);
        ad.getMraidInterstitial().show(root);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        MRAIDInterstitial interstitial = ad != null ? ad.getMraidInterstitial() : null;
        if (interstitial != null && type != Video.Type.REWARDED) {
            interstitial.close();
        }
    }
}
