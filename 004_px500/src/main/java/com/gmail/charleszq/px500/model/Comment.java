package com.gmail.charleszq.px500.model;

/**
 * A comment on a photo; the user is null when the response names none.
 *
 */
public class Comment {

	public String id;
	public String body;
	public String createTime;
	public User user;
}
