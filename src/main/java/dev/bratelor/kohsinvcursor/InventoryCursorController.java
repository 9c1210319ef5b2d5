/*
 * Moves the mouse cursor to a configured fraction of the window whenever a class_490 or class_481
 * screen is shown. onScreenSetRequested sets pendingUnlockPlacement so that the later centering
 * and unlock checks treat a requested inventory as present. onCursorUnlocked or onScreenOpened
 * then clears the flag and snaps the cursor. onClientTick backs this up each tick: it snaps when
 * an inventory first appears and moves the cursor back to the target if it lands on the window
 * centre.
 */
package dev.bratelor.kohsinvcursor;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_481;
import net.minecraft.class_490;

import org.lwjgl.glfw.GLFW;

public final class InventoryCursorController {
	/**
	 * Turned on with -Dkohs.inv_cursor.trace=true and read once, when the class loads.
	 */
	private static final boolean TRACE = Boolean.parseBoolean(System.getProperty("kohs.inv_cursor.trace", "false"));
	/**
	 * Allowed distance from the centre, per axis, within which the cursor or the target counts as
	 * centred.
	 */
	private static final double CENTER_TOLERANCE_PIXELS = 6.0D;

	/**
	 * Set when an inventory screen is requested. Cleared once the cursor has been placed for it,
	 * or whenever the feature is off.
	 */
	private static boolean pendingUnlockPlacement;
	private static boolean wasInventoryScreenOpen;

	private InventoryCursorController() {
	}

	public static void onScreenSetRequested(class_437 screen) {
		pendingUnlockPlacement = AnchorKoHs.isInventoryCursorEnabled() && isTargetInventoryScreen(screen);
		if (TRACE) {
			AnchorKoHs.LOGGER.info("[{}][trace] setScreen requested: target={}, pendingUnlockPlacement={}", AnchorKoHs.MOD_ID, screenName(screen), pendingUnlockPlacement);
		}
	}

	public static boolean shouldBypassVanillaCentering(class_310 client) {
		if (!AnchorKoHs.isInventoryCursorEnabled()) {
			return false;
		}

		class_437 current = client == null ? null : client.field_1755;
		// The pending flag lets this return true even while field_1755 still holds a different
		// screen.
		boolean shouldBypass = pendingUnlockPlacement || isTargetInventoryScreen(current);
		if (TRACE) {
			AnchorKoHs.LOGGER.info("[{}][trace] shouldBypassVanillaCentering: current={}, pending={}, shouldBypass={}", AnchorKoHs.MOD_ID, screenName(current), pendingUnlockPlacement, shouldBypass);
		}
		return shouldBypass;
	}

	public static boolean shouldKeepCursorUnlocked(class_310 client) {
		if (!AnchorKoHs.isInventoryCursorEnabled()) {
			return false;
		}
		return isInventoryScreenOpen(client);
	}

	public static boolean isInventoryScreenOpen(class_310 client) {
		class_437 current = client == null ? null : client.field_1755;
		return isTargetInventoryScreen(current);
	}

	public static void onCursorUnlocked(class_310 client) {
		if (!AnchorKoHs.isInventoryCursorEnabled()) {
			pendingUnlockPlacement = false;
			return;
		}

		class_437 current = client == null ? null : client.field_1755;
		boolean shouldApply = pendingUnlockPlacement || isTargetInventoryScreen(current);
		if (TRACE) {
			AnchorKoHs.LOGGER.info("[{}][trace] unlockCursor: current={}, pending={}, shouldApply={}", AnchorKoHs.MOD_ID, screenName(current), pendingUnlockPlacement, shouldApply);
		}

		if (!shouldApply) {
			return;
		}

		pendingUnlockPlacement = false;
		snapToConfiguredCursor(client);
	}

	public static void onScreenOpened(class_310 client, class_437 screen) {
		if (!isTargetInventoryScreen(screen)) {
			return;
		}

		if (!AnchorKoHs.isInventoryCursorEnabled()) {
			pendingUnlockPlacement = false;
			return;
		}

		pendingUnlockPlacement = false;
		if (TRACE) {
			AnchorKoHs.LOGGER.info("[{}][trace] inventory screen init: screen={}, x={}, y={}", AnchorKoHs.MOD_ID, screenName(screen), AnchorKoHs.getInventoryCursorNormX(), AnchorKoHs.getInventoryCursorNormY());
		}

		snapToConfiguredCursor(client);
	}

