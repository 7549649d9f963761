// Stand-in for Nexage SourceKit's mraid.MRAIDViewListener: the banner view's callbacks.
package org.nexage.sourcekit.mraid;

public interface MRAIDViewListener {
    void mraidViewLoaded(MRAIDView view);

    void mraidViewExpand(MRAIDView view);

    void mraidViewClose(MRAIDView view);

    boolean mraidViewResize(MRAIDView view, int width, int height, int offsetX, int offsetY);

    void mraidViewNoFill(MRAIDView view);
}
