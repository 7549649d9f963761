// Stand-in for the Appodeal SDK's MediaAdFactory (an MREC loader): plain placeholder, no ad server.
package com.appodeal.ads;

public class MediaAdFactory extends AdContainer {
    public MediaAdFactory(AdNetworkBase network) {
        super(network);
    }
}
