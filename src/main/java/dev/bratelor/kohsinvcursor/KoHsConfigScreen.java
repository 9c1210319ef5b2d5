/*
 * Lets the user pick a cursor position as a normalized point by clicking or dragging inside a
 * panel that fills the window, and switch the mod on or off. The constructor copies the live
 * config from AnchorKoHs.getConfig() into `working`. The toggle, Reset and mouse handlers change
 * only `working`. Only Save copies it back into the live config object, calls save() on it, and
 * returns to the parent screen. Each frame, the render method reads `working` to place the marker
 * and the coordinate text over a grid and an inventory texture. The selection bounds are set in
 * method_25426, and the hit testing, normalization and drawing code all read them.
 */
package dev.bratelor.kohsinvcursor;

import java.util.Locale;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_490;

public final class KoHsConfigScreen extends class_437 {
	/**
	 * Inset in pixels from each window edge, used for both the selection panel and the button row.
	 */
	private static final int SCREEN_MARGIN = 8;
	private static final class_2960 INVENTORY_TEXTURE = class_2960.method_60656("textures/gui/container/inventory.png");

	/**
	 * Screen that method_25419 switches back to; it is reached both after Save and when the screen
	 * is closed without saving.
	 */
	private final class_437 parent;
	private final AnchorKoHsConfig working;
	/**
	 * Fresh instance that Reset copies from, so Reset restores every copied field to its initial
	 * value and not only the position.
	 */
	private final AnchorKoHsConfig defaults;

	/**
	 * Selection bounds in screen pixels, recomputed from the window size on each method_25426
	 * call; for a 427×240 window they are 8..419 horizontally and 8..232 vertically.
	 */
	private int selectionLeft;
	private int selectionRight;
	private int selectionTop;
	private int selectionBottom;

	private KoHsButtonWidget resetButton;
	private KoHsButtonWidget saveButton;
	private KoHsButtonWidget toggleButton;
	/**
	 * Set only by a left press that lands inside the selection and is not taken by a widget;
	 * cleared on any left release.
	 */
	private boolean draggingSelection;

	public static class_437 create(class_437 parent) {
		return new KoHsConfigScreen(parent);
	}

	private KoHsConfigScreen(class_437 parent) {
		super(class_2561.method_43470("KoHs Inv Cursor Position"));
		this.parent = parent;
		this.defaults = new AnchorKoHsConfig();
		this.working = new AnchorKoHsConfig();
		// Edits go to this copy, so closing without Save leaves the live config untouched.
		this.working.copyFrom(AnchorKoHs.getConfig());
	}

	@Override
	protected void method_25426() {
		selectionLeft = SCREEN_MARGIN;
		selectionRight = this.field_22789 - SCREEN_MARGIN;
		selectionTop = SCREEN_MARGIN;
		selectionBottom = this.field_22790 - SCREEN_MARGIN;

		int buttonWidth = 124;
		int buttonGap = 10;
		int toggleWidth = 148;
		// The buttons are 22 px tall and sit on the bottom margin, so with a height of 240 they
		// start at y = 210, inside the selection area.
		int buttonY = this.field_22790 - SCREEN_MARGIN - 22;
		// Save is right-aligned and Reset sits 10 px to its left; with a width of 427, saveX = 295
		// and resetX = 161, and Math.max stops both at the left margin on narrow windows.
		int saveX = Math.max(SCREEN_MARGIN, this.field_22789 - SCREEN_MARGIN - buttonWidth);
		int resetX = Math.max(SCREEN_MARGIN, saveX - buttonGap - buttonWidth);
		int toggleX = SCREEN_MARGIN;

		toggleButton = this.method_37063(new KoHsButtonWidget(
			toggleX, buttonY,
			toggleWidth, 22,
			getToggleLabel(),
			button -> {
				// The button label is fixed when the widget is built, so it must be refreshed
				// after each flip.
				working.inventoryCursorEnabled = !working.inventoryCursorEnabled;
				refreshToggleLabel();
			},
			KoHsButtonWidget.Variant.SECONDARY
		));

		resetButton = this.method_37063(new KoHsButtonWidget(
			resetX, buttonY,
			buttonWidth, 22,
			class_2561.method_43470("Reset"),
			button -> {
				// Resets the working copy only; nothing is saved until Save is pressed.
				working.copyFrom(defaults);
				refreshToggleLabel();
			},
			KoHsButtonWidget.Variant.DANGER
		));

		saveButton = this.method_37063(new KoHsButtonWidget(
			saveX, buttonY,
			buttonWidth, 22,
			class_2561.method_43470("Save"),
			button -> this.saveAndClose(),
			KoHsButtonWidget.Variant.PRIMARY
		));
	}

