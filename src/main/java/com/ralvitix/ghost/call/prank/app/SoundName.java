/*
 * Holds one sound's display name; SoundCheckClickListener trims it before saving.
 */
package com.ralvitix.ghost.call.prank.app;

public final class SoundName {
	String name;

	public SoundName(String name) {
		super();
		this.name = name;
	}
}
