// Stand-in for the Mobvista SDK's MobVistaConstans: plain placeholder, no ad network.
package com.mobvista.msdk;

public class MobVistaConstans {
    public static boolean INIT_UA_IN = true;
}
