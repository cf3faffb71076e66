package com.gmail.charleszq.px500.http;

import com.gmail.charleszq.px500.IConstants;
import com.gmail.charleszq.px500.Verb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * An HTTP request to the 500px API, sent over HttpURLConnection.
 *
 */
public class Request {

	/**
	 * When this system property is set, its value takes the place of the API prefix at the start
	 * of the URL, e.g. http://localhost:8500/v1/ for a server on this machine.
	 */
	private static final String URL_PROPERTY = "px500.url";

	private Verb verb;
	private String url;
	private StringBuilder query = new StringBuilder();

	public Request( Verb verb, String url ) {
		this.verb = verb;
		this.url = url;
	}

	/**
	 * Adds one query parameter, its key and value URL-encoded.
	 */
	public void addQueryString( String key, String value ) throws IOException {
		query.append( query.length() == 0 ? '?' : '&' );
		query.append( URLEncoder.encode( key, "UTF-8" ) ).append( '=' );
		query.append( URLEncoder.encode( value, "UTF-8" ) );
	}

	/**
	 * Sends the request; an error status throws an IOException.
	 */
	public Response send() throws IOException {
		String target = url;
		String prefix = System.getProperty( URL_PROPERTY );
		if ( prefix != null && target.startsWith( IConstants.APP_URL_PREFIX ) )
			target = prefix + target.substring( IConstants.APP_URL_PREFIX.length() );

		HttpURLConnection connection = (HttpURLConnection) new URL( target + query ).openConnection();
		connection.setRequestMethod( verb.name() );
		try {
			int status = connection.getResponseCode();
			if ( status >= HttpURLConnection.HTTP_BAD_REQUEST )
				throw new IOException( "HTTP " + status + " from " + target );
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for ( int n; ( n = in.read( buffer ) ) != -1; )
				out.write( buffer, 0, n );
			return new Response( out.toString( "UTF-8" ) );
		} finally {
			connection.disconnect();
		}
	}
}
