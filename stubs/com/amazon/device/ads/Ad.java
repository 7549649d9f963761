// Stand-in for the Amazon Mobile Ads SDK's Ad: plain placeholder, no ad network.
package com.amazon.device.ads;

public interface Ad {
}
