/*
 * Wraps a consumer key and fetches photo feeds and photo comments from the 500px API with HTTP GET
 * requests. The four feed methods differ only in the GlobalFeature they pass to
 * getPhotosOfFeature. That method and getPhotoComments each build a Request, attach the stored key
 * as a query parameter, send it and hand the response body to ModelUtils for JSON conversion. Any
 * exception from sending or converting the photo list reaches the caller.
 */
package com.gmail.charleszq.px500;

import com.gmail.charleszq.px500.http.Request;
import com.gmail.charleszq.px500.http.Response;
import com.gmail.charleszq.px500.model.Comment;
import com.gmail.charleszq.px500.model.ModelUtils;
import com.gmail.charleszq.px500.model.Photo;

import java.util.List;

public class PX500 {

	private String consumerKey;

	public PX500(String consumerKey) {
		this.consumerKey = consumerKey;
	}

	public List<Photo> getPopularPhotos(int count) throws Exception {
		return this.getPhotosOfFeature(GlobalFeature.POPULAR, count);
	}

	public List<Photo> getUpcomingPhotos(int count) throws Exception {
		return this.getPhotosOfFeature(GlobalFeature.UPCOMING, count);
	}

	public List<Photo> getEditorsPhotos(int count) throws Exception {
		return this.getPhotosOfFeature(GlobalFeature.EDITORS, count);
	}

	public List<Photo> getFreshTodayPhotos(int count) throws Exception {
		return this.getPhotosOfFeature(GlobalFeature.FRESH_TODAY, count);
	}

	/**
	 * The feature is sent lowercased, so FRESH_TODAY goes out as fresh_today, and a count of zero
	 * or less adds no rpp parameter at all.
	 */
	private List<Photo> getPhotosOfFeature(GlobalFeature feature, int count) throws Exception {

		String url = IConstants.APP_URL_PREFIX;
		url = url + IConstants.PHOTOS_URL_PART;
		Request request = new Request(Verb.GET, url);
		request.addQueryString(IConstants.FEATURE_KEY, feature.toString());
		request.addQueryString(IConstants.CONSUMER_KEY, this.consumerKey);
		request.addQueryString(IConstants.IMAGE_SIZE_KEY, "4"); //$NON-NLS-1$
		if (count > 0) {
			request.addQueryString(IConstants.COUNT_KEY, String.valueOf(count));
		}

		Response res = request.send();
		return ModelUtils.convertPhotoListFromJson(res.getBody());
	}

	public List<Comment> getPhotoComments(String photoId) throws Exception {
		// With photo id 42 this yields APP_URL_PREFIX followed by photos/42/comments, and only the
		// consumer key is added as a query parameter.
		String url = String.format(IConstants.PHOTO_COMMENT_PART, IConstants.APP_URL_PREFIX,
				photoId);
		Request request = new Request(Verb.GET, url);
		request.addQueryString(IConstants.CONSUMER_KEY, this.consumerKey);
		Response res = request.send();
		return ModelUtils.convertPhotoCommentsFromJson(res.getBody());
	}
}
