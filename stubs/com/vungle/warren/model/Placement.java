// Stand-in for the Vungle SDK's Placement: plain placeholder, no ad network.
package com.vungle.warren.model;

import java.util.Collections;
import java.util.List;

public class Placement {
    public List<String> getAdvertisementIDs() {
        return Collections.emptyList();
    }
}
