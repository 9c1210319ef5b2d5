package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

/** Stand-in for Minecraft's Window: a real GLFW window with no client API, and its GUI-scaled size. */
public class class_1041 {
	private final long handle;
	private final int width;
	private final int height;
	private final int scaleFactor;

	public class_1041(int width, int height) {
		GLFWErrorCallback.createPrint(System.err).set();
		if (!GLFW.glfwInit()) {
			throw new IllegalStateException("GLFW could not start (no display?)");
		}
		GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
		this.handle = GLFW.glfwCreateWindow(width, height, "Minecraft", 0L, 0L);
		this.width = width;
		this.height = height;
		// Minecraft's automatic GUI scale: the largest that keeps the scaled size at least 320x240.
		int scale = 1;
		while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
			scale++;
		}
		this.scaleFactor = scale;
	}

	public long method_4490() {
		return handle;
	}

	public int method_4480() {
		return width;
	}

	public int method_4507() {
		return height;
	}

	public int method_4486() {
		return (width + scaleFactor - 1) / scaleFactor;
	}

	public int method_4502() {
		return (height + scaleFactor - 1) / scaleFactor;
	}
}
