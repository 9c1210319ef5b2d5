/*
 * Imitates a button: drawing a visible button records whether the mouse is over it, and a left
 * click inside an active, visible button runs its press action.
 */
package net.minecraft;

/** Stand-in for Minecraft's ButtonWidget (with what it has from ClickableWidget). */
public abstract class class_4185 {
	public static final class_7841 field_40754 = new class_7841() {
	};

	public boolean field_22763 = true;
	public boolean field_22764 = true;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private class_2561 message;
	private final class_4241 onPress;
	private boolean hovered;

	/**
	 * The narration supplier is dropped here, while ButtonWidget keeps it.
	 */
	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
		this.onPress = onPress;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		if (field_22764) {
			hovered = isMouseOver(mouseX, mouseY);
			method_48579(context, mouseX, mouseY, delta);
		}
	}

	protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

	/** mouseClicked: a left click on an active, visible button presses it. */
	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (field_22763 && field_22764 && button == 0 && isMouseOver(mouseX, mouseY)) {
			onPress.method_25306(this);
			return true;
		}
		return false;
	}

	private boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public boolean method_49606() {
		return hovered;
	}

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	public int method_55442() {
		return x + width;
	}

	public int method_55443() {
		return y + height;
	}

	public int method_25368() {
		return width;
	}

	public int method_25364() {
		return height;
	}

	public class_2561 method_25369() {
		return message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	/** Stand-in for ButtonWidget.NarrationSupplier; nothing narrates here. */
	public interface class_7841 {
	}

	/** Stand-in for ButtonWidget.PressAction. */
	public interface class_4241 {
		void method_25306(class_4185 button);
	}
}
