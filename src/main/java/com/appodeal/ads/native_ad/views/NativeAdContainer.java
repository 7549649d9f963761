/*
 * Keeps a FrameLayout's content in an inner FrameLayout that fills it, so views added, removed or
 * brought to front through the usual ViewGroup calls land in that inner layout, while AdView
 * instances stay direct children. Every constructor ends in setupContainer, which creates the
 * inner layout. configureContainer later puts a supplied network view between this layout and the
 * inner one, so publisher content ends up inside the network view while AdView children stay its
 * siblings. The tree is rearranged through super calls, which skip the routing overrides.
 */
package com.appodeal.ads.native_ad.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appodeal.ads.utils.view.AdView;

public class NativeAdContainer extends FrameLayout {

    /**
     * Assigned in setupContainer and later moved under the network view by configureContainer.
     */
    FrameLayout innerContainer;

    public NativeAdContainer(Context context) {
        super(context);
        setupContainer(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupContainer(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupContainer(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NativeAdContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupContainer(context);
    }

    /**
     * The field is set before addView, so the overridden addView sees child == innerContainer and
     * attaches it to this layout rather than routing it into itself.
     */
    private void setupContainer(Context context) {
        innerContainer = new FrameLayout(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(innerContainer, lp);
    }

    // Children go into the inner container, except the inner container itself and ad views.
    @Override
    public void addView(View child) {
        if (child == innerContainer || child instanceof AdView) {
            super.addView(child);
        } else {
            innerContainer.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (child == innerContainer || child instanceof AdView) {
            super.addView(child, index);
        } else {
            innerContainer.addView(child, index);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        if (child == innerContainer || child instanceof AdView) {
            super.addView(child, width, height);
        } else {
            innerContainer.addView(child, width, height);
        }

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == innerContainer || child instanceof AdView) {
            super.addView(child, index, params);
        } else {
            innerContainer.addView(child, index, params);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child == innerContainer || child instanceof AdView) {
            super.addView(child, params);
        } else {
            innerContainer.addView(child, params);
        }
    }

    @Override
    public void bringChildToFront(View child) {
        if (child instanceof AdView) {
            super.bringChildToFront(child);
        } else {
            if (innerContainer != null) {
                innerContainer.bringChildToFront(child);
            }
        }
    }

    /**
     * Afterwards the tree is this layout, then networkView at index 0, then innerContainer at
     * index 0 inside it; index 0 draws both below siblings such as AdView children. The routing
     * overrides would send networkView into the inner container, so super calls are used.
     */
    public void configureContainer(ViewGroup networkView) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A view with a parent cannot be added again, so the inner container is detached here and
        // also from any other parent, such as the network view of an earlier call, and the network
        // view from this layout, where an earlier call put it.
        super.removeView(innerContainer);
        if ((innerContainer != null) && (innerContainer.getParent() != null)) {
            ((ViewGroup) innerContainer.getParent()).removeView(innerContainer);
        }
        super.removeView(networkView);
        super.addView(networkView, 0, lp);
        networkView.addView(innerContainer, 0, lp);
    }


    @Override
    public void removeAllViews() {
        if (innerContainer != null) {
            innerContainer.removeAllViews();
        }
    }

    @Override
    public void removeView(View view) {
        if (view instanceof AdView) {
            super.removeView(view);
        } else {
            if (innerContainer != null) {
                innerContainer.removeView(view);
            }
        }
    }
}
