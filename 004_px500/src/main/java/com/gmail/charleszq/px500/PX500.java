/*
 * Builds a GET request for popular photos, attaches the consumer key given at construction, sends
 * it and hands the response body to ModelUtils to turn into Photo objects. Any failure in sending
 * or parsing propagates to the caller as an exception.
 */
package com.gmail.charleszq.px500;

import com.gmail.charleszq.px500.http.Request;
import com.gmail.charleszq.px500.http.Response;
import com.gmail.charleszq.px500.model.ModelUtils;
import com.gmail.charleszq.px500.model.Photo;

import java.util.List;

/**
 * 
 * This is the main entry to connect to 500px API. 
 *
 */
public class PX500 {

	private String consumerKey;
	
	public PX500( String appConsumeKey ) {
		consumerKey = appConsumeKey;
	}
	
	/**
	 * Get global popular photos 
	 */
	public List<Photo> getPopularPhotos( int count ) throws Exception {
		
		String url = IConstants.APP_URL_PREFIX;
		url += IConstants.PHOTOS_URL_PART;
		
		Request request = new Request( Verb.GET, url );
		request.addQueryString( IConstants.FEATURE_KEY, GlobalFeature.POPULAR.toString() );
		request.addQueryString( IConstants.CONSUMER_KEY, consumerKey );
		request.addQueryString( IConstants.IMAGE_SIZE_KEY, "4" );
		// A count of zero or less leaves out the rpp parameter entirely.
		if ( count > 0 )
			request.addQueryString( IConstants.COUNT_KEY, String.valueOf(count) );
		Response res = request.send();
		// The body must be a JSON object holding a photos array, or parsing in ModelUtils throws.
		return ModelUtils.convertFromJson(res.getBody());
	}
}
