/*
 * Checks the paged feature methods, each taking a page size then a page number, and the comment
 * list, against a local server started once for the class.
 */
package com.gmail.charleszq.px500;

import static org.junit.Assert.assertEquals;

import com.gmail.charleszq.px500.model.Comment;
import com.gmail.charleszq.px500.model.Photo;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.ApiServer;

public class PX500Test {

	private PX500 px500 = new PX500("key"); //$NON-NLS-1$

	@BeforeClass
	public static void startServer() throws IOException {
		System.setProperty("px500.url", ApiServer.start(0).getUrl()); //$NON-NLS-1$
	}

	@Test
	public void popularPhotosOfSecondPage() throws Exception {
		// With one photo a page, page 2 starts at index (2 - 1) * 1 = 1 in the server's
		// photosOfFeature, so it holds the second photo listing the feature asked for.
		List<Photo> photos = px500.getPopularPhotos(1, 2);
		assertEquals(1, photos.size());
		assertEquals("2", photos.get(0).id); //$NON-NLS-1$
	}

	@Test
	public void upcomingPhotos() throws Exception {
		assertEquals("4", px500.getUpcomingPhotos(1, 2).get(0).id); //$NON-NLS-1$
	}

	@Test
	public void editorsPageSizeOfZeroLeavesServerDefault() throws Exception {
		// An rpp of 0 would give an empty page, so two photos mean rpp was left out and the
		// default applied.
		List<Photo> photos = px500.getEditorsPhotos(0, 1);
		assertEquals(2, photos.size());
		assertEquals("4", photos.get(1).id); //$NON-NLS-1$
	}

	@Test
	public void freshTodayPhotos() throws Exception {
		List<Photo> photos = px500.getFreshTodayPhotos(2, 1);
		assertEquals(2, photos.size());
		assertEquals("3", photos.get(1).id); //$NON-NLS-1$
	}

	@Test
	public void photoComments() throws Exception {
		List<Comment> comments = px500.getPhotoComments("1"); //$NON-NLS-1$
		assertEquals("ben", comments.get(0).user.userName); //$NON-NLS-1$
	}
}
