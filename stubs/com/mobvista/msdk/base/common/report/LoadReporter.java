// Stand-in for the Mobvista SDK's LoadReporter: plain placeholder, no report server; report() only
// logs.
package com.mobvista.msdk.base.common.report;

import android.util.Log;

public class LoadReporter {

    private int adType;

    private String loadDuration;

    private int result;

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setLoadDuration(String loadDuration) {
        this.loadDuration = loadDuration;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void report() {
        Log.d("LoadReporter", "type " + adType + ", result " + result + ", " + loadDuration + " ms");
    }
}
