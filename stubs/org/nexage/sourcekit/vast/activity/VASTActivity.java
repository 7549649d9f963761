// Stand-in for Nexage SourceKit's vast.activity.VASTActivity: shows a grey "Ad" in place of the
// video, which counts as played to the end once shown. A tap is the click-through; back, or
// autoclose, dismisses it.
package org.nexage.sourcekit.vast.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.nexage.sourcekit.vast.VASTPlayer;

public class VASTActivity extends Activity {
    public static VASTPlayer.VASTPlayerListener listener;
    public static String clickThrough;
    public static boolean autoClose;

    private VASTPlayer.VASTPlayerListener playerListener;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerListener = listener;
        final String url = clickThrough;
        FrameLayout root = new FrameLayout(this);
        TextView ad = new TextView(this);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerListener.vastClick(url, VASTActivity.this);
            }
        });
        root.addView(ad);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // The library's VASTActivity plays the media file and reports completion only when
        // playback ends; this stub reports shown and complete together in onCreate, so every ad
        // counts as fully watched.
        playerListener.vastShown();
        playerListener.vastComplete();
        if (autoClose) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void dismiss() {
        finish();
        playerListener.vastDismiss(true);
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
}
