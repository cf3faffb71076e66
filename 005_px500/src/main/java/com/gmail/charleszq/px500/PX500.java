/*
 * Fetches photo lists and photo comments from the public 500px API. The four feature getters
 * delegate to one builder, which sends a GET to the photos endpoint with the feature, consumer
 * key, a fixed image size, an optional page size and the page number, then turns the JSON body
 * into Photo objects. Comment lookup sends only the consumer key and turns the body into Comment
 * objects. Failures from sending or parsing propagate to the caller.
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

	/**
	 * get popular photos.
	 */
	public List<Photo> getPopularPhotos(int pageSize, int pageNo) throws Exception {
		return getPhotosOfFeature(GlobalFeature.POPULAR, pageSize, pageNo);
	}

	public List<Photo> getUpcomingPhotos(int pageSize, int pageNo) throws Exception {
		return getPhotosOfFeature(GlobalFeature.UPCOMING, pageSize, pageNo);
	}

	public List<Photo> getEditorsPhotos(int pageSize, int pageNo) throws Exception {
		return getPhotosOfFeature(GlobalFeature.EDITORS, pageSize, pageNo);
	}

	public List<Photo> getFreshTodayPhotos(int pageSize, int pageNo)
			throws Exception {
		return getPhotosOfFeature(GlobalFeature.FRESH_TODAY, pageSize, pageNo);
	}

	private List<Photo> getPhotosOfFeature(GlobalFeature feature, int count,
			int page) throws Exception {
		String url = IConstants.APP_URL_PREFIX;
		url += IConstants.PHOTOS_URL_PART;
		Request request = new Request(Verb.GET, url);
		request.addQueryString(IConstants.FEATURE_KEY, feature.toString());
		request.addQueryString(IConstants.CONSUMER_KEY, consumerKey);
		request.addQueryString(IConstants.IMAGE_SIZE_KEY, "4"); //$NON-NLS-1$
		// A count of zero or less leaves out the rpp parameter entirely.
		if (count > 0)
			request.addQueryString(IConstants.COUNT_KEY, String.valueOf(count));
		request.addQueryString(IConstants.PAGE_KEY, String.valueOf(page));
		Response res = request.send();
		return ModelUtils.convertPhotoListFromJson(res.getBody());
	}

	public List<Comment> getPhotoComments(String photoId) throws Exception {
		// For photoId "42" this gives the API prefix followed by "photos/42/comments".
		String url = String.format(IConstants.PHOTO_COMMENT_PART,
				IConstants.APP_URL_PREFIX, photoId);
		Request request = new Request(Verb.GET, url);
		request.addQueryString(IConstants.CONSUMER_KEY, consumerKey);
		Response res = request.send();
		return ModelUtils.convertPhotoCommentsFromJson(res.getBody());
	}

}
