package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's InputUtil. */
public class class_3675 {
	/** setCursorParameters: moves the GLFW cursor, then sets its input mode. */
	public static void method_15984(long handle, int inputModeValue, double x, double y) {
		GLFW.glfwSetCursorPos(handle, x, y);
		GLFW.glfwSetInputMode(handle, GLFW.GLFW_CURSOR, inputModeValue);
	}

	/** Stand-in for InputUtil.Type. */
	public enum class_307 {
		field_1668
	}
}
