/*
 * Photo feature names, rendered lowercase for use as query parameter values.
 */
package com.gmail.charleszq.px500;

public enum GlobalFeature {
	POPULAR, UPCOMING; 
	@Override
	public String toString() {
		return super.toString().toLowerCase();
	}
}
