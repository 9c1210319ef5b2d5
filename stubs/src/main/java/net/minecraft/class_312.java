package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's Mouse: its position in window pixels, and the cursor lock as vanilla does it. */
public class class_312 {
	private final class_310 field_1779;
	private double field_1795;
	private double field_1794;
	private boolean cursorLocked;

	public class_312(class_310 client) {
		this.field_1779 = client;
	}

	public double method_1603() {
		return field_1795;
	}

	public double method_1604() {
		return field_1794;
	}

	/** onCursorPos: the cursor event of a window. */
	public void method_1600(long window, double x, double y) {
		if (window == field_1779.method_22683().method_4490()) {
			field_1795 = x;
			field_1794 = y;
		}
	}

	/** unlockCursor */
	public void method_1610() {
		if (cursorLocked) {
			cursorLocked = false;
			centre();
			class_3675.method_15984(field_1779.method_22683().method_4490(), GLFW.GLFW_CURSOR_NORMAL, field_1795, field_1794);
		}
	}

	/** lockCursor: grabs the cursor and, as vanilla does, closes the screen. */
	public void method_1612() {
		if (!cursorLocked) {
			cursorLocked = true;
			centre();
			class_3675.method_15984(field_1779.method_22683().method_4490(), GLFW.GLFW_CURSOR_DISABLED, field_1795, field_1794);
			field_1779.method_1507(null);
		}
	}

	private void centre() {
		field_1795 = field_1779.method_22683().method_4480() / 2.0D;
		field_1794 = field_1779.method_22683().method_4507() / 2.0D;
	}
}
