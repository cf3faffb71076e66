/*
 * Checks when a parsed photo gets its EXIF object and how its large image URL is chosen, once
 * through the client against a local server and once by parsing a JSON string directly.
 */
package com.gmail.charleszq.px500;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gmail.charleszq.px500.model.ModelUtils;
import com.gmail.charleszq.px500.model.Photo;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.ApiServer;

public class PX500Test {

	@BeforeClass
	public static void startServer() throws IOException {
		System.setProperty("px500.url", ApiServer.start(0).getUrl()); //$NON-NLS-1$
	}

	@Test
	public void popularPhotoExifIsSetOnlyWhenValid() throws Exception {
		List<Photo> photos = new PX500("key").getPopularPhotos(0); //$NON-NLS-1$
		assertEquals(2, photos.size());
		assertEquals("Nikon D700", photos.get(0).exif.camera); //$NON-NLS-1$
		assertEquals("anna", photos.get(0).author.userName); //$NON-NLS-1$
		assertNull(photos.get(1).exif);
	}

	@Test
	public void largeImageUrlFallsBackToImageUrlWithoutImages() throws Exception {
		// Parses without any server: the photo has an image_url but no images array, so the large
		// URL must fall back to the small one.
		Photo photo = ModelUtils.convertPhotoListFromJson(
				"{\"photos\":[{\"id\":5,\"image_url\":\"small.jpg\",\"user\":{\"id\":1}}]}").get(0); //$NON-NLS-1$
		assertEquals("small.jpg", photo.largeImageUrl); //$NON-NLS-1$
	}
}