	private void saveAndClose() {
		AnchorKoHsConfig liveConfig = AnchorKoHs.getConfig();
		// The live config object is updated in place and then saved, so the same instance the
		// constructor copied from now holds the edited values.
		liveConfig.copyFrom(working);
		liveConfig.save();
		this.method_25419();
	}

	private class_2561 getToggleLabel() {
		return class_2561.method_43470(working.inventoryCursorEnabled ? "Mod: ON" : "Mod: OFF");
	}

	private void refreshToggleLabel() {
		// toggleButton is null until method_25426 has run.
		if (toggleButton != null) {
			toggleButton.method_25355(getToggleLabel());
		}
	}

	private boolean isInsideSelection(double mouseX, double mouseY) {
		// The bounds are inclusive, so a click exactly on the panel edge still counts.
		return mouseX >= selectionLeft && mouseX <= selectionRight && mouseY >= selectionTop && mouseY <= selectionBottom;
	}

	private void updatePositionFromMouse(double mouseX, double mouseY) {
		// Maps the mouse to a 0..1 fraction of the panel; with a panel of 8..419, mouseX 213.5
		// gives 205.5 / 411 = 0.5. Math.max(1.0, …) avoids dividing by zero if the panel
		// collapses, and clamping pins drags outside the panel to 0 or 1.
		double nx = (mouseX - selectionLeft) / Math.max(1.0, (selectionRight - selectionLeft));
		double ny = (mouseY - selectionTop) / Math.max(1.0, (selectionBottom - selectionTop));
		working.inventoryCursorNormX = AnchorKoHsConfig.clamp(nx, 0.0, 1.0);
		working.inventoryCursorNormY = AnchorKoHsConfig.clamp(ny, 0.0, 1.0);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_25296(0, 0, this.field_22789, this.field_22790, KoHsTheme.BG_TOP, KoHsTheme.BG_BOTTOM);
		context.method_25294(0, 0, this.field_22789, this.field_22790, KoHsTheme.BG_OVERLAY);

		KoHsRender.drawRoundedPanel(
			context,
			selectionLeft,
			selectionTop,
			selectionRight,
			selectionBottom,
			KoHsTheme.RADIUS_MD,
			KoHsTheme.PANEL_GLASS_ALT,
			KoHsTheme.BORDER_SUBTLE
		);

		// Draws seven interior grid lines at each eighth of the panel; with 8..419, i = 4 gives 8
		// + 1644 / 8 = 213 through integer division.
		int gridColor = KoHsRender.withAlpha(KoHsTheme.ACCENT, 40);
		for (int i = 1; i < 8; i++) {
			int gx = selectionLeft + (selectionRight - selectionLeft) * i / 8;
			int gy = selectionTop + (selectionBottom - selectionTop) * i / 8;
			context.method_25294(gx, selectionTop + 1, gx + 1, selectionBottom - 1, gridColor);
			context.method_25294(selectionLeft + 1, gy, selectionRight - 1, gy + 1, gridColor);
		}

		drawInventoryReference(context);

		// Inverse of updatePositionFromMouse, rounded to whole pixels, so the marker sits where
		// the click landed.
		int markerX = selectionLeft + (int) Math.round((selectionRight - selectionLeft) * working.inventoryCursorNormX);
		int markerY = selectionTop + (int) Math.round((selectionBottom - selectionTop) * working.inventoryCursorNormY);
		KoHsRender.drawFilledCircle(context, markerX, markerY, 5, KoHsTheme.ACCENT_STRONG);
		KoHsRender.drawCircleOutline(context, markerX, markerY, 8, 0xD8FFFFFF);

		context.method_27535(
			this.field_22793,
			class_2561.method_43470("Move your mouse and click/drag to set the inventory cursor position")
				.method_27694(style -> style.method_36139(KoHsTheme.TEXT_PRIMARY)),
			selectionLeft + 10,
			selectionTop + 10,
			KoHsTheme.TEXT_PRIMARY
		);

		// Locale.ROOT keeps a dot as the decimal separator whatever the default locale, giving for
		// example "X: 0.500 | Y: 0.250".
		String coordinates = String.format(
			Locale.ROOT,
			"X: %.3f | Y: %.3f",
			working.inventoryCursorNormX,
			working.inventoryCursorNormY
		);
		context.method_27535(
			this.field_22793,
			class_2561.method_43470(coordinates)
				.method_27694(style -> style.method_36139(KoHsTheme.TEXT_MUTED)),
			selectionLeft + 10,
			selectionTop + 24,
			KoHsTheme.TEXT_MUTED
		);

		// Backing panel around the button row, padded 6 px horizontally and 4 px vertically. It
		// reads the button positions, so it depends on method_25426 having created the buttons.
		KoHsRender.drawRoundedPanel(
			context,
			toggleButton.method_46426() - 6,
			resetButton.method_46427() - 4,
			saveButton.method_55442() + 6,
			saveButton.method_55443() + 4,
			KoHsTheme.RADIUS_SM,
			KoHsTheme.PANEL_GLASS,
			KoHsTheme.BORDER_SUBTLE
		);

		// The widgets are drawn last, so they appear above the panels drawn here.
		super.method_25394(context, mouseX, mouseY, delta);
	}

