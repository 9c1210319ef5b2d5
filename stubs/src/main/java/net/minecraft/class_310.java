package net.minecraft;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's MinecraftClient: a real GLFW window, the mouse, a player in a world, the
 * current screen and a tick that fires Fabric's END_CLIENT_TICK. Starting it runs the mods' main
 * and client entrypoints, as Fabric Loader does.
 */
public class class_310 {
	private static class_310 instance;

	public class_437 field_1755;
	public final class_312 field_1729;
	public final class_327 field_1772 = new class_327();
	public class_746 field_1724;
	private final class_1041 window;

	public class_310(Path gameDir) {
		instance = this;
		FabricLoader.getInstance().setGameDir(gameDir);
		window = new class_1041(854, 480);
		field_1729 = new class_312(this);
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		// Joins a world: a player, no screen, the cursor locked.
		field_1724 = new class_746();
		field_1729.method_1612();
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	/** setScreen: the screen becomes current first; a screen then unlocks the mouse and is initialised, null locks it. */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			field_1729.method_1610();
			screen.method_25423(this, window.method_4486(), window.method_4502());
		} else {
			field_1729.method_1612();
		}
	}

	public void tick() {
		GLFW.glfwPollEvents();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
