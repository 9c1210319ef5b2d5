package dev.bratelor.kohsinvcursor;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.lwjgl.glfw.GLFW;

/** The stand-in game as its start runs it, with a fresh config; each test class gets its own JVM. */
final class Game {
	private static final Path GAME_DIR = Path.of("target", "test-game");
	static final Path CONFIG_FILE = GAME_DIR.resolve("config").resolve("kohs_inv_cursor.json");
	static final class_310 CLIENT = start();

	private Game() {
	}

	private static class_310 start() {
		try {
			Files.deleteIfExists(CONFIG_FILE);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new class_310(GAME_DIR);
	}

	/** Performs the player's actions, each followed by a tick, as the start does. */
	static void act(String... actions) throws IOException {
		for (String action : actions) {
			Main.perform(CLIENT, action);
		}
	}

	/** Closes any screen and sets the live config to on, X 0.25 and Y 0.75; returns that config. */
	static AnchorKoHsConfig closeScreenWithCursorAtQuarterAndThreeQuarters() throws IOException {
		act("esc");
		AnchorKoHsConfig config = AnchorKoHs.getConfig();
		config.inventoryCursorEnabled = true;
		config.inventoryCursorNormX = 0.25D;
		config.inventoryCursorNormY = 0.75D;
		return config;
	}

	/** The GLFW cursor: x, y and whether its mode is normal (1) or not (0). */
	static double[] cursor() {
		double[] x = new double[1];
		double[] y = new double[1];
		long handle = CLIENT.method_22683().method_4490();
		GLFW.glfwGetCursorPos(handle, x, y);
		return new double[] {x[0], y[0], GLFW.glfwGetInputMode(handle, GLFW.GLFW_CURSOR) == GLFW.GLFW_CURSOR_NORMAL ? 1 : 0};
	}
}
