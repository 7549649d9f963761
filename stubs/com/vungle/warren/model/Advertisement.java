// Stand-in for the Vungle SDK's Advertisement: plain placeholder, no ad network.
package com.vungle.warren.model;

public class Advertisement {
    String videoUrl;
}
