// Stand-in for the ironSource SDK's WebViewController: the WebView that hosts the SDK's ad page.
// Plain placeholder: it loads no page and reaches no ad server. Its JS interface turns each message
// of the page into one of the controller tasks and posts it to the UI thread; sendToWeb answers
// the page through evaluateJavascript.
package com.ironsource.sdk.controller;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ironsource.sdk.data.AdInfo;
import com.ironsource.sdk.data.ConfigJson;
import com.ironsource.sdk.data.SdkEnums.ProductType;
import com.ironsource.sdk.listeners.ControllerListener;
import com.ironsource.sdk.listeners.OfferwallListener;
import com.ironsource.sdk.listeners.RewardedVideoListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

import vendor.ads.core.listeners.ad.AdEventListener;
import vendor.ads.core.utils.Logger;

public class WebViewController extends WebView {

    /** The name the page calls the JS interface by. */
    public static final String JS_INTERFACE_NAME = "Android";

    final String logTag = "WebViewController";

    final MoatJsAdapter moatJsAdapter = new MoatJsAdapter();

    ControllerListener controllerListener;

    RewardedVideoListener rewardedVideoListener;

    OfferwallListener offerwallListener;

    private final Map<ProductType, AdEventListener> adEventListeners = new EnumMap<>(ProductType.class);

    public WebViewController(Context context) {
        super(context);
        addJavascriptInterface(new JSInterface(this), JS_INTERFACE_NAME);
    }

    public void setControllerListener(ControllerListener listener) {
        this.controllerListener = listener;
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.rewardedVideoListener = listener;
    }

    public void setOfferwallListener(OfferwallListener listener) {
        this.offerwallListener = listener;
    }

    public void setAdEventListener(ProductType productType, AdEventListener listener) {
        adEventListeners.put(productType, listener);
    }

    AdEventListener getAdEventListener(ProductType productType) {
        return adEventListeners.get(productType);
    }

    WebView getWebview() {
        return this;
    }

    ConfigJson createLocationSuccessResult(String callbackId, Location location) {
        ConfigJson result = new ConfigJson();
        try {
            result.put("callbackId", callbackId);
            result.put("latitude", location.getLatitude());
            result.put("longitude", location.getLongitude());
        } catch (JSONException e) {
            Logger.log(logTag, "location result failed: " + e.getMessage());
        }
        return result;
    }

    /**
     * Answers the page. params is a callback id or a JSON result; message and code describe a
     * failure and may be null.
     */
    void sendToWeb(String params, boolean success, String message, String code) {
        evaluateJavascript("onNativeResult(" + JSONObject.quote(params) + "," + success + ","
                + JSONObject.quote(message) + "," + JSONObject.quote(code) + ")", null);
    }

    /**
     * Called by the page, off the UI thread. Each message carries its values as a JSON object
     * whose keys are named like the task fields.
     */
    public static class JSInterface {

        final WebViewController controller;

        private final Handler uiHandler = new Handler(Looper.getMainLooper());

        JSInterface(WebViewController controller) {
            this.controller = controller;
        }

        @JavascriptInterface
        public void controllerReady() {
            uiHandler.post(new ControllerReadyTask(this));
        }

        @JavascriptInterface
        public void controllerEvent(String message) {
            uiHandler.post(new ControllerEventTask(this, message));
        }

        @JavascriptInterface
        public void initSuccess(String params) {
            JSONObject json = parse(params);
            uiHandler.post(new RvInitSuccessTask(this, new AdInfo(json.optString("adCount", "0")),
                    json.optString("productType"), json.optString("placement")));
        }

        @JavascriptInterface
        public void initFail(String params) {
            JSONObject json = parse(params);
            uiHandler.post(new RvInitFailTask(this, json.optString("message", null), json.optString("placement")));
        }

        @JavascriptInterface
        public void showFail(String params) {
            JSONObject json = parse(params);
            uiHandler.post(new RvShowFailTask(this, json.optString("message", null), json.optString("placement")));
        }

        @JavascriptInterface
        public void credit(String params) {
            JSONObject json = parse(params);
            uiHandler.post(new CreditTask(this, json.optString("productType"), json.optString("placement"),
                    json.optInt("credits"), json.optBoolean("isOfferWall"), json.optInt("total"),
                    json.optBoolean("isLast"), json.optString("timestampKey", null),
                    json.optString("timestampValue", null), json.optString("timestampSignature", null),
                    json.optString("callbackId", null)));
        }

        @JavascriptInterface
        public void adClosed(String params) {
            JSONObject json = parse(params);
            uiHandler.post(new AdClosedTask(this, ProductType.valueOf(json.optString("productType")),
                    json.optString("adParams", null)));
        }

        @JavascriptInterface
        public void eventNotification(String params) {
            JSONObject json = parse(params);
            uiHandler.post(new EventNotificationTask(this, ProductType.valueOf(json.optString("productType")),
                    json.optString("adParams", null), json.optString("placement", null), json.optJSONObject("eventData")));
        }

        @JavascriptInterface
        public void creditsFailed(String message) {
            uiHandler.post(new OwCreditsFailedTask(this, message));
        }

        @JavascriptInterface
        public void showSuccess(String placement) {
            uiHandler.post(new OwShowSuccessTask(this, placement));
        }

        @JavascriptInterface
        public void fileUrlAccess(boolean allowed) {
            uiHandler.post(new FileUrlAccessTask(this, allowed));
        }

        @JavascriptInterface
        public void disableFileUrlAccess() {
            uiHandler.post(new DisableFileUrlAccessTask(this));
        }

        @JavascriptInterface
        public void allowMixedContent() {
            uiHandler.post(new MixedContentTask(this));
        }

        @JavascriptInterface
        public void moatApi(String params) {
            uiHandler.post(new MoatApiTask(this, params));
        }

        private JSONObject parse(String params) {
            try {
                return new JSONObject(params);
            } catch (JSONException e) {
                Logger.log(controller.logTag, "bad message: " + params);
                return new JSONObject();
            }
        }

        /** Hands a helper's answer back to the page. */
        public class JSCallbackTask {

            public void sendMessage(boolean success, String message, String params) {
                controller.sendToWeb(params, success, message, null);
            }
        }
    }
}
