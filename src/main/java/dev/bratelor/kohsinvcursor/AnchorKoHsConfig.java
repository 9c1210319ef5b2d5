/*
 * Keeps three settings in a pretty-printed JSON file in the loader's config directory. load starts
 * from the defaults and overlays whichever keys RawConfig finds, clamping the normalized
 * coordinates to 0..1. It then writes the result back through save and toRaw, so after a
 * successful write the file matches the values in use.
 */
package dev.bratelor.kohsinvcursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class AnchorKoHsConfig {
	private static final String FILE_NAME = AnchorKoHs.MOD_ID + ".json";
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

	public boolean inventoryCursorEnabled = true;
	public double inventoryCursorNormX = 0.5D;
	public double inventoryCursorNormY = 0.5D;

	/**
	 * A missing file is created holding the defaults. A file that fails to parse is logged and
	 * then overwritten with the defaults by the final save.
	 */
	public static AnchorKoHsConfig load() {
		AnchorKoHsConfig config = new AnchorKoHsConfig();
		Path path = getPath();
		if (!Files.exists(path)) {
			config.save();
			return config;
		}

		try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
			// Gson leaves absent keys null in RawConfig. A null result, such as from an empty
			// file, keeps every default.
			RawConfig raw = GSON.fromJson(reader, RawConfig.class);
			if (raw != null) {
				config.applyRaw(raw);
			}
		} catch (Exception e) {
			AnchorKoHs.LOGGER.error("[{}] Failed to read config '{}': {}", AnchorKoHs.MOD_ID, path, e.toString());
		}

		config.save();
		return config;
	}

	public void save() {
		Path path = getPath();
		try {
			Files.createDirectories(path.getParent());
			try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
				GSON.toJson(toRaw(), writer);
			}
		} catch (IOException e) {
			AnchorKoHs.LOGGER.error("[{}] Failed to write config '{}': {}", AnchorKoHs.MOD_ID, path, e.toString());
		}
	}

	private static Path getPath() {
		return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
	}

	static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	private void applyRaw(RawConfig raw) {
		// inventoryCursorEnabled wins; the alternate key inventoryCursorCustomEnabled is read only
		// when the first is absent.
		if (raw.inventoryCursorEnabled != null) {
			inventoryCursorEnabled = raw.inventoryCursorEnabled;
		} else if (raw.inventoryCursorCustomEnabled != null) {
			inventoryCursorEnabled = raw.inventoryCursorCustomEnabled;
		}

		if (raw.inventoryCursorNormX != null) {
			// Out-of-range values are clamped, not rejected: 1.4 becomes 1.0 and -0.2 becomes 0.0.
			inventoryCursorNormX = clamp(raw.inventoryCursorNormX, 0.0D, 1.0D);
		}
		if (raw.inventoryCursorNormY != null) {
			inventoryCursorNormY = clamp(raw.inventoryCursorNormY, 0.0D, 1.0D);
		}
	}

	private RawConfig toRaw() {
		RawConfig raw = new RawConfig();
		raw.inventoryCursorEnabled = inventoryCursorEnabled;
		// Both keys get the same value, so reading either one gives back the same setting.
		raw.inventoryCursorCustomEnabled = inventoryCursorEnabled;
		raw.inventoryCursorNormX = inventoryCursorNormX;
		raw.inventoryCursorNormY = inventoryCursorNormY;
		return raw;
	}

	public void copyFrom(AnchorKoHsConfig other) {
		this.inventoryCursorEnabled = other.inventoryCursorEnabled;
		this.inventoryCursorNormX = clamp(other.inventoryCursorNormX, 0.0D, 1.0D);
		this.inventoryCursorNormY = clamp(other.inventoryCursorNormY, 0.0D, 1.0D);
	}

	private static final class RawConfig {
		private Boolean inventoryCursorEnabled;
		private Boolean inventoryCursorCustomEnabled;
		private Double inventoryCursorNormX;
		private Double inventoryCursorNormY;
	}
}
