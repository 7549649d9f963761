// Stand-in for the Mobvista SDK's AdapterListener: what an adapter reports back.
package com.mobvista.msdk.out;

import java.util.List;

public interface AdapterListener {
    void onError(String message);

    void onAdLoaded(List<Campaign> campaigns);

    void onFrameAdLoaded(List<Frame> frames);

    void onAdClicked(Campaign campaign);
}
