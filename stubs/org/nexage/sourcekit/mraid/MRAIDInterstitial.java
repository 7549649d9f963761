// Stand-in for Nexage SourceKit's mraid.MRAIDInterstitial (the fork's builder form): a plain
// placeholder, no creative is run. build() answers on the main looper, loaded for any creative and
// no fill for an empty one; show(container) puts the grey "Ad" of an MRAIDView and a close button
// (the creative's own close) in the container, and close() hides it.
package org.nexage.sourcekit.mraid;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MRAIDInterstitial {
    private final builder settings;
    private boolean ready;

    private MRAIDInterstitial(builder settings) {
        this.settings = settings;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = MRAIDView.hasCreative(MRAIDInterstitial.this.settings.creative);
                if (ready) {
                    MRAIDInterstitial.this.settings.listener.mraidInterstitialLoaded(MRAIDInterstitial.this);
                } else {
                    MRAIDInterstitial.this.settings.listener.mraidInterstitialNoFill(MRAIDInterstitial.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        container.addView(new MRAIDView(container.getContext(), settings.creative, null, settings.nativeFeatureListener),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(container.getContext());
        close.setText("\u00d7");
        close.setTextSize(24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        container.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        settings.listener.mraidInterstitialShow(this);
    }

    public void close() {
        settings.listener.mraidInterstitialHide(this);
    }

    public static class builder {
        private final String creative;
        private MRAIDInterstitialListener listener;
        private MRAIDNativeFeatureListener nativeFeatureListener;

        /** The placeholder fills the screen; width and height are the creative's. */
        public builder(Activity activity, String creative, int width, int height) {
            this.creative = creative;
        }

        public builder setListener(MRAIDInterstitialListener listener) {
            this.listener = listener;
            return this;
        }

        public builder setNativeFeatureListener(MRAIDNativeFeatureListener nativeFeatureListener) {
            this.nativeFeatureListener = nativeFeatureListener;
            return this;
        }

        /** Nothing to preload in a placeholder. */
        public builder setPreload(boolean preload) {
            return this;
        }

        public MRAIDInterstitial build() {
            return new MRAIDInterstitial(this);
        }
    }
}