	public static void onClientTick(class_310 client) {
		if (client == null || !AnchorKoHs.isInventoryCursorEnabled()) {
			wasInventoryScreenOpen = false;
			return;
		}

		boolean inventoryOpen = isInventoryScreenOpen(client);
		// Snapping only when the screen goes from closed to open leaves the player free to move
		// the cursor while the inventory stays open.
		if (inventoryOpen && !wasInventoryScreenOpen) {
			snapToConfiguredCursor(client);
		}
		wasInventoryScreenOpen = inventoryOpen;
		if (!inventoryOpen) {
			return;
		}

		// A cursor within 6 units of the centre is moved back, unless the target itself is the
		// centre. Example: a 1920x1080 window with fractions 0.25 and 0.5 gives a target of (480,
		// 540) against a centre of (960, 540). A cursor at (962, 539) is within tolerance, so it
		// is moved to (480, 540).
		if (isCursorAtCenter(client) && !isConfiguredTargetAtCenter(client)) {
			applyConfiguredCursor(client);
		}
	}

	public static void onUnexpectedCenterDetected(class_310 client) {
		if (client == null || !AnchorKoHs.isInventoryCursorEnabled() || !isInventoryScreenOpen(client)) {
			return;
		}

		// The move is skipped when the target equals the centre, since a centred cursor is then
		// already in place.
		if (!isConfiguredTargetAtCenter(client)) {
			applyConfiguredCursor(client);
		}
	}

	public static void snapToConfiguredCursor(class_310 client) {
		if (client == null) {
			return;
		}
		applyConfiguredCursor(client);
	}

	private static boolean isTargetInventoryScreen(class_437 screen) {
		return screen instanceof class_490 || screen instanceof class_481;
	}

	private static void applyConfiguredCursor(class_310 client) {
		if (client == null || client.method_22683() == null) {
			return;
		}

		// The position goes to glfwSetCursorPos using the handle returned by method_4490.
		long handle = client.method_22683().method_4490();
		double x = getConfiguredCursorPixelX(client);
		double y = getConfiguredCursorPixelY(client);
		if (TRACE) {
			AnchorKoHs.LOGGER.info("[{}][trace] applyConfiguredCursor: px={}, py={}, window={}x{}", AnchorKoHs.MOD_ID, Math.round(x), Math.round(y), client.method_22683().method_4480(), client.method_22683().method_4507());
		}
		GLFW.glfwSetCursorPos(handle, x, y);
	}

	private static boolean isCursorAtCenter(class_310 client) {
		if (client == null || client.method_22683() == null || client.field_1729 == null) {
			return false;
		}

		double centerX = client.method_22683().method_4480() * 0.5D;
		double centerY = client.method_22683().method_4507() * 0.5D;
		return Math.abs(client.field_1729.method_1603() - centerX) <= CENTER_TOLERANCE_PIXELS && Math.abs(client.field_1729.method_1604() - centerY) <= CENTER_TOLERANCE_PIXELS;
	}

	private static boolean isConfiguredTargetAtCenter(class_310 client) {
		if (client == null || client.method_22683() == null) {
			return false;
		}

		double centerX = client.method_22683().method_4480() * 0.5D;
		double centerY = client.method_22683().method_4507() * 0.5D;
		double targetX = getConfiguredCursorPixelX(client);
		double targetY = getConfiguredCursorPixelY(client);

		return Math.abs(targetX - centerX) <= CENTER_TOLERANCE_PIXELS && Math.abs(targetY - centerY) <= CENTER_TOLERANCE_PIXELS;
	}

	public static double getConfiguredCursorPixelX(class_310 client) {
		if (client == null || client.method_22683() == null) {
			return 0.0D;
		}
		// The fraction is clamped to 0..1 again before being multiplied by method_4480. A null
		// client or window gives 0.
		return AnchorKoHsConfig.clamp(AnchorKoHs.getInventoryCursorNormX(), 0.0D, 1.0D) * client.method_22683().method_4480();
	}

	public static double getConfiguredCursorPixelY(class_310 client) {
		if (client == null || client.method_22683() == null) {
			return 0.0D;
		}
		return AnchorKoHsConfig.clamp(AnchorKoHs.getInventoryCursorNormY(), 0.0D, 1.0D) * client.method_22683().method_4507();
	}

	private static String screenName(class_437 screen) {
		return screen == null ? "null" : screen.getClass().getName();
	}
}
