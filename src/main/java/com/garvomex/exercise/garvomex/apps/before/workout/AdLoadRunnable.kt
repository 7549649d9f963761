package com.garvomex.exercise.garvomex.apps.before.workout

internal object AdLoadRunnable : Runnable {

	/**
	 * A stateless singleton, so each run issues the same load request.
	 */
	override fun run() {
		// Raw resource id of the ad to load
		App.adManager.loadAd(2131361857)
	}
}
