/*
 * Runs the PX500 client against a local HTTP server started once for the class. It checks how each
 * feature list and the comment list come back parsed: which fields are filled, and which nested
 * objects stay null when the response lacks them.
 */
package com.gmail.charleszq.px500;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gmail.charleszq.px500.model.Comment;
import com.gmail.charleszq.px500.model.Photo;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.ApiServer;

public class PX500Test {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own client. The server
	 * answers 401 to any request without a consumer_key parameter, whatever its value.
	 */
	private PX500 px500 = new PX500("key"); //$NON-NLS-1$

	@BeforeClass
	public static void startServer() throws IOException {
		// Port 0 lets the server take a free port. Request.send reads this property on every send
		// and puts it in place of the API prefix, so it must be set before the first test runs.
		System.setProperty("px500.url", ApiServer.start(0).getUrl()); //$NON-NLS-1$
	}

	@Test
	public void popularPhotosAreParsedWithAuthorAndExif() throws Exception {
		List<Photo> photos = px500.getPopularPhotos(1);
		assertEquals(1, photos.size());
		Photo photo = photos.get(0);
		assertEquals("Harbour at dawn", photo.name); //$NON-NLS-1$
		assertEquals("http://localhost/photos/1/4.jpg", photo.largeImageUrl); //$NON-NLS-1$
		assertEquals("anna", photo.author.userName); //$NON-NLS-1$
		assertEquals("Nikon D700", photo.exif.camera); //$NON-NLS-1$
		assertEquals("59.91", photo.latitude); //$NON-NLS-1$
		assertEquals(12, photo.favorites);
	}

	@Test
	public void upcomingPhotoWithoutImagesFallsBackToImageUrl() throws Exception {
		List<Photo> photos = px500.getUpcomingPhotos(5);
		assertEquals("3", photos.get(0).id); //$NON-NLS-1$
		assertEquals(photos.get(0).imageUrl, photos.get(0).largeImageUrl);
		assertEquals("4", photos.get(1).id); //$NON-NLS-1$
	}

	@Test
	public void editorsPageSizeOfZeroLeavesServerDefault() throws Exception {
		List<Photo> photos = px500.getEditorsPhotos(0);
		assertEquals(2, photos.size());
		assertEquals("4", photos.get(1).id); //$NON-NLS-1$
	}

	@Test
	public void freshTodayPhotoWithoutExifKeepsNullExif() throws Exception {
		List<Photo> photos = px500.getFreshTodayPhotos(5);
		assertEquals("2", photos.get(0).id); //$NON-NLS-1$
		assertNull(photos.get(0).exif);
		assertEquals("3", photos.get(1).id); //$NON-NLS-1$
	}

	@Test
	public void commentWithoutUserKeepsNullUser() throws Exception {
		List<Comment> comments = px500.getPhotoComments("1"); //$NON-NLS-1$
		assertEquals(2, comments.size());
		assertEquals("Lovely light", comments.get(0).body); //$NON-NLS-1$
		assertEquals("ben", comments.get(0).user.userName); //$NON-NLS-1$
		assertNull(comments.get(1).user);
	}

	/**
	 * The server answers 404 for a photo id it cannot find, and Request.send turns any status of
	 * 400 or more into an IOException.
	 */
	@Test(expected = IOException.class)
	public void commentsOfUnknownPhotoThrow() throws Exception {
		px500.getPhotoComments("999"); //$NON-NLS-1$
	}
}
