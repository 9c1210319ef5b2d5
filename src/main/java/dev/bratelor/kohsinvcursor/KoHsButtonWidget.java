package dev.bratelor.kohsinvcursor;

import java.util.function.BooleanSupplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/**
 * Colors are chosen per Variant and by whether selectedSupplier reports the button as selected.
 * With no supplier, the button is never selected.
 */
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
		if (!this.field_22764) {
			return;
		}

		boolean selected = selectedSupplier != null && selectedSupplier.getAsBoolean();
		boolean hovered = this.method_49606();

		int fill = baseFill(selected);
		int border = baseBorder(selected);
		int text = baseText(selected);

		// When field_22763 is false, fixed muted colors replace the variant and hover colors.
		// Otherwise hover changes only the fill and border, and the text keeps its base color.
		if (!this.field_22763) {
			fill = 0x99202A35;
			border = 0x664F6072;
			text = 0xFF6F7C8B;
		} else if (hovered) {
			fill = hoverFill(selected);
			border = hoverBorder(selected);
		}

		// Tabs use radius 12 and everything else 10. A selected tab also gets an accent strip
		// inset by 9 on each side.
		int radius = variant == Variant.TAB ? 12 : 10;
		KoHsRender.drawSoftShadow(context, this.method_46426(), this.method_46427(), this.method_55442(), this.method_55443(), radius, 2, 0x2A000000);
		KoHsRender.drawRoundedPanel(context, this.method_46426(), this.method_46427(), this.method_55442(), this.method_55443(), radius, fill, border);

		if (variant == Variant.TAB && selected) {
			KoHsRender.drawRoundedRect(context, this.method_46426() + 9, this.method_55443() - 3, this.method_55442() - 9, this.method_55443() - 1, 1, 0xFF39D0A9);
		}

		class_310 client = class_310.method_1551();
		// Treats the text as 8 high to center it; for example, a height of 20 puts the text 6
		// below the top.
		int textY = this.method_46427() + (this.method_25364() - 8) / 2;
		context.method_27534(client.field_1772, this.method_25369(), this.method_46426() + this.method_25368() / 2, textY, text);
	}

	private int baseFill(boolean selected) {
		return switch (variant) {
			case TAB -> selected ? 0xCC233D3A : 0xB5222D37;
			case PRIMARY -> 0xFF2CAE8D;
			case SECONDARY -> 0xCC24303C;
			case TERTIARY -> 0xB325313D;
			case DANGER -> 0xB3472E35;
			case CONTROL -> 0xCC1C2631;
		};
	}

	private int hoverFill(boolean selected) {
		return switch (variant) {
			case TAB -> selected ? KoHsRender.mix(0xCC233D3A, 0x2233C39F, 0.45f) : 0xCD2D3946;
			case PRIMARY -> 0xFF35C69F;
			case SECONDARY -> 0xE1303E4B;
			case TERTIARY -> 0xCB2E3D4C;
			case DANGER -> 0xC95A3A43;
			case CONTROL -> 0xD4263340;
		};
	}

	private int baseBorder(boolean selected) {
		return switch (variant) {
			case TAB -> selected ? 0xAA4CCBAA : 0x664F6072;
			case PRIMARY -> KoHsRender.mix(0xFF39D0A9, 0xFFFFFFFF, 0.18f);
			case SECONDARY -> 0x664F6072;
			case TERTIARY -> 0x664F6072;
			case DANGER -> KoHsRender.mix(0xFFE27A7A, 0x80536476, 0.55f);
			case CONTROL -> 0x7A5C6E82;
		};
	}

	private int hoverBorder(boolean selected) {
		return switch (variant) {
			case TAB -> selected ? 0xFF39D0A9 : 0x80536476;
			case PRIMARY -> KoHsRender.mix(0xFF39D0A9, 0xFFFFFFFF, 0.3f);
			case SECONDARY -> 0x80536476;
			case TERTIARY -> 0x80536476;
			case DANGER -> KoHsRender.mix(0xFFE27A7A, 0xFFFFFFFF, 0.25f);
			case CONTROL -> 0xA56D8198;
		};
	}

	private int baseText(boolean selected) {
		return switch (variant) {
			case TAB -> selected ? 0xFFEAF1F7 : 0xFFC7D3DF;
			case PRIMARY -> 0xFFF2FFFB;
			case SECONDARY -> 0xFFC7D3DF;
			case TERTIARY -> 0xFFC7D3DF;
			case DANGER -> 0xFFFFDFDF;
			case CONTROL -> 0xFFC7D3DF;
		};
	}
}
