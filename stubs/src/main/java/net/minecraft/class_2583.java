package net.minecraft;

/** Stand-in for Minecraft's Style: only its colour. */
public class class_2583 {
	final Integer color;

	class_2583(Integer color) {
		this.color = color;
	}

	/** withColor(int rgb) */
	public class_2583 method_36139(int rgb) {
		return new class_2583(rgb & 0xFFFFFF);
	}
}
