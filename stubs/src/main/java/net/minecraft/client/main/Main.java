/*
 * Builds the client, then reads actions from standard input, one per line, until input ends or a
 * line reads quit. Each action is followed by one tick, and any answer it gives is printed.
 */
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;

import javax.imageio.ImageIO;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_481;
import net.minecraft.class_490;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's start: starts the client in a world (game directory from --gameDir) and
 * reads the player's actions as typed lines, one tick after each.
 */
public final class Main {
	private Main() {
	}

	public static void main(String[] args) throws IOException {
		// Unlike Minecraft's Main, this reads no other options: any arguments other than exactly
		// --gameDir and a path fall back to the current directory.
		class_310 client = new class_310(Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : "."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			String answer = perform(client, line);
			if (answer != null) {
				System.out.println(answer);
			}
		}
		GLFW.glfwTerminate();
	}

	/** Performs one action, then a tick; returns what the action prints, or null. */
	public static String perform(class_310 client, String line) throws IOException {
		String[] words = line.trim().split("\\s+");
		class_437 screen = client.field_1755;
		long handle = client.method_22683().method_4490();
		double x = words.length > 2 ? Double.parseDouble(words[1]) : 0;
		double y = words.length > 2 ? Double.parseDouble(words[2]) : 0;
		String answer = null;
		switch (words[0]) {
			case "" -> {
			}
			case "inventory" -> client.method_1507(new class_490());
			case "creative" -> client.method_1507(new class_481());
			case "key" -> answer = class_304.press(words[1]) ? null : "no key binding " + words[1];
			case "modmenu" -> {
				for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class, words[1])) {
					client.method_1507(api.getModConfigScreenFactory().create(screen));
				}
			}
			case "click", "drag", "release" -> {
				if (screen == null) {
					answer = "no screen to " + words[0];
				} else if (words[0].equals("click")) {
					screen.method_25402(x, y, 0);
				} else if (words[0].equals("drag")) {
					screen.method_25403(x, y, 0, 0, 0);
				} else {
					screen.method_25406(x, y, 0);
				}
			}
			case "move" -> {
				GLFW.glfwSetCursorPos(handle, x, y);
				client.field_1729.method_1600(handle, x, y);
			}
			case "lock" -> client.field_1729.method_1612();
			case "esc" -> {
				if (screen != null) {
					screen.method_25419();
				}
			}
			case "tick" -> {
				// N ticks in all, with the one that follows every action.
				for (int i = 1; words.length > 1 && i < Integer.parseInt(words[1]); i++) {
					client.tick();
				}
			}
			case "cursor" -> {
				double[] cursorX = new double[1];
				double[] cursorY = new double[1];
				GLFW.glfwGetCursorPos(handle, cursorX, cursorY);
				boolean normal = GLFW.glfwGetInputMode(handle, GLFW.GLFW_CURSOR) == GLFW.GLFW_CURSOR_NORMAL;
				answer = String.format(Locale.ROOT, "cursor %.1f %.1f %s | mouse %.1f %.1f | screen %s", cursorX[0], cursorY[0], normal ? "normal" : "disabled",
						client.field_1729.method_1603(), client.field_1729.method_1604(), screen == null ? "none" : screen.getClass().getSimpleName());
			}
			case "screenshot" -> {
				class_332 context = new class_332(client.method_22683().method_4486(), client.method_22683().method_4502());
				if (screen != null) {
					double scale = client.method_22683().method_4486() / (double) client.method_22683().method_4480();
					screen.method_25394(context, (int) (client.field_1729.method_1603() * scale), (int) (client.field_1729.method_1604() * scale), 0.0F);
				}
				ImageIO.write(context.image, "png", new File(words[1]));
			}
			default -> answer = "unknown action: " + line;
		}
		client.tick();
		return answer;
	}
}
