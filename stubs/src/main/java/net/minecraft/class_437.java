/*
 * Holds a screen's client, size and buttons; clicks go to the first button that takes them.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen: its size, its buttons, drawing and mouse events handed to them. */
public abstract class class_437 {
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	private final List<class_4185> children = new ArrayList<>();

	/**
	 * The title is ignored here, while Screen keeps it.
	 */
	protected class_437(class_2561 title) {
	}

	/** init(client, width, height) */
	public final void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_4185 child : children) {
			child.method_25394(context, mouseX, mouseY, delta);
		}
	}

	/** close */
	public void method_25419() {
		field_22787.method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_4185 child : children) {
			if (child.method_25402(mouseX, mouseY, button)) {
				return true;
			}
		}
		return false;
	}

	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		return false;
	}

	public boolean method_25406(double mouseX, double mouseY, int button) {
		return false;
	}

	/** applyBlur: there is no renderer to blur. */
	protected void method_57734() {
	}

	protected <T extends class_4185> T method_37063(T child) {
		children.add(child);
		return child;
	}
}
