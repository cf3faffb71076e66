/*
 * Maps 500px photo-list JSON into Photo objects. Each photo is filled from its own primitive
 * fields, with the nested user object and the flat camera fields passed to the two helper
 * builders. Most fields are optional, and a missing key leaves that field at its default. A
 * missing photo id, user object or user id throws instead.
 */
package com.gmail.charleszq.px500.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class ModelUtils {

	public static List<Photo> convertPhotoListFromJson(String string) throws Exception {
		List<Photo> photos = new ArrayList<Photo>();
		
		JsonParser parser = new JsonParser();
		JsonElement element = parser.parse(string);
		JsonObject obj = element.getAsJsonObject();
		// Expects the top-level object to hold a photos array; without one, photoArray is null and
		// the loop throws.
		JsonArray photoArray = obj.getAsJsonArray("photos");
		for( int i = 0; i<photoArray.size(); i++ ){
			JsonObject jsonPhoto = (JsonObject) photoArray.get(i);
			Photo photo = new Photo();
			photo.id = jsonPhoto.getAsJsonPrimitive("id").getAsString();
			JsonPrimitive p = jsonPhoto.getAsJsonPrimitive("name");
			if( p != null ) photo.name = p.getAsString();
			
			p = jsonPhoto.getAsJsonPrimitive("image_url");
			if( p != null ) photo.imageUrl = p.getAsString();
			
			JsonArray images = jsonPhoto.getAsJsonArray("images");
			// The first entry of images is taken as the large image. With no images, the large URL
			// falls back to image_url, which may itself be unset.
			if( images != null && images.size() > 0 ) {
				JsonObject largeImageUrlJsonObject = (JsonObject) images.get(0);
				p = largeImageUrlJsonObject.getAsJsonPrimitive("url");
				if( p != null ) photo.largeImageUrl = p.getAsString();
			}else{
				photo.largeImageUrl = photo.imageUrl;
			}
			
			JsonObject jsonUser = jsonPhoto.getAsJsonObject("user");
			photo.author = createUserFromJson(jsonUser);
			
			PxExif exif = createExifFromJson(jsonPhoto);
			// Exif is attached only when isValid accepts it; otherwise photo.exif keeps its
			// default.
			if( exif.isValid() )
				photo.exif = exif;
			
			// Coordinates are kept as strings, unlike the counts below, which are read as ints.
			p = jsonPhoto.getAsJsonPrimitive("latitude");
			if( p != null ) photo.latitude = p.getAsString();
			p = jsonPhoto.getAsJsonPrimitive("longitude");
			if( p != null ) photo.longitude = p.getAsString();
			
			p = jsonPhoto.getAsJsonPrimitive("favorites_count");
			if( p != null ) photo.favorites = p.getAsInt();
			
			p = jsonPhoto.getAsJsonPrimitive("comments_count");
			if( p != null) photo.comments = p.getAsInt();
			
			photos.add(photo);
		}
		
		return photos;
	}
	
	/**
	 * Reads id, username and userpic_url. A null jsonUser or a missing id raises an exception,
	 * which the catch rethrows unchanged.
	 */
	public static User createUserFromJson(JsonObject jsonUser) throws Exception{
		User u = new User();
		try {
			u.id = jsonUser.getAsJsonPrimitive("id").getAsString();
			JsonPrimitive p = jsonUser.getAsJsonPrimitive("username");
			if( p != null )u.userName = p.getAsString();
			
			p = jsonUser.getAsJsonPrimitive("userpic_url");
			if( p != null ) u.buddyIconUrl = p.getAsString();
			
		} catch (Exception e) {
			throw e;
		}
		
		return u;
	}
	
	/**
	 * Reads the camera fields straight off the photo object rather than from a nested exif object,
	 * so absent keys leave those fields unset.
	 */
	public static PxExif createExifFromJson(JsonObject jsonPhoto) throws Exception{
		PxExif exif = new PxExif();

		try {
			JsonPrimitive p = jsonPhoto.getAsJsonPrimitive("camera");
			if( p != null ) exif.camera = p.getAsString();
			
			p = jsonPhoto.getAsJsonPrimitive("aperture");
			if( p != null ) exif.aperture = p.getAsString();
			
			p = jsonPhoto.getAsJsonPrimitive("focal_length");
			if( p != null ) exif.focalLength = p.getAsString();
			
			p = jsonPhoto.getAsJsonPrimitive("iso");
			if( p != null ) exif.iso = p.getAsString();
			
			p = jsonPhoto.getAsJsonPrimitive("lens");
			if( p != null ) exif.lens = p.getAsString();
			
			p = jsonPhoto.getAsJsonPrimitive("shutter_speed");
			if( p != null ) exif.shutterSpeed = p.getAsString();
			
			p = jsonPhoto.getAsJsonPrimitive("taken_at");
			if( p != null ) exif.takenAt = p.getAsString();
		} catch (Exception e) {
			throw e;
		}

		return exif;
	}
}
