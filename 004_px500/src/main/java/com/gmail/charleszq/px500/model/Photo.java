package com.gmail.charleszq.px500.model;

/**
 * A photo of the 500px API, as ModelUtils fills it.
 *
 */
public class Photo {

	public String id;
	public String name;
	public String imageUrl;
	public String largeImageUrl;
	public String latitude;
	public String longitude;

	public User author;
	public PxExif exif;

	public int favorites;
	public int comments;
}
