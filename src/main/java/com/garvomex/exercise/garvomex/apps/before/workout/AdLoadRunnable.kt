package com.garvomex.exercise.garvomex.apps.before.workout

internal object AdLoadRunnable : Runnable {

	/**
	 * A stateless singleton, so each run issues the same load request.
	 */
	override fun run() {
		// View id of the bonus screen's banner
		App.adManager.showBanner(R.id.bonusExerciseAdView)
	}
}
