// Stand-in for Nexage SourceKit's mraid.MRAIDView (the fork's builder form): a plain placeholder, no
// creative is run. load() answers on the main looper, loaded for any creative and no fill for an
// empty one; the view is a grey "Ad", and a tap on it counts as the creative opening its
// click-through, whose url the placeholder does not know.
package org.nexage.sourcekit.mraid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MRAIDView extends FrameLayout {
    private final String creative;
    private final MRAIDViewListener listener;

    MRAIDView(Context context, String creative, MRAIDViewListener listener,
              final MRAIDNativeFeatureListener nativeFeatureListener) {
        super(context);
        this.creative = creative;
        this.listener = listener;
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeFeatureListener.mraidNativeFeatureOpenBrowser(null, null);
            }
        });
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    static boolean hasCreative(String creative) {
        return !TextUtils.isEmpty(creative);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (hasCreative(creative)) {
                    listener.mraidViewLoaded(MRAIDView.this);
                } else {
                    listener.mraidViewNoFill(MRAIDView.this);
                }
            }
        });
    }

    /** The placeholder is visible from the start. */
    public void show() {
    }

    public static class builder {
        private final Activity activity;
        private final String creative;
        private MRAIDViewListener listener;
        private MRAIDNativeFeatureListener nativeFeatureListener;

        /** The placeholder fills its container; width and height are the creative's. */
        public builder(Activity activity, String creative, int width, int height) {
            this.activity = activity;
            this.creative = creative;
        }

        public builder setListener(MRAIDViewListener listener) {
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

        public MRAIDView build() {
            return new MRAIDView(activity, creative, listener, nativeFeatureListener);
        }
    }
}
