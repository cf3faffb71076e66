/*
 * Builds GET requests against the 500px v1 API and turns the JSON body of each response into model
 * objects through ModelUtils. Each public method creates its own Request, adds the stored consumer
 * key as a query parameter, sends it and converts the body, so calls share no state beyond that
 * key.
 */
package com.gmail.charleszq.px500;

import com.gmail.charleszq.px500.http.Request;
import com.gmail.charleszq.px500.http.Response;
import com.gmail.charleszq.px500.model.Comment;
import com.gmail.charleszq.px500.model.ModelUtils;
import com.gmail.charleszq.px500.model.Photo;

import java.util.List;

public class PX500 {

	private static final String URL_BASE = "https://api.500px.com/v1/"; //$NON-NLS-1$
	
	private String consumerKey;

	public PX500( String consumerKey) {
		this.consumerKey = consumerKey;
	}

	/**
	 * A count of zero or below leaves out the rpp parameter, so the service chooses the page size,
	 * while a count of 20 adds rpp=20.
	 */
	public List<Photo> getPopularPhotos( int count) throws Exception{
		String url = URL_BASE;
		url += "photos"; //$NON-NLS-1$
		Request request = new Request( Verb.GET, url );
		// GlobalFeature lowercases its constant name, so this sends feature=popular.
		request.addQueryString( "feature", GlobalFeature.POPULAR.toString() ); //$NON-NLS-1$
		request.addQueryString( "consumer_key", this.consumerKey ); //$NON-NLS-1$
		request.addQueryString( "image_size", "4" ); //$NON-NLS-1$ //$NON-NLS-2$
		if ( count > 0 ) {
			request.addQueryString("rpp", String.valueOf(count) ); //$NON-NLS-1$;
		}
		Response res = request.send();
		return ModelUtils.convertPhotoListFromJson(res.getBody());
	}

	public List<Photo> getEditorsPhotos( int count) throws Exception{
		String url = URL_BASE;
		url += "photos"; //$NON-NLS-1$
		Request request = new Request( Verb.GET, url );
		// Same query as the popular list except that it sends feature=editors.
		request.addQueryString( "feature", GlobalFeature.EDITORS.toString() ); //$NON-NLS-1$
		request.addQueryString( "consumer_key", this.consumerKey ); //$NON-NLS-1$
		request.addQueryString( "image_size", "4" ); //$NON-NLS-1$ //$NON-NLS-2$
		if ( count > 0 ) {
			request.addQueryString("rpp", String.valueOf(count) ); //$NON-NLS-1$;
		}
		Response res = request.send();
		return ModelUtils.convertPhotoListFromJson(res.getBody());
	}
	
	public List<Comment> getPhotoComments( String photoId ) throws Exception {
		// URL_BASE already ends with a slash
		String url = String.format("%sphotos/%s/comments", URL_BASE, photoId ); //$NON-NLS-1$
		Request request = new Request( Verb.GET, url );
		request.addQueryString( "consumer_key", this.consumerKey ); //$NON-NLS-1$
		Response res = request.send();
		return ModelUtils.convertPhotoCommentsFromJson(res.getBody());
	}
}
