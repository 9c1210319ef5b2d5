package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.function.Function;

/**
 * Stand-in for Minecraft's DrawContext: paints into an image of the GUI-scaled size with Java2D, so a
 * screen can be saved as PNG. Textures are not here, so a texture is drawn as a plain grey box.
 */
public class class_332 {
	public final BufferedImage image;
	private final Graphics2D graphics;

	public class_332(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
	}

	/** fill */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	/** fillGradient: vertical, from the top colour to the bottom colour. */
	public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
		graphics.setPaint(new GradientPaint(0, y1, new Color(colorTop, true), 0, y2, new Color(colorBottom, true)));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	/** drawTextWithShadow: returns the x after the text. The style's colour wins over the given one. */
	public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		Integer styleColor = text.getStyle().color;
		graphics.setFont(textRenderer.font);
		graphics.setColor(new Color(styleColor == null ? color : 0xFF000000 | styleColor, true));
		graphics.drawString(text.getString(), x, y + graphics.getFontMetrics().getAscent());
		return x + graphics.getFontMetrics().stringWidth(text.getString());
	}

	/** drawCenteredTextWithShadow */
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		int width = graphics.getFontMetrics(textRenderer.font).stringWidth(text.getString());
		method_27535(textRenderer, text, centerX - width / 2, y, color);
	}

	/** drawTexture(layers, texture, x, y, u, v, width, height, textureWidth, textureHeight) */
	public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		method_25294(x, y, x + width, y + height, 0xFFC6C6C6);
	}
}
