package net.minecraft;

import java.awt.Font;

/** Stand-in for Minecraft's TextRenderer: a plain Java2D font in place of Minecraft's. */
public class class_327 {
	final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
}
