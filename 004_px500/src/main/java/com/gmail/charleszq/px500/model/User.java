package com.gmail.charleszq.px500.model;

/**
 * The author of a photo or a comment.
 *
 */
public class User {

	public String id;
	public String userName;
	public String buddyIconUrl;
}
