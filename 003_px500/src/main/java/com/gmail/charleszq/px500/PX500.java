/*
 * Builds a GET request for the 500px popular-photos feed, sends it, and hands the JSON body to
 * ModelUtils, which turns it into a list of Photo objects.
 */
package com.gmail.charleszq.px500;

import com.gmail.charleszq.px500.http.Request;
import com.gmail.charleszq.px500.http.Response;
import com.gmail.charleszq.px500.model.ModelUtils;
import com.gmail.charleszq.px500.model.Photo;

import java.util.List;

public class PX500 {

	private String consumerKey;
	
	public PX500(String consumerKey) {
		this.consumerKey = consumerKey;
	}
	
public List<Photo> getPopularPhotos(int count) throws Exception {
		
		String url = "https://api.500px.com/v1/";
		url += "photos";
		
		Request request = new Request(Verb.GET,url);
		request.addQueryString("feature", GlobalFeature.POPULAR.toString());
		request.addQueryString("consumer_key", this.consumerKey);
		request.addQueryString("image_size", "4");
		// A count of zero or less leaves rpp off, so the request carries no page size.
		if( count > 0 )
			request.addQueryString("rpp", String.valueOf(count));
		Response res = request.send();
		
		return ModelUtils.convertPhotoListFromJson(res.getBody());
	}
}
