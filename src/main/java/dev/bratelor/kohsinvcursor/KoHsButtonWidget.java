/*
 * Draws a button whose colours, corner radius and selected marker depend on a Variant, with an
 * optional BooleanSupplier deciding selection at each draw. The draw override takes the base fill,
 * border and text from the per-variant switches. It swaps in the disabled colours when field_22763
 * is false, or the hover fill and border when method_49606 is true. It then paints a shadow and a
 * rounded panel through KoHsRender, adds a strip under a selected tab and centres the label.
 */
package dev.bratelor.kohsinvcursor;

import java.util.function.BooleanSupplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public final class KoHsButtonWidget extends class_4185 {
	public enum Variant {
		TAB,
		PRIMARY,
		SECONDARY,
		TERTIARY,
		DANGER,
		CONTROL
	}

	private final Variant variant;
	/**
	 * When null, the button is never drawn as selected; the constructor without this argument
	 * passes null.
	 */
	private final BooleanSupplier selectedSupplier;

	public KoHsButtonWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, Variant variant) {
		this(x, y, width, height, message, onPress, variant, null);
	}

	public KoHsButtonWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, Variant variant, BooleanSupplier selectedSupplier) {
		super(x, y, width, height, message, onPress, field_40754);
		this.variant = variant;
		this.selectedSupplier = selectedSupplier;
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
		// Nothing at all is drawn while field_22764 is false.
		if (!this.field_22764) {
			return;
		}

		boolean selected = selectedSupplier != null && selectedSupplier.getAsBoolean();
		boolean hovered = this.method_49606();

		int fill = baseFill(selected);
		int border = baseBorder(selected);
		int text = baseText(selected);

		// The disabled state takes precedence over hover, and hover changes only the fill and
		// border, never the text colour.
		if (!this.field_22763) {
			fill = KoHsTheme.CONTROL_BG_DISABLED;
			border = KoHsTheme.BORDER_SUBTLE;
			text = KoHsTheme.TEXT_DISABLED;
		} else if (hovered) {
			fill = hoverFill(selected);
			border = hoverBorder(selected);
		}

		int radius = variant == Variant.TAB ? KoHsTheme.RADIUS_LG : KoHsTheme.RADIUS_MD;
		KoHsRender.drawSoftShadow(context, this.method_46426(), this.method_46427(), this.method_55442(), this.method_55443(), radius, 2, KoHsTheme.SHADOW_SOFT);
		KoHsRender.drawRoundedPanel(context, this.method_46426(), this.method_46427(), this.method_55442(), this.method_55443(), radius, fill, border);

		// A selected TAB gets a strip inset 9 from each side, running from 3 to 1 above
		// method_55443.
		if (variant == Variant.TAB && selected) {
			KoHsRender.drawRoundedRect(context, this.method_46426() + 9, this.method_55443() - 3, this.method_55442() - 9, this.method_55443() - 1, 1, KoHsTheme.ACCENT_STRONG);
		}

		class_310 client = class_310.method_1551();
		// The offset is (method_25364 - 8) / 2 with integer division: a height of 20 gives 6, and
		// a height of 15 gives 3.
		int textY = this.method_46427() + (this.method_25364() - 8) / 2;
		context.method_27534(client.field_1772, this.method_25369(), this.method_46426() + this.method_25368() / 2, textY, text);
	}

	private int baseFill(boolean selected) {
		return switch (variant) {
			case TAB -> selected ? KoHsTheme.TAB_BG_ACTIVE : KoHsTheme.TAB_BG;
			case PRIMARY -> KoHsTheme.BUTTON_PRIMARY;
			case SECONDARY -> KoHsTheme.BUTTON_SECONDARY;
			case TERTIARY -> KoHsTheme.BUTTON_TERTIARY;
			case DANGER -> KoHsTheme.BUTTON_DANGER;
			case CONTROL -> KoHsTheme.CONTROL_BG;
		};
	}

	private int hoverFill(boolean selected) {
		return switch (variant) {
			// A selected tab's hover fill is computed by KoHsRender.mix from TAB_BG_ACTIVE and
			// ACCENT_FAINT at weight 0.45, rather than taken from a constant.
			case TAB -> selected ? KoHsRender.mix(KoHsTheme.TAB_BG_ACTIVE, KoHsTheme.ACCENT_FAINT, 0.45f) : KoHsTheme.TAB_BG_HOVER;
			case PRIMARY -> KoHsTheme.BUTTON_PRIMARY_HOVER;
			case SECONDARY -> KoHsTheme.BUTTON_SECONDARY_HOVER;
			case TERTIARY -> KoHsTheme.BUTTON_TERTIARY_HOVER;
			case DANGER -> KoHsTheme.BUTTON_DANGER_HOVER;
			case CONTROL -> KoHsTheme.CONTROL_BG_HOVER;
		};
	}

	private int baseBorder(boolean selected) {
		return switch (variant) {
			case TAB -> selected ? KoHsTheme.TAB_BORDER_ACTIVE : KoHsTheme.BORDER_SUBTLE;
			// PRIMARY and DANGER borders are mixed at draw time. On hover, PRIMARY uses 0xFFFFFFFF
			// at 0.3 instead of 0.18, and DANGER mixes with 0xFFFFFFFF at 0.25 instead of BORDER
			// at 0.55.
			case PRIMARY -> KoHsRender.mix(KoHsTheme.ACCENT_STRONG, 0xFFFFFFFF, 0.18f);
			case SECONDARY -> KoHsTheme.BORDER_SUBTLE;
			case TERTIARY -> KoHsTheme.BORDER_SUBTLE;
			case DANGER -> KoHsRender.mix(KoHsTheme.DANGER, KoHsTheme.BORDER, 0.55f);
			case CONTROL -> KoHsTheme.CONTROL_BORDER;
		};
	}

	private int hoverBorder(boolean selected) {
		return switch (variant) {
			case TAB -> selected ? KoHsTheme.ACCENT_STRONG : KoHsTheme.BORDER;
			case PRIMARY -> KoHsRender.mix(KoHsTheme.ACCENT_STRONG, 0xFFFFFFFF, 0.3f);
			case SECONDARY -> KoHsTheme.BORDER;
			case TERTIARY -> KoHsTheme.BORDER;
			case DANGER -> KoHsRender.mix(KoHsTheme.DANGER, 0xFFFFFFFF, 0.25f);
			case CONTROL -> KoHsTheme.CONTROL_BORDER_HOVER;
		};
	}

	private int baseText(boolean selected) {
		return switch (variant) {
			case TAB -> selected ? KoHsTheme.TEXT_PRIMARY : KoHsTheme.TEXT_SECONDARY;
			// PRIMARY and DANGER take their text colour from fixed ARGB literals rather than theme
			// constants.
			case PRIMARY -> 0xFFF2FFFB;
			case SECONDARY -> KoHsTheme.TEXT_SECONDARY;
			case TERTIARY -> KoHsTheme.TEXT_SECONDARY;
			case DANGER -> 0xFFFFDFDF;
			case CONTROL -> KoHsTheme.TEXT_SECONDARY;
		};
	}
}
