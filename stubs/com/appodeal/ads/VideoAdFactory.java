// Stand-in for the Appodeal SDK's VideoAdFactory (a video or rewarded loader): plain placeholder, no
// ad server.
package com.appodeal.ads;

public class VideoAdFactory extends VideoAdLoader {
    public VideoAdFactory(AdNetworkBase network) {
        super(network);
    }
}
