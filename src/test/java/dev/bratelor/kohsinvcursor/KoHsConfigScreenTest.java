package dev.bratelor.kohsinvcursor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.class_437;
import net.minecraft.class_490;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The screen on the 427x240 GUI: its area spans 8..419 by 8..232; the buttons sit at y 210..232. */
class KoHsConfigScreenTest {
	private static final String OPEN_KEY = "key key.kohs_inv_cursor.open_config";
	/**
	 * The three button clicks share y 220, inside the 210..232 button row, and differ only in x.
	 */
	private static final String TOGGLE = "click 20 220";
	private static final String RESET = "click 200 220";
	private static final String SAVE = "click 350 220";

	@BeforeEach
	void closeScreenWithSavedConfig() throws IOException {
		Game.closeScreenWithCursorAtQuarterAndThreeQuarters().save();
	}

	@Test
	void keyOpensTheScreenOnlyWhenNoScreenIsOpen() throws IOException {
		Game.act(OPEN_KEY);
		assertInstanceOf(KoHsConfigScreen.class, Game.CLIENT.field_1755);

		// With the inventory open, pressing the key leaves that inventory as the current screen.
		Game.act("esc", "inventory", OPEN_KEY);
		assertInstanceOf(class_490.class, Game.CLIENT.field_1755);
		Game.act("esc");
		assertNull(Game.CLIENT.field_1755);
	}

	@Test
	void modMenuOpensTheScreenOverItsParentAndClosingReturnsThere() throws IOException {
		Game.act("inventory");
		class_437 parent = Game.CLIENT.field_1755;

		Game.act("modmenu kohs_inv_cursor");
		assertInstanceOf(KoHsConfigScreen.class, Game.CLIENT.field_1755);
		Game.act("esc");
		assertSame(parent, Game.CLIENT.field_1755);
	}

	@Test
	void clickSetsThePositionAndSaveWritesConfigAndFile() throws IOException {
		// Clicking at 213.5, 120 gives 0.5, 0.5 within the 8..419 by 8..232 area: (213.5 - 8) /
		// 411 = 0.5 and (120 - 8) / 224 = 0.5.
		Game.act(OPEN_KEY, "click 213.5 120", SAVE);

		assertNull(Game.CLIENT.field_1755);
		assertEquals(0.5D, AnchorKoHs.getInventoryCursorNormX());
		assertEquals(0.5D, AnchorKoHs.getInventoryCursorNormY());
		assertTrue(Files.readString(Game.CONFIG_FILE).contains("\"inventoryCursorNormX\": 0.5,"));
	}

	@Test
	void dragIsClampedToTheAreaAndEscDiscardsIt() throws IOException {
		String saved = Files.readString(Game.CONFIG_FILE);
		// Dragging to 500, -50 leaves the area to the right and above it, so the point clamps to X
		// 1 and Y 0. Esc discards it, leaving X at the saved 0.25 and the file unchanged.
		Game.act(OPEN_KEY, "click 100 100", "drag 500 -50", "release 500 -50", "esc");
		assertEquals(0.25D, AnchorKoHs.getInventoryCursorNormX());
		assertEquals(saved, Files.readString(Game.CONFIG_FILE));

		Game.act(OPEN_KEY, "click 100 100", "drag 500 -50", "release 500 -50", SAVE);
		assertEquals(1.0D, AnchorKoHs.getInventoryCursorNormX());
		assertEquals(0.0D, AnchorKoHs.getInventoryCursorNormY());
	}

	@Test
	void toggleTurnsTheModOffAndResetRestoresDefaults() throws IOException {
		Game.act(OPEN_KEY, TOGGLE, SAVE);
		assertFalse(AnchorKoHs.isInventoryCursorEnabled());

		Game.act(OPEN_KEY, RESET, SAVE);
		assertTrue(AnchorKoHs.isInventoryCursorEnabled());
		assertEquals(0.5D, AnchorKoHs.getInventoryCursorNormX());
		assertEquals(0.5D, AnchorKoHs.getInventoryCursorNormY());
	}
}
