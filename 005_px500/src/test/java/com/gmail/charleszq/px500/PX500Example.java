package com.gmail.charleszq.px500;

import com.gmail.charleszq.px500.model.Comment;
import com.gmail.charleszq.px500.model.Photo;

import java.util.List;

/**
 * Lists the photos of a feature, then the comments of the first one. Arguments: the consumer key,
 * the feature (popular, upcoming, editors or fresh_today), the page size and the page number.
 */
public class PX500Example {

	public static void main(String[] args) throws Exception {
		PX500 px500 = new PX500(args[0]);
		int pageSize = Integer.parseInt(args[2]);
		int pageNo = Integer.parseInt(args[3]);
		List<Photo> photos;
		switch (GlobalFeature.valueOf(args[1].toUpperCase())) {
		case UPCOMING:
			photos = px500.getUpcomingPhotos(pageSize, pageNo);
			break;
		case EDITORS:
			photos = px500.getEditorsPhotos(pageSize, pageNo);
			break;
		case FRESH_TODAY:
			photos = px500.getFreshTodayPhotos(pageSize, pageNo);
			break;
		default:
			photos = px500.getPopularPhotos(pageSize, pageNo);
		}

		for (Photo photo : photos) {
			System.out.println(photo.id + "\t" + photo.name + "\tby " + photo.author.userName); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (!photos.isEmpty()) {
			System.out.println("Comments of photo " + photos.get(0).id + ":"); //$NON-NLS-1$ //$NON-NLS-2$
			for (Comment comment : px500.getPhotoComments(photos.get(0).id)) {
				String user = comment.user == null ? "unknown" : comment.user.userName; //$NON-NLS-1$
				System.out.println("\t" + user + ": " + comment.body); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
}
