/*
 * Names the four photo feeds; toString lowercases each, so FRESH_TODAY is sent as fresh_today.
 */
package com.gmail.charleszq.px500;

public enum GlobalFeature {
	POPULAR,
	UPCOMING,
	EDITORS,
	FRESH_TODAY;
	
	@Override
	public String toString() {
		return super.toString().toLowerCase();
	}
}
