// Stand-in for the Vungle SDK's Vungle: plain placeholder, no ad network.
package com.vungle.warren;

public class Vungle {
    /** The SDK instance and its storage, read by name. */
    static Vungle _instance;
    Storage storage;
}
