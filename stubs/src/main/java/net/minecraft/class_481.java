package net.minecraft;

/** Stand-in for Minecraft's CreativeInventoryScreen, with its 195x136 box. */
public class class_481 extends class_465 {
	public class_481() {
		super(class_2561.method_43470("Creative Inventory"));
		field_2792 = 195;
		field_2779 = 136;
	}
}
