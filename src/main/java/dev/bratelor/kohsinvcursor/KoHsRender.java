/*
 * Static helpers that work on packed ARGB ints and build rounded panels, soft shadows and circles
 * only from axis-aligned filled rectangles drawn through method_25294. drawRoundedPanel and
 * drawSoftShadow are made of layered drawRoundedRect calls, and rectangles with no area are
 * skipped.
 */
package dev.bratelor.kohsinvcursor;

import net.minecraft.class_332;

public final class KoHsRender {
	private KoHsRender() {
	}

	public static int withAlpha(int color, int alpha) {
		// The alpha is clamped to 0..255 and the RGB is kept; withAlpha(ACCENT, 40) gives
		// 0x282FBF9B.
		return (Math.max(0, Math.min(alpha, 255)) << 24) | (color & 0x00FFFFFF);
	}

	public static int mix(int from, int to, float t) {
		// Each channel is interpolated linearly and rounded with +0.5; a channel going from 0x00
		// to 0xFF at t = 0.5 gives 128.
		float clamped = Math.max(0.0F, Math.min(1.0F, t));
		int a1 = (from >>> 24) & 0xFF;
		int r1 = (from >>> 16) & 0xFF;
		int g1 = (from >>> 8) & 0xFF;
		int b1 = from & 0xFF;

		int a2 = (to >>> 24) & 0xFF;
		int r2 = (to >>> 16) & 0xFF;
		int g2 = (to >>> 8) & 0xFF;
		int b2 = to & 0xFF;

		int a = (int) (a1 + (a2 - a1) * clamped + 0.5F);
		int r = (int) (r1 + (r2 - r1) * clamped + 0.5F);
		int g = (int) (g1 + (g2 - g1) * clamped + 0.5F);
		int b = (int) (b1 + (b2 - b1) * clamped + 0.5F);
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	public static void drawSoftShadow(class_332 context, int left, int top, int right, int bottom, int radius, int spread, int color) {
		if (spread <= 0) {
			return;
		}
		int baseAlpha = (color >>> 24) & 0xFF;
		int rgb = color & 0x00FFFFFF;

		// The outermost ring is drawn first with the lowest alpha, and the inner layers overlap it
		// so coverage builds toward the rectangle. With a base alpha of 77 and a spread of 4, the
		// layers run from 77 / 8 = 9 at i = 4 up to 38 at i = 1, with a floor of 1.
		for (int i = spread; i >= 1; i--) {
			int alpha = Math.max(1, (baseAlpha * (spread - i + 1)) / (spread * 2));
			drawRoundedRect(context, left - i, top - i, right + i, bottom + i, radius + i, (alpha << 24) | rgb);
		}
	}

	public static void drawRoundedPanel(class_332 context, int left, int top, int right, int bottom, int radius, int fillColor, int borderColor) {
		if (right <= left || bottom <= top) {
			return;
		}

		// Fills the whole shape with the border color, then overlays the fill inset by 1 px with a
		// radius 1 smaller, leaving a 1-px border that follows the curve.
		drawRoundedRect(context, left, top, right, bottom, radius, borderColor);
		drawRoundedRect(context, left + 1, top + 1, right - 1, bottom - 1, Math.max(0, radius - 1), fillColor);
	}

	public static void drawRoundedRect(class_332 context, int left, int top, int right, int bottom, int radius, int color) {
		if (right <= left || bottom <= top) {
			return;
		}

		// The radius is clamped to half the shorter side, so a 20×10 rectangle asked for radius 10
		// uses 5.
		int maxRadius = Math.min((right - left) / 2, (bottom - top) / 2);
		int r = Math.max(0, Math.min(radius, maxRadius));
		if (r <= 0) {
			context.method_25294(left, top, right, bottom, color);
			return;
		}

		// The two overlapping bands cover everything except the four r×r corners, which the loop
		// fills row by row.
		context.method_25294(left + r, top, right - r, bottom, color);
		context.method_25294(left, top + r, right, bottom - r, color);

		for (int dy = 0; dy < r; dy++) {
			// dx is the circle's horizontal reach on row dy; for r = 5, row 0 gets 0 and row 4
			// gets floor(√24) = 4.
			int dx = (int) Math.floor(Math.sqrt(r * r - (r - dy) * (r - dy)));
			int xLeft1 = left + r - dx;
			int xLeft2 = left + r;
			int xRight1 = right - r;
			int xRight2 = right - r + dx;
			int yTop = top + dy;
			int yBottom = bottom - dy - 1;

			context.method_25294(xLeft1, yTop, xLeft2, yTop + 1, color);
			context.method_25294(xRight1, yTop, xRight2, yTop + 1, color);
			context.method_25294(xLeft1, yBottom, xLeft2, yBottom + 1, color);
			context.method_25294(xRight1, yBottom, xRight2, yBottom + 1, color);
		}
	}

	public static void drawFilledCircle(class_332 context, int centerX, int centerY, int radius, int color) {
		for (int y = -radius; y <= radius; y++) {
			// The span is a truncated square root, so each row is 2·span + 1 pixels wide.
			int span = (int) Math.sqrt((radius * radius) - (y * y));
			context.method_25294(centerX - span, centerY + y, centerX + span + 1, centerY + y + 1, color);
		}
	}

	public static void drawCircleOutline(class_332 context, int centerX, int centerY, int radius, int color) {
		// Plots 90 single pixels, one every 4 degrees.
		for (int deg = 0; deg < 360; deg += 4) {
			double rad = Math.toRadians(deg);
			int x = centerX + (int) Math.round(Math.cos(rad) * radius);
			int y = centerY + (int) Math.round(Math.sin(rad) * radius);
			context.method_25294(x, y, x + 1, y + 1, color);
		}
	}
}
