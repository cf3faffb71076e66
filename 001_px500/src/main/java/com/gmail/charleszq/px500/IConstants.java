/*
 * Holds the API base address, path pieces, query parameter names and JSON member names shared by
 * the request code and the parsing code.
 */
package com.gmail.charleszq.px500;

public interface IConstants {
	String APP_URL_PREFIX = "https://api.500px.com/v1/";  //$NON-NLS-1$
	String PHOTOS_URL_PART = "photos"; //$NON-NLS-1$
	/**
	 * Format pattern: the first %s takes APP_URL_PREFIX and the second takes the photo id.
	 */
	String PHOTO_COMMENT_PART = "%sphotos/%s/comments";  //$NON-NLS-1$
	String CONSUMER_KEY = "consumer_key"; //$NON-NLS-1$
	String COUNT_KEY = "rpp"; //$NON-NLS-1$
	String FEATURE_KEY = "feature"; //$NON-NLS-1$
	String IMAGE_SIZE_KEY = "image_size"; //$NON-NLS-1$
	
	int DEF_PAGE_SIZE = 100;
	
	String PHOTOS = "photos"; //$NON-NLS-1$
	String COMMENTS = "comments"; //$NON-NLS-1$
}
