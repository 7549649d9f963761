// Stand-in for the Appodeal SDK's AdContainer: plain placeholder, no ad server. The base of every
// loader: its network, id, eCPM and precache flag.
package com.appodeal.ads;

import org.json.JSONObject;

public abstract class AdContainer {
    private final AdNetworkBase network;
    private boolean precache;
    private String id;
    private double ecpm;
    private long expiryTime;
    private int errorCode;

    public AdContainer(AdNetworkBase network) {
        this.network = network;
    }

    /**
     * The per-network loaders call this as build(precache) and get themselves back.
     */
    @SuppressWarnings("unchecked")
    public <T extends AdContainer> T build(boolean precache) {
        this.precache = precache;
        return (T) this;
    }

    public AdNetworkBase getNetwork() {
        return network;
    }

    public String getNetworkName() {
        return network != null ? network.getName() : null;
    }

    public String getId() {
        return id;
    }

    void setId(String id) {
        this.id = id;
    }

    public double getEcpm() {
        return ecpm;
    }

    void setPrice(double ecpm) {
        this.ecpm = ecpm;
    }

    public boolean isPrecache() {
        return precache;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getSessionId() {
        return null;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    void notifyLoaded() {
    }

    void notifyClicked() {
    }

    void notifyFinished() {
    }

    void markFinished() {
    }

    public void destroy() {
    }

    int parsePriority(JSONObject params) {
        return params != null ? params.optInt("priority", 0) : 0;
    }
}
