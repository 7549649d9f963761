// Stand-in for the Vungle SDK's Persistor: plain placeholder, no ad network.
package com.vungle.warren.persistence;

public class Persistor {
    public <T> T find(String id, Class<T> type) {
        return null;
    }
}
