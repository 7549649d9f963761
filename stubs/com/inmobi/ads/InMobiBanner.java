// Stand-in for the InMobi SDK's InMobiBanner: plain placeholder, no ad network.
package com.inmobi.ads;

public class InMobiBanner {
}
