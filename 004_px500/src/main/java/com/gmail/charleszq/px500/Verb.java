package com.gmail.charleszq.px500;

/**
 * Supported HTTP Verb.
 *
 */
public enum Verb {
	/**
	 * PX500 builds its only request with GET.
	 */
	GET, POST, DELETE
}
