/*
 * Holds the server's reply to one ad request. The headers give the network to load, tracking URLs
 * for impression, click, fill, finish and error, a winner identifier and a price. The JSON body is
 * kept as extra data. The constructor reads each header once, and a reply counts as valid only
 * when its body parsed as JSON.
 */
package com.meldezo.sdk;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class Response {

    /**
     * Error codes sent with error reports; the loaders send ERROR_UNKNOWN_NETWORK_IN_RESPONSE when
     * no registered adapter matches the display manager name.
     */
    static final String ERROR_IMPRESSION_REQUEST_ERROR = "1001";
    static final String ERROR_CLICK_REQUEST_ERROR = "1002";
    static final String ERROR_FINISH_REQUEST_ERROR = "1003";
    static final String ERROR_FILL_REQUEST_ERROR = "1004";
    static final String ERROR_UNKNOWN_NETWORK_IN_RESPONSE = "1008";

    static final String HEADER_IMPRESSION_URL = "X-Appodeal-Url-Impression";
    static final String HEADER_CLICK_URL = "X-Appodeal-Url-Click";
    static final String HEADER_FILL_URL = "X-Appodeal-Url-Fill";
    static final String HEADER_FINISH_URL = "X-Appodeal-Url-Finish";
    static final String HEADER_ERROR_URL = "X-Appodeal-Url-Error";

    private static final String HEADER_DISPLAY_MANAGER = "X-Appodeal-Displaymanager";
    private static final String HEADER_PRICE = "X-Appodeal-Price";
    private static final String HEADER_WINNER_ID = "X-Appodeal-Identifier";

    /**
     * Every header-backed field is null when its header is missing or has no values.
     */
    private final String displayManagerName;
    private final String impressionUrl;
    private final String clickUrl;
    private final String fillUrl;
    private final String finishUrl;
    private final String errorUrl;
    private final String winnerId;

    /**
     * Not final because the constructor assigns it in several branches.
     */
    private double price;


    private final JSONObject extraData;

    Response(Map<String, List<String>> headers, JSONObject extraData) {

        displayManagerName = getHeaderValue(headers, HEADER_DISPLAY_MANAGER);
        clickUrl = getHeaderValue(headers, HEADER_CLICK_URL);
        impressionUrl = getHeaderValue(headers, HEADER_IMPRESSION_URL);
        fillUrl = getHeaderValue(headers, HEADER_FILL_URL);
        finishUrl = getHeaderValue(headers, HEADER_FINISH_URL);
        errorUrl = getHeaderValue(headers, HEADER_ERROR_URL);
        winnerId = getHeaderValue(headers, HEADER_WINNER_ID);

        // A missing, empty or unparseable price becomes 0.0. For example, "1.25" gives 1.25, while
        // "abc" throws NumberFormatException, which is logged, leaving 0.0.
        String priceString = getHeaderValue(headers, HEADER_PRICE);
        if (!TextUtils.isEmpty(priceString)) {
            try {
                price = Double.valueOf(priceString);
            } catch (NumberFormatException e) {
                price = 0.0D;
                Log.e("MeldeZo-Response", "", e);
            }
        } else {
            price = 0.0D;
        }

        // May be null when the body could not be read as JSON; isValid tests exactly this.
        this.extraData = extraData;
    }

    /**
     * Only the first value of a header is used. An absent header or an empty value list yields
     * null. Names match in any case, as HTTP names do, whether or not the map ignores case.
     */
    private String getHeaderValue(Map<String, List<String>> headers, String key) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (key.equalsIgnoreCase(header.getKey())) {
                List<String> values = header.getValue();
                if (values != null && values.size() > 0) {
                    return values.get(0);
                }
            }
        }
        return null;
    }

    /**
     * Checks only the body, so a reply with every header missing still counts as valid.
     */
    boolean isValid() {
        return extraData != null;
    }

    String getDisplayManagerName() {
        return displayManagerName;
    }

    String getImpressionUrl() {
        return impressionUrl;
    }

    String getClickUrl() {
        return clickUrl;
    }

    String getFillUrl() {
        return fillUrl;
    }

    String getFinishUrl() {
        return finishUrl;
    }

    JSONObject getExtraData() {
        return extraData;
    }

    String getErrorUrl() {
        return errorUrl;
    }

    public String getWinnerId() {
        return winnerId;
    }

    double getPrice() {
        return price;
    }
}
