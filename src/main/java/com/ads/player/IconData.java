/*
 * A plain holder with two public image URL fields that are unchecked; either may be null.
 */
package com.ads.player;

/**
 * The image of a scaled ad view: the first image, and the one that replaces it.
 */
public class IconData {
	public String imageUrl;
	public String updatedImageUrl;
}
