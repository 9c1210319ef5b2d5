/*
 * Checks where the config screen draws its inventory box on the 427x240 GUI. Until an inventory
 * has been shown, the box is a centred fallback whose captured flag is false. After the creative
 * inventory has been opened, the screen uses that inventory's box, and resolve rescales it to the
 * size it is asked for.
 */
package dev.bratelor.kohsinvcursor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class InventoryLayoutReferenceTest {
	private static final int TEXTURE_GREY = 0xFFC6C6C6;
	private static final int FIGURE = 0xFF000000;

	private static void assertDrawnAt(InventoryLayoutReference.Bounds bounds) {
		class_332 context = new class_332(427, 240);
		Game.CLIENT.field_1755.method_25394(context, 0, 0, 0.0F);
		// The area's panel at (8, 8) is rounded, so its corner pixel shows the background beside it.
		assertEquals(context.image.getRGB(7, 8), context.image.getRGB(8, 8));
		assertEquals(TEXTURE_GREY, context.image.getRGB(bounds.left() + 1, bounds.top() + 1));
		assertEquals(TEXTURE_GREY, context.image.getRGB(bounds.right() - 2, bounds.bottom() - 2));
		// A black pixel 30 right of and 20 below the box's corner shows that a figure is drawn
		// inside the box and not only its grey background.
		assertEquals(FIGURE, context.image.getRGB(bounds.left() + 30, bounds.top() + 20));
	}

	@Test
	void configScreenDrawsTheCentredBoxUntilAnInventoryIsCapturedThenTheCapturedBoxRescaled() throws IOException {
		Game.act("key key.kohs_inv_cursor.open_config");
		InventoryLayoutReference.Bounds fallback = InventoryLayoutReference.resolve(427, 240);
		assertEquals(new InventoryLayoutReference.Bounds(125, 37, 301, 203, false), fallback);
		assertDrawnAt(fallback);

		// The creative box is 195x136, centred at (116, 52).
		Game.act("esc", "creative", "esc", "key key.kohs_inv_cursor.open_config");
		InventoryLayoutReference.Bounds captured = InventoryLayoutReference.resolve(427, 240);
		assertEquals(new InventoryLayoutReference.Bounds(116, 52, 311, 188, true), captured);
		assertDrawnAt(captured);
		// Doubling the size to 854x480 doubles every bound, so 116, 52, 311, 188 become 232, 104,
		// 622, 376, and the box stays marked as captured.
		assertEquals(new InventoryLayoutReference.Bounds(232, 104, 622, 376, true), InventoryLayoutReference.resolve(854, 480));
	}
}
