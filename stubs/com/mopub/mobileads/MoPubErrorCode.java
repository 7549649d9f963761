// Stand-in for the MoPub SDK's MoPubErrorCode: plain placeholder, no ad network.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL, INTERNAL_ERROR
}
