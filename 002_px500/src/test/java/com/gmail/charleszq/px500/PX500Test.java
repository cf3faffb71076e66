/*
 * Checks the PX500 client against a local server started once for the class: a page of popular
 * photos, editors' photos with a page size of zero, and the comments of one photo.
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
	public void popularPhotos() throws Exception {
		List<Photo> photos = px500.getPopularPhotos(1);
		assertEquals(1, photos.size());
		assertEquals("Harbour at dawn", photos.get(0).name); //$NON-NLS-1$
	}

	@Test
	public void editorsPageSizeOfZeroLeavesServerDefault() throws Exception {
		// An explicit rpp of 0 would make the server return an empty page, so two photos mean its
		// default of 20 a page applied.
		List<Photo> photos = px500.getEditorsPhotos(0);
		assertEquals(2, photos.size());
		assertEquals("4", photos.get(1).id); //$NON-NLS-1$
	}

	@Test
	public void photoComments() throws Exception {
		List<Comment> comments = px500.getPhotoComments("1"); //$NON-NLS-1$
		assertEquals(2, comments.size());
		assertEquals("Lovely light", comments.get(0).body); //$NON-NLS-1$
	}
}
