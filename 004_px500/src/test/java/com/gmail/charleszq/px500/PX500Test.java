/*
 * Checks a page of popular photos from a local server, the server default when the page size is
 * zero, and that parsing a photo lacking both images and user throws.
 */
package com.gmail.charleszq.px500;

import static org.junit.Assert.assertEquals;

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
		System.setProperty( "px500.url", ApiServer.start( 0 ).getUrl() );
	}

	@Test
	public void popularPhotos() throws Exception {
		List<Photo> photos = new PX500( "key" ).getPopularPhotos( 1 );
		assertEquals( 1, photos.size() );
		assertEquals( "Harbour at dawn", photos.get(0).name );
		assertEquals( "http://localhost/photos/1/4.jpg", photos.get(0).largeImageUrl );
	}

	@Test
	public void pageSizeOfZeroLeavesServerDefault() throws Exception {
		assertEquals( 2, new PX500( "key" ).getPopularPhotos( 0 ).size() );
	}

	/**
	 * The JSON holds a photo with neither an images array nor a user object, and the test expects
	 * convertFromJson to throw NullPointerException on it.
	 */
	@Test( expected = NullPointerException.class )
	public void photoWithoutImagesThrows() {
		ModelUtils.convertFromJson( "{\"photos\":[{\"id\":5,\"name\":\"n\",\"image_url\":\"small.jpg\"}]}" );
	}
}
