// Stand-in for the Mobvista SDK's Adapter: the interface a network adapter implements.
package com.mobvista.msdk.out;

import android.view.View;

import java.util.List;

public interface Adapter {
    boolean init(Object... params);

    boolean loadAd(AdapterListener listener);

    void registerView(Campaign campaign, View view);

    void registerView(Campaign campaign, View view, List<View> clickViews);

    void unregisterView(Campaign campaign, View view);

    void unregisterView(Campaign campaign, View view, List<View> clickViews);
}
