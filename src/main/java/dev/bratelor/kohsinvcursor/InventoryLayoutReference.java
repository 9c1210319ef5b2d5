/*
 * Stores where an inventory panel sat as fractions of the screen and rebuilds pixel bounds from
 * them for any later screen size. capture saves the fractions and marks them as sampled. resolve
 * uses them when present and otherwise falls back to a centred 176 by 166 default.
 */
package dev.bratelor.kohsinvcursor;

import net.minecraft.class_3532;

public final class InventoryLayoutReference {
	private static final int FALLBACK_WIDTH = 176;
	private static final int FALLBACK_HEIGHT = 166;
	private static final int MIN_WIDTH = 96;
	private static final int MIN_HEIGHT = 92;

	private static boolean sampled;

	private static double leftNorm;
	private static double topNorm;
	private static double widthNorm;
	private static double heightNorm;

	private InventoryLayoutReference() {
	}

	public static void capture(int left, int top, int width, int height, int screenWidth, int screenHeight) {
		// Non-positive sizes would divide by zero or store an empty panel, so the earlier sample
		// is kept.
		if (screenWidth <= 0 || screenHeight <= 0 || width <= 0 || height <= 0) {
			return;
		}

		leftNorm = class_3532.method_15350(left / (double) screenWidth, 0.0D, 1.0D);
		topNorm = class_3532.method_15350(top / (double) screenHeight, 0.0D, 1.0D);
		widthNorm = class_3532.method_15350(width / (double) screenWidth, 0.05D, 1.0D);
		heightNorm = class_3532.method_15350(height / (double) screenHeight, 0.05D, 1.0D);
		sampled = true;
	}

	public static Bounds resolve(int screenWidth, int screenHeight) {
		if (screenWidth <= 0 || screenHeight <= 0) {
			return new Bounds(0, 0, 0, 0, false);
		}

		if (sampled) {
			// Scaled sizes are raised to at least 96 by 92 and then capped at the screen size.
			// Left and top go to method_15340 with 0 and the leftover space as limits.
			int width = Math.max(MIN_WIDTH, (int) Math.round(widthNorm * screenWidth));
			int height = Math.max(MIN_HEIGHT, (int) Math.round(heightNorm * screenHeight));

			width = Math.min(width, screenWidth);
			height = Math.min(height, screenHeight);

			int left = (int) Math.round(leftNorm * screenWidth);
			int top = (int) Math.round(topNorm * screenHeight);

			left = class_3532.method_15340(left, 0, Math.max(0, screenWidth - width));
			top = class_3532.method_15340(top, 0, Math.max(0, screenHeight - height));
			return new Bounds(left, top, left + width, top + height, true);
		}

		// Example: a 150 by 100 screen gives width min(176, max(96, 134)) = 134 and height
		// min(166, max(92, 84)) = 92, so left is 8, top is 4 and liveSample is false.
		int width = Math.min(FALLBACK_WIDTH, Math.max(MIN_WIDTH, screenWidth - 16));
		int height = Math.min(FALLBACK_HEIGHT, Math.max(MIN_HEIGHT, screenHeight - 16));
		int left = Math.max(0, (screenWidth - width) / 2);
		int top = Math.max(0, (screenHeight - height) / 2);
		return new Bounds(left, top, left + width, top + height, false);
	}

	public record Bounds(int left, int top, int right, int bottom, boolean liveSample) {
	}
}
