package dev.bratelor.kohsinvcursor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;

import net.minecraft.class_3675;
import net.minecraft.class_481;
import net.minecraft.class_490;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Through the four mixins as the agent applies them, with a missed injection failing the run. */
class InventoryCursorControllerTest {
	// X 0.25 and Y 0.75 of the 854x480 window; the GLFW cursor sits on whole pixels.
	private static final double[] CONFIGURED = {213, 360, 1};
	private static final double[] CENTRE = {427, 240, 1};

	@BeforeEach
	void closeScreenWithCursorAtQuarterAndThreeQuarters() throws IOException {
		Game.closeScreenWithCursorAtQuarterAndThreeQuarters();
	}

	@Test
	void survivalAndCreativeInventoriesOpenWithTheCursorAtTheConfiguredPoint() throws IOException {
		Game.act("inventory");
		assertArrayEquals(CONFIGURED, Game.cursor());

		Game.act("esc", "creative");
		assertInstanceOf(class_481.class, Game.CLIENT.field_1755);
		assertArrayEquals(CONFIGURED, Game.cursor());
	}

	@Test
	void cursorStaysFreeWhileTheInventoryIsOpen() throws IOException {
		Game.act("inventory", "lock");
		assertInstanceOf(class_490.class, Game.CLIENT.field_1755);
		assertArrayEquals(CONFIGURED, Game.cursor());

		long handle = Game.CLIENT.method_22683().method_4490();
		class_3675.method_15984(handle, GLFW.GLFW_CURSOR_DISABLED, 427, 240);
		assertArrayEquals(CONFIGURED, Game.cursor());

		// A centre event is replaced at once; one 3 pixels off passes the 2-pixel check and the
		// next tick's 6-pixel check moves it back.
		Game.act("move 427 240");
		assertArrayEquals(CONFIGURED, Game.cursor());
		Game.act("move 430 243");
		assertArrayEquals(CONFIGURED, Game.cursor());

		GLFW.glfwSetCursorPos(handle, 427, 240);
		InventoryCursorController.onUnexpectedCenterDetected(Game.CLIENT);
		assertArrayEquals(CONFIGURED, Game.cursor());
	}

	@Test
	void withTheModOffTheInventoryCentresTheCursorAndLockGrabsIt() throws IOException {
		AnchorKoHs.getConfig().inventoryCursorEnabled = false;

		Game.act("inventory");
		assertArrayEquals(CENTRE, Game.cursor());
		InventoryCursorController.onUnexpectedCenterDetected(Game.CLIENT);
		assertArrayEquals(CENTRE, Game.cursor());

		Game.act("lock");
		assertNull(Game.CLIENT.field_1755);
		assertArrayEquals(new double[] {427, 240, 0}, Game.cursor());
	}
}
