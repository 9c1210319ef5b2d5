/*
 * Holds a fixed string and a style that styled replaces.
 */
package net.minecraft;

import java.util.function.UnaryOperator;

/** Stand-in for Minecraft's MutableText. */
public class class_5250 implements class_2561 {
	private final String string;
	private class_2583 style = new class_2583(null);

	class_5250(String string) {
		this.string = string;
	}

	/** styled */
	public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
		style = styleUpdater.apply(style);
		return this;
	}

	@Override
	public String getString() {
		return string;
	}

	@Override
	public class_2583 getStyle() {
		return style;
	}
}
