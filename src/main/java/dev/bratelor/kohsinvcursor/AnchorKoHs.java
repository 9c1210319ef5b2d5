/*
 * Holds the mod's single shared config and exposes its inventory cursor settings through static
 * getters. onInitialize loads the config and logs it, and getConfig loads it on first use if a
 * getter runs earlier.
 */
package dev.bratelor.kohsinvcursor;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AnchorKoHs implements ModInitializer {
	public static final String MOD_ID = "kohs_inv_cursor";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	private static AnchorKoHsConfig config;

	@Override
	public void onInitialize() {
		config = AnchorKoHsConfig.load();
		LOGGER.info("[{}] Config loaded: cursorEnabled={}, cursorX={}, cursorY={}", MOD_ID, config.inventoryCursorEnabled, config.inventoryCursorNormX, config.inventoryCursorNormY);
	}

	/**
	 * Lazy fallback, so a caller that reaches a getter before onInitialize still gets a loaded
	 * config rather than null.
	 */
	public static AnchorKoHsConfig getConfig() {
		if (config == null) {
			config = AnchorKoHsConfig.load();
		}
		return config;
	}

	public static boolean isInventoryCursorEnabled() {
		return getConfig().inventoryCursorEnabled;
	}

	public static double getInventoryCursorNormX() {
		return getConfig().inventoryCursorNormX;
	}

	public static double getInventoryCursorNormY() {
		return getConfig().inventoryCursorNormY;
	}
}
