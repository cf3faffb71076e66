package com.gmail.charleszq.px500.http;

/**
 * The body of an answer of the 500px API.
 *
 */
public class Response {

	private String body;

	public Response( String body ) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}
}
