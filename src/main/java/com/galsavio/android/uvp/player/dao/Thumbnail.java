/*
 * Pairs a Bitmap with a long position; both fields are set once in the constructor and never
 * reassigned.
 */
package com.galsavio.android.uvp.player.dao;

import android.graphics.Bitmap;

public class Thumbnail {

	private final long position;
	private final Bitmap content;

	public Thumbnail(long position, Bitmap content) {
		this.position = position;
		this.content = content;
	}

	public long getPosition() {
		return position;
	}

	public Bitmap getContent() {
		return content;
	}

}
