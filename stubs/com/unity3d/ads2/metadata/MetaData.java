// Stand-in for the Unity Ads SDK's MetaData (package com.unity3d.ads2.metadata, as UnityAdsAdapter names it): plain placeholder, no ad network.
package com.unity3d.ads2.metadata;

import android.content.Context;

public class MetaData {
    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        return true;
    }

    public void commit() {
    }
}
