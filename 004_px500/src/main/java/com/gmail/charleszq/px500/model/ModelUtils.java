/*
 * Parses a response body by reading its top-level photos array and copying each entry's id, name,
 * image_url and first images url into a new Photo. The list keeps the array's order.
 */
package com.gmail.charleszq.px500.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection of utility methods to handle response data.
 *
 */
public class ModelUtils {

	public static List<Photo> convertFromJson( String json ) {
		
		List<Photo> photos = new ArrayList<Photo>();
		
		JsonParser parser = new JsonParser();
		JsonElement element = parser.parse( json );
		
		JsonObject obj = element.getAsJsonObject();
		// If photos is missing this is null, and the size call below throws NullPointerException.
		JsonArray photoArray = obj.getAsJsonArray("photos");
		
		for ( int i = 0; i < photoArray.size(); i++ ) {
			// Each element must be a JSON object, or the cast throws ClassCastException.
			JsonObject jsonPhoto = (JsonObject) photoArray.get(i);
			Photo photo = new Photo();
			// getAsString also turns a numeric id into text, so 42 becomes "42".
			photo.id = jsonPhoto.getAsJsonPrimitive( "id" ).getAsString();

			photo.name = jsonPhoto.getAsJsonPrimitive( "name" ).getAsString();
			photo.imageUrl = jsonPhoto.getAsJsonPrimitive( "image_url" ).getAsString();
			JsonArray images = jsonPhoto.getAsJsonArray( "images" );
			
			// the first image url should be the large one
			JsonObject largeImageUrlJsonObject = (JsonObject) images.get(0);
			// An empty images array makes get(0) throw IndexOutOfBoundsException.
			photo.largeImageUrl = largeImageUrlJsonObject.getAsJsonPrimitive( "url" ).getAsString();
			
			photos.add(photo);
		}
		
		// An empty photos array yields an empty list.
		return photos;
	}
}
