package com.garvomex.exercise.garvomex.apps.before.workout

import android.support.v7.widget.GridLayoutManager

class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

	// The header at position 0 spans two columns
	override fun getSpanSize(position: Int): Int {
		if (position == 0) {
			return 2
		}
		// Returning 2 needs a grid of at least two spans; GridLayoutManager rejects a span size
		// above its span count.
		return 1
	}
}
