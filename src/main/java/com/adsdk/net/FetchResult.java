/*
 * Holds one fetched response body and its Content-Type value until they are delivered.
 */
package com.adsdk.net;

class FetchResult {
	final UrlMacros owner;
	FetchResult(UrlMacros owner) { this.owner = owner; }
	
	public String body;
	public String contentType;
}
