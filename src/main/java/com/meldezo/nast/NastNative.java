/*
 * Turns one server-returned native ad description into a NativeAd. load() parses the JSON through
 * getAdObject(), copies its tracker URL lists into the instance lists, sets the visible fields and
 * then notifies the listener, or reports InternalError on any failure. The description may sit at
 * the top level or inside a "creative" object. Later, onAdClick and onImpression call through to
 * NativeAd and then fire each stored click or impression tracker URL, so load() must have run
 * first for them to fire anything.
 */
package com.meldezo.nast;

import android.util.Log;

import com.meldezo.sdk.AdError;
import com.meldezo.sdk.NativeAd;
import com.meldezo.sdk.NativeListener;
import com.meldezo.sdk.utils.HttpTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NastNative extends NativeAd {
    /**
     * Asset ids compared in getAdObject to decide which field an asset fills; an asset whose id
     * matches none of them is skipped.
     */
    private static final int TITLE_ID = 123;
    private static final int ICON_ID = 124;
    private static final int IMAGE_ID = 128;
    private static final int DESCRIPTION_ID = 127;
    private static final int RATING_ID = 7;
    private static final int CTA_ID = 8;
    private static final int VIDEO_ID= 4;

    /**
     * Raw ad JSON from the adapter; a null value is reported by load() as InternalError.
     */
    private JSONObject adInfo;
    private NativeListener listener;
    /**
     * Filled by load() and read by the click and impression callbacks; they start empty, so
     * callbacks before load() fire no trackers.
     */
    List<String> clickTrackers = new ArrayList<String>();
    List<String> impTrackers = new ArrayList<String>();
    List<String> finishTrackers = new ArrayList<String>();

    NastNative(JSONObject adInfo, NativeListener listener) {
        this.adInfo = adInfo;
        this.listener = listener;

    }

    private JSONObject getAdObject() {
        try {
            JSONObject adObject = new JSONObject();

            // Defaults kept when an asset is absent: empty strings, a zero rating and the
            // call-to-action text "Learn more".
            String title = "";
            String description = "";
            float rating = 0;
            String imagePath = "";
            String iconPath = "";
            String cta = "Learn more";
            String videoTag = "";

            // The nested "creative" value is used only when it is a JSON object; any other value
            // under that key leaves the top-level object as the source.
            JSONObject response = adInfo;
            if (adInfo.has("creative")) {
                if (adInfo.get("creative") instanceof JSONObject) {
                    response = adInfo.getJSONObject("creative");
                }
            }

            // link and its url are required; if either is missing the exception ends the parse and
            // null is returned.
            JSONObject link = response.getJSONObject("link");
            String url = link.getString("url");
            JSONArray clickTrackers = link.optJSONArray("clicktrackers");
            JSONArray impTrackers = response.optJSONArray("imptrackers");
            // finishtrackers is read only when ext exists and is not JSON null; otherwise this
            // empty array is kept.
            JSONArray finishTrackers = new JSONArray();
            if (response.has("ext") && !response.isNull("ext")) {
                JSONObject ext = response.getJSONObject("ext");
                finishTrackers = ext.optJSONArray("finishtrackers");
            }

            // assets and each object entry's integer id are required, entries that are not objects
            // are skipped, and a later asset with a repeated id overwrites the earlier value.
            JSONArray assets = response.getJSONArray("assets");
            for (int i = 0; i < assets.length(); i++) {
                JSONObject asset = assets.optJSONObject(i);
                if (asset != null) {
                    switch (asset.getInt("id")) {
                        case TITLE_ID:
                            // Title, icon and call-to-action use strict getters, so a matching
                            // asset lacking its text or URL fails the whole ad; image and video
                            // yield empty strings when absent.
                            title = asset.getJSONObject("title").getString("text");
                            break;
                        case ICON_ID:
                            JSONObject imgObject = asset.getJSONObject("img");
                            if (imgObject != null) {
                                iconPath = imgObject.getString("url");
                            }
                            break;
                        case IMAGE_ID:
                            imgObject = asset.optJSONObject("img");
                            if (imgObject != null) {
                                imagePath = imgObject.optString("url");
                            }
                            break;
                        case VIDEO_ID:
                            JSONObject videoObject = asset.optJSONObject("video");
                            if (videoObject != null) {
                                videoTag = videoObject.optString("vasttag");
                            }
                            break;
                        case DESCRIPTION_ID:
                            description = asset.getJSONObject("data").optString("value");
                            break;
                        case RATING_ID:
                            // A missing or non-numeric value gives a rating of 0.0.
                            rating = (float) asset.getJSONObject("data").optDouble("value", 0.0);
                            break;
                        case CTA_ID:
                            cta = asset.getJSONObject("data").getString("value");
                            break;
                    }
                }
            }

            adObject.put("title", title);
            adObject.put("description", description);
            adObject.put("icon", iconPath);
            adObject.put("image", imagePath);
            adObject.put("rating", rating);
            adObject.put("cta", cta);

            // The tracker arrays may be null; org.json's put with a null value leaves the key out,
            // so load() then gets null from optJSONArray and skips that list.
            adObject.put("impTrackers", impTrackers);
            adObject.put("clickTrackers", clickTrackers);
            adObject.put("finishTrackers", finishTrackers);

            adObject.put("url", url);

            adObject.put("videoTag", videoTag);

            return adObject;
        } catch (Exception e) {
            Log.e("Meldezo-Nast", e.getMessage());
            return null;
        }
    }

    /**
     * Reports InternalError when adInfo is null, parsing returns null or a later step throws;
     * otherwise calls onNativeLoaded with this object.
     */
    public void load() {
        try {
            if (adInfo == null) {
                listener.onNativeFailedToLoad(AdError.InternalError);
            } else {
                JSONObject adObject = getAdObject();
                if (adObject == null) {
                    listener.onNativeFailedToLoad(AdError.InternalError);
                } else {
                    // URLs are appended to the instance lists, not put in place of what they
                    // already hold.
                    JSONArray impTrackers = adObject.optJSONArray("impTrackers");
                    if (impTrackers != null) {
                        for (int i = 0; i < impTrackers.length(); i++) {
                            this.impTrackers.add(impTrackers.getString(i));
                        }
                    }

                    JSONArray clickTrackers = adObject.optJSONArray("clickTrackers");
                    if (clickTrackers != null) {
                        for (int i = 0; i < clickTrackers.length(); i++) {
                            this.clickTrackers.add(clickTrackers.getString(i));
                        }
                    }

                    JSONArray finishTrackers = adObject.optJSONArray("finishTrackers");
                    if (finishTrackers != null) {
                        for (int i = 0; i < finishTrackers.length(); i++) {
                            this.finishTrackers.add(finishTrackers.getString(i));
                        }
                    }

                    // All fields are set before onNativeLoaded, so the listener receives a fully
                    // populated ad.
                    setTitle(adObject.getString("title"));
                    setDescription(adObject.optString("description", ""));
                    setCta(adObject.getString("cta"));
                    setRating(adObject.getDouble("rating"));
                    setImage(adObject.getString("image"));
                    setIcon(adObject.getString("icon"));
                    setUrl(adObject.getString("url"));
                    setVideoTag(adObject.optString("videoTag"));
                    listener.onNativeLoaded(this);
                }
            }
        } catch (Exception e) {
            Log.e("Meldezo-Nast", e.getMessage());
            listener.onNativeFailedToLoad(AdError.InternalError);
        }
    }

    @Override
    public void onAdClick() {
        // Base click handling runs first; tracker results are ignored.
        super.onAdClick();
        for (String trackerUrl : clickTrackers) {
            HttpTools.fireUrl(trackerUrl, new HttpTools.TrackingListener() {
                @Override
                public void onComplete(boolean success) {
                }
            });
        }
    }

    @Override
    public void onImpression() {
        super.onImpression();
        for (String trackerUrl : impTrackers) {
            HttpTools.fireUrl(trackerUrl, new HttpTools.TrackingListener() {
                @Override
                public void onComplete(boolean success) {
                }
            });
        }
    }
}
