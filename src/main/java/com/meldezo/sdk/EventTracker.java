/*
 * Fires the tracking URLs carried by one ad Response. Fill, impression, click and finish each fire
 * their own URL through HttpTools.fireUrl. When one of those reports failure, onError fires the
 * response's error URL with the matching error code filled in. Results of error requests are
 * ignored, so one failure produces at most one error request.
 */
package com.meldezo.sdk;

import android.text.TextUtils;

import com.meldezo.sdk.utils.HttpTools;

class EventTracker {
    private final Response response;

    EventTracker(Response response) {
        this.response = response;
    }

    /**
     * Replaces both the plain and the percent-encoded form of the macro; e.g. "x?e=%%ERRORCODE%%"
     * with code "3" becomes "x?e=3".
     */
    private String replaceMacros(String url, String errorCode) {
        return url.replace("%%ERRORCODE%%", errorCode)
                .replace("%25%25ERRORCODE%25%25", errorCode);
    }

    String getWinnerIdFromResponse() {
        return response.getWinnerId();
    }

    String getDisplayManagerNameFromResponse() {
        return response.getDisplayManagerName();
    }

    void onClick() {
        HttpTools.fireUrl(response.getClickUrl(), new HttpTools.TrackingListener() {
            @Override
            public void onComplete(boolean success) {
                if (!success) {
                    onError(Response.ERROR_CLICK_REQUEST_ERROR);
                }
            }
        });
    }

    void onError(String error) {
        // Nothing is sent when the response has no error URL or the error code is empty.
        if (!TextUtils.isEmpty(response.getErrorUrl()) && !TextUtils.isEmpty(error)) {
            HttpTools.fireUrl(replaceMacros(response.getErrorUrl(), error),
                    new HttpTools.TrackingListener() {
                        @Override
                        public void onComplete(boolean success) {

                        }
                    });
        }
    }

    void onFill() {
        HttpTools.fireUrl(response.getFillUrl(), new HttpTools.TrackingListener() {
            @Override
            public void onComplete(boolean success) {
                if (!success) {
                    onError(Response.ERROR_FILL_REQUEST_ERROR);
                }
            }
        });
    }

    void onFinish() {
        HttpTools.fireUrl(response.getFinishUrl(), new HttpTools.TrackingListener() {
            @Override
            public void onComplete(boolean success) {
                if (!success) {
                    onError(Response.ERROR_FINISH_REQUEST_ERROR);
                }
            }
        });
    }

    void onImpression() {
        HttpTools.fireUrl(response.getImpressionUrl(), new HttpTools.TrackingListener() {
            @Override
            public void onComplete(boolean success) {
                if (!success) {
                    onError(Response.ERROR_IMPRESSION_REQUEST_ERROR);
                }
            }
        });
    }
}
