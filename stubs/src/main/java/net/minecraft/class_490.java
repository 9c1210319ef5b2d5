package net.minecraft;

/** Stand-in for Minecraft's survival InventoryScreen. */
public class class_490 extends class_465 {
	public class_490() {
		super(class_2561.method_43470("Inventory"));
	}

	/** drawEntity: with no renderer, a plain box stands for the figure. */
	public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX, float mouseY, class_1309 entity) {
		context.method_25294(x1, y1, x2, y2, 0xFF000000);
	}
}
