// Stand-in for the Vungle SDK's Storage: plain placeholder, no ad network.
package com.vungle.warren;

import com.vungle.warren.persistence.Persistor;

public class Storage {
    Persistor persistor;
}
