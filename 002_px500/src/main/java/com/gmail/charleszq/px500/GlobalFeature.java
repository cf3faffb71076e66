package com.gmail.charleszq.px500;

/**
 * the feature type of photos in the 500px.com portal
 *
 */
public enum GlobalFeature {

	POPULAR, UPCOMING, EDITORS;
	
	@Override
	public String toString() {
		// Lowercased because the name is sent as the feature query value, so POPULAR becomes
		// "popular".
		return super.toString().toLowerCase();
	}
}
