/*
 * Shared URL parts, query parameter names and a default page size for building API requests.
 */
package com.gmail.charleszq.px500;

public interface IConstants {
	
	String APP_URL_PREFIX = "https://api.500px.com/v1/";
	
	String PHOTOS_URL_PART = "photos";
	
	String CONSUMER_KEY = "consumer_key";
	/**
	 * The photo count travels under the rpp parameter.
	 */
	String COUNT_KEY = "rpp";
	String FEATURE_KEY = "feature";
	
	String IMAGE_SIZE_KEY = "image_size";
	
	int DEF_PAGE_SIZE = 100;

}
