/*
 * Controller activity that adds only debug log lines on create, resume and pause, each written
 * after the parent's own handling has run.
 */
package com.ironsource.sdk.controller;

import android.os.Bundle;

import vendor.ads.core.utils.Logger;

public class InterstitialActivity extends ControllerActivity{
    /**
     * The tag is taken from ControllerActivity, so these lines are logged under the parent class's
     * name.
     */
    private final static String TAG = ControllerActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log(TAG, "onCreate");

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Logger.log(TAG, "onResume");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Logger.log(TAG, "onPause");
	}
}
