/*
 * Checks how the mod's start loads its JSON config. Each test writes or deletes the config file,
 * runs AnchorKoHs.onInitialize again, and then checks both the live getters and the file that
 * start wrote back. The cases cover a missing file, an older enabled key, an out-of-range
 * coordinate and malformed JSON.
 */
package dev.bratelor.kohsinvcursor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class AnchorKoHsConfigTest {
	/** Loads the config as the start does, from the given file content (null: no file). */
	private static JsonObject loadFrom(String content) throws IOException {
		if (content == null) {
			Files.deleteIfExists(Game.CONFIG_FILE);
		} else {
			Files.writeString(Game.CONFIG_FILE, content);
		}
		new AnchorKoHs().onInitialize();
		// The file is parsed only after the start has run, so a malformed input passes this parse
		// only if the start rewrote it.
		return JsonParser.parseString(Files.readString(Game.CONFIG_FILE)).getAsJsonObject();
	}

	private static void assertDefaults(JsonObject file) {
		assertTrue(AnchorKoHs.isInventoryCursorEnabled());
		assertEquals(0.5D, AnchorKoHs.getInventoryCursorNormX());
		assertEquals(0.5D, AnchorKoHs.getInventoryCursorNormY());
		assertTrue(file.get("inventoryCursorEnabled").getAsBoolean());
		assertEquals(0.5D, file.get("inventoryCursorNormX").getAsDouble());
	}

	@Test
	void missingFileIsCreatedWithDefaults() throws IOException {
		assertDefaults(loadFrom(null));
	}

	@Test
	void olderEnabledKeyIsReadAndCoordinatesAreClampedThenBothKeysWritten() throws IOException {
		JsonObject file = loadFrom("{\"inventoryCursorCustomEnabled\": false, \"inventoryCursorNormX\": 1.7}");

		assertFalse(AnchorKoHs.isInventoryCursorEnabled());
		assertEquals(1.0D, AnchorKoHs.getInventoryCursorNormX());
		assertEquals(0.5D, AnchorKoHs.getInventoryCursorNormY());
		assertFalse(file.get("inventoryCursorEnabled").getAsBoolean());
		assertFalse(file.get("inventoryCursorCustomEnabled").getAsBoolean());
		assertEquals(1.0D, file.get("inventoryCursorNormX").getAsDouble());
	}

	@Test
	void newerEnabledKeyWinsOverTheOlderOne() throws IOException {
		loadFrom("{\"inventoryCursorEnabled\": true, \"inventoryCursorCustomEnabled\": false}");

		assertTrue(AnchorKoHs.isInventoryCursorEnabled());
	}

	@Test
	void malformedFileGivesDefaultsAndIsOverwritten() throws IOException {
		assertDefaults(loadFrom("{ not json"));
	}
}
