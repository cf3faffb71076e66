package com.gmail.charleszq.px500;

public interface IConstants {

	String APP_URL_PREFIX = "https://api.500px.com/v1/"; //$NON-NLS-1$
	String PHOTOS_URL_PART = "photos"; //$NON-NLS-1$
	/**
	 * Filled by String.format with the API prefix first and the photo id second.
	 */
	String PHOTO_COMMENT_PART = "%sphotos/%s/comments"; //$NON-NLS-1$

	String CONSUMER_KEY = "consumer_key"; //$NON-NLS-1$
	/**
	 * Query parameter carrying the page size; PX500 sends it only for a positive count.
	 */
	String COUNT_KEY = "rpp"; //$NON-NLS-1$
	String PAGE_KEY = "page"; //$NON-NLS-1$
	String FEATURE_KEY = "feature"; //$NON-NLS-1$
	String IMAGE_SIZE_KEY = "image_size"; //$NON-NLS-1$

	int DEF_PAGE_SIZE = 100;

	/**
	 * response json object keys.
	 */
	String PHOTOS = "photos"; //$NON-NLS-1$
	String COMMENTS = "comments"; //$NON-NLS-1$

}
