/*
 * Name and file path of a track, made Serializable so it can travel in intent extras.
 */
package com.playVideo.media.musicActivity;

import java.io.Serializable;

public class MusicBean implements Serializable {
	public String name;
	public String path;

	public MusicBean(String name, String path) {
		this.name = name;
		this.path = path;
	}

	@Override
	public String toString() {
		// Returning the name lets ArrayAdapter show it directly.
		return name;
	}
}
