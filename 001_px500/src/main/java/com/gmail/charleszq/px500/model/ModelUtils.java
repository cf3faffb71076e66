/*
 * Turns JSON response bodies into Photo, User, PxExif and Comment objects by walking a Gson
 * element tree. The photo conversion reads the root's "photos" array and copies each element's
 * fields when present. It builds the author with createUserFromJson and reads camera data from the
 * same photo object with createExifFromJson. The photo path lets parse and lookup errors
 * propagate, while the comment path catches every exception and returns whatever it has collected.
 */
package com.gmail.charleszq.px500.model;

import com.gmail.charleszq.px500.IConstants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class ModelUtils {

	/**
	 * The root must be an object holding a "photos" array, and each element is cast to JsonObject
	 * and must carry an "id". Other members are optional and leave the Photo field at its default
	 * when absent.
	 */
	public static List<Photo> convertPhotoListFromJson(String string) throws Exception {

		List<Photo> photos = new ArrayList<Photo>();

		JsonParser parser = new JsonParser();
		JsonElement element = parser.parse(string);

		JsonObject obj = element.getAsJsonObject();
		JsonArray photoArray = obj.getAsJsonArray(IConstants.PHOTOS);

		for (int i = 0; i < photoArray.size(); i++) {
			JsonObject jsonPhoto = (JsonObject) photoArray.get(i);
			Photo p = new Photo();
			p.id = jsonPhoto.getAsJsonPrimitive("id").getAsString(); //$NON-NLS-1$

			JsonPrimitive pj = jsonPhoto.getAsJsonPrimitive("name"); //$NON-NLS-1$
			if (pj != null) {
				p.name = pj.getAsString();
			}

			pj = jsonPhoto.getAsJsonPrimitive("image_url"); //$NON-NLS-1$
			if (pj != null) {
				p.imageUrl = pj.getAsString();
			}

			// The large image URL comes from the first "images" entry. With no array or an empty
			// one it falls back to imageUrl, which may itself be unset. A first entry lacking
			// "url" leaves largeImageUrl unset rather than copying imageUrl.
			JsonArray images = jsonPhoto.getAsJsonArray("images"); //$NON-NLS-1$
			if ( images!= null && images.size()>0) {
				JsonObject largeImageUrlJsonObject = (JsonObject) images.get(0);
				pj = largeImageUrlJsonObject.getAsJsonPrimitive("url");
				if (pj!=null) {
					p.largeImageUrl = pj.getAsString();
				}
			} else {
				p.largeImageUrl = p.imageUrl;
			}

			// The "user" object is passed on without a null check, so here it must exist and hold
			// an "id".
			JsonObject jsonUser = jsonPhoto.getAsJsonObject("user"); //$NON-NLS-1$
			User user = createUserFromJson(jsonUser);
			p.author = user;

			// fill exif
			PxExif exif = createExifFromJson(jsonPhoto);
			if (exif.isValid()) p.exif = exif;
			
			pj = jsonPhoto.getAsJsonPrimitive("latitude"); //$NON-NLS-1$
			if (pj != null) {
				p.latitude = pj.getAsString();
			}

			pj = jsonPhoto.getAsJsonPrimitive("longitude"); //$NON-NLS-1$
			if (pj != null) {
				p.longitude = pj.getAsString();
			}

			// Both counts are read as ints, so a numeric string value is converted by Gson.
			pj = jsonPhoto.getAsJsonPrimitive("favorites_count"); //$NON-NLS-1$
			if ( pj != null ) {
				p.favorites = pj.getAsInt();
			}
			
			pj = jsonPhoto.getAsJsonPrimitive("comments_count"); //$NON-NLS-1$
			if ( pj != null ) {
				p.comments = pj.getAsInt();
			}
			photos.add(p);
		}

		return photos;
	}

	/**
	 * Requires a non-null object with an "id"; "username" and "userpic_url" are optional. The
	 * catch rethrows unchanged, so every failure reaches the caller.
	 */
	public static User createUserFromJson(JsonObject jsonUser) throws Exception{
		User u = new User();
		try {
			u.id = jsonUser.getAsJsonPrimitive("id").getAsString(); //$NON-NLS-1$

			JsonPrimitive pj = jsonUser.getAsJsonPrimitive("username"); //$NON-NLS-1$
			if (pj != null) {
				u.userName = pj.getAsString();
			}

			pj = jsonUser.getAsJsonPrimitive("userpic_url"); //$NON-NLS-1$
			if (pj != null) {
				u.buddyIconUrl = pj.getAsString();
			}
		} catch (Exception ex) {
			throw ex;
		}
		return u;
	}

	/**
	 * Reads seven optional members as strings, including numeric ones such as iso. Any absent
	 * member leaves its PxExif field at the default.
	 */
	public static PxExif createExifFromJson(JsonObject jsonPhoto)throws Exception {
		PxExif exif = new PxExif();
		try {
			JsonPrimitive pp = jsonPhoto.getAsJsonPrimitive("camera"); //$NON-NLS-1$
			if ( pp != null ) {
				exif.camera = pp.getAsString();
			}

			pp = jsonPhoto.getAsJsonPrimitive("aperture"); //$NON-NLS-1$
			if ( pp != null ) {
				exif.aperture = pp.getAsString();
			}
			
			pp = jsonPhoto.getAsJsonPrimitive("focal_length"); //$NON-NLS-1$
			if ( pp != null ) {
				exif.focalLength = pp.getAsString();
			}
			
			pp = jsonPhoto.getAsJsonPrimitive("iso"); //$NON-NLS-1$
			if ( pp != null) {
				exif.iso = pp.getAsString();
			}
			
			pp = jsonPhoto.getAsJsonPrimitive("lens"); //$NON-NLS-1$
			if ( pp != null ) {
				exif.lens = pp.getAsString();
			}
			
			pp = jsonPhoto.getAsJsonPrimitive("shutter_speed"); //$NON-NLS-1$
			if ( pp != null ) {
				exif.shutterSpeed = pp.getAsString();
			}
			
			pp = jsonPhoto.getAsJsonPrimitive("taken_at"); //$NON-NLS-1$
			if ( pp!= null ) {
				exif.takenAt = pp.getAsString();
			}
			
		}catch (Exception ex) {
			throw ex;
		}
		return exif;
	}
	
	/**
	 * Unlike the photo conversion, this catches every exception, including a malformed body. On a
	 * failure partway through, the list holds the comments added so far.
	 */
	public static List<Comment> convertPhotoCommentsFromJson(String body) {
		List<Comment> comments = new ArrayList<Comment>();
		
		try {
			JsonParser parser = new JsonParser();
			JsonElement element = parser.parse(body);

			JsonObject obj = element.getAsJsonObject();
			JsonArray commentsArray = obj.getAsJsonArray(IConstants.COMMENTS);
			
			// A body without "comments", or with an empty array, yields an empty list rather than
			// null.
			if ( commentsArray == null || commentsArray.size() <= 0 ) 
				return comments;

			for (int i = 0; i < commentsArray.size(); i++) {
				Comment c = new Comment();
				JsonObject jsonComment = (JsonObject) commentsArray.get(i);
				JsonPrimitive p = jsonComment.getAsJsonPrimitive("id");  //$NON-NLS-1$
				if (p != null) c.id = p.getAsString();
				
				p = jsonComment.getAsJsonPrimitive("body"); //$NON-NLS-1$
				if (p!=null) c.body = p.getAsString();
				
				p = jsonComment.getAsJsonPrimitive("created_at");
				if ( p != null ) c.createTime = p.getAsString();
				
				// Here the user is optional: a comment without "user" keeps c.user unset instead
				// of failing.
				JsonObject jsonUser = jsonComment.getAsJsonObject("user");
				if ( jsonUser != null ) {
					User u = createUserFromJson(jsonUser);
					c.user = u;
				}
				
				comments.add(c);
			}			
		} catch (Exception ex) {
		}
	
		return comments;
	}
}