	@Override
	public void method_25419() {
		// Closing this way does not copy `working` back, so unsaved edits are discarded.
		if (this.field_22787 != null) {
			this.field_22787.method_1507(parent);
		}
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		// Widgets get the press first, so clicking a button that lies inside the selection area
		// does not move the marker.
		if (super.method_25402(mouseX, mouseY, button)) {
			return true;
		}
		if (button == 0 && isInsideSelection(mouseX, mouseY)) {
			draggingSelection = true;
			updatePositionFromMouse(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		// Dragging keeps updating even after the cursor leaves the panel; the clamp in
		// updatePositionFromMouse holds the value at the edge.
		if (button == 0 && draggingSelection) {
			updatePositionFromMouse(mouseX, mouseY);
			return true;
		}
		return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
	}

	@Override
	public boolean method_25406(double mouseX, double mouseY, int button) {
		// The release is still forwarded to super, so widgets see it as well.
		if (button == 0) {
			draggingSelection = false;
		}
		return super.method_25406(mouseX, mouseY, button);
	}

	// No background blur on this screen.
	@Override
	protected void method_57734() {
	}

	private void drawInventoryReference(class_332 context) {
		InventoryLayoutReference.Bounds bounds = InventoryLayoutReference.resolve(this.field_22789, this.field_22790);
		int left = bounds.left();
		int top = bounds.top();
		int right = bounds.right();
		int bottom = bounds.bottom();

		// Skips drawing when InventoryLayoutReference.resolve returns empty or inverted bounds.
		if (right <= left || bottom <= top) {
			return;
		}

		int width = right - left;
		int height = bottom - top;
		drawInventoryTexture(context, left, top, width, height);

		// The entity in field_1724 is drawn only when both the client and that field are non-null.
		// Its size is scaled against a height of 166 with a minimum of 16, so a height of 166
		// gives 30 and a height of 100 gives round(18.07) = 18. The last two coordinate arguments
		// are clamped to the window.
		if (this.field_22787 != null && this.field_22787.field_1724 != null) {
			class_490.method_2486(
				context,
				left + 26,
				top + 8,
				left + 75,
				top + 78,
				Math.max(16, Math.round(30.0F * (height / 166.0F))),
				0.0625F,
				class_3532.method_15340(this.field_22789 - right + 30, 0, this.field_22789),
				class_3532.method_15340(this.field_22790 - top - 20, 0, this.field_22790),
				this.field_22787.field_1724
			);
		}
	}

	private static void drawInventoryTexture(class_332 context, int left, int top, int width, int height) {
		// Samples a width×height region from texture origin 0,0 of a 256×256 texture, so the image
		// is drawn unscaled and cropped to the bounds.
		context.method_25290(class_1921::method_62277, INVENTORY_TEXTURE, left, top, 0.0F, 0.0F, width, height, 256, 256);
	}
}
