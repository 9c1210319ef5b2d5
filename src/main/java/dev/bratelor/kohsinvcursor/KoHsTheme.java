/*
 * Shared palette of packed ARGB colors, with alpha in the top byte, plus pixel sizes for corner
 * radii and spacing. KoHsConfigScreen and KoHsRender read these as plain ints, so the alpha byte
 * decides how translucent each surface is.
 */
package dev.bratelor.kohsinvcursor;

public final class KoHsTheme {
	// Core accents
	public static final int ACCENT = 0xFF2FBF9B;
	public static final int ACCENT_STRONG = 0xFF39D0A9;
	/**
	 * ACCENT_SOFT and ACCENT_FAINT share the RGB 0x33C39F and differ only in alpha, 0x66 versus
	 * 0x22.
	 */
	public static final int ACCENT_SOFT = 0x6633C39F;
	public static final int ACCENT_FAINT = 0x2233C39F;

	// Backgrounds/surfaces
	public static final int BG_TOP = 0xFF11161D;
	public static final int BG_BOTTOM = 0xFF0A0F15;
	/**
	 * Black at alpha 0x20, which KoHsConfigScreen lays over the BG_TOP to BG_BOTTOM gradient.
	 */
	public static final int BG_OVERLAY = 0x20000000;
	/**
	 * KoHsConfigScreen puts PANEL_GLASS behind the button row and PANEL_GLASS_ALT behind the
	 * selection area.
	 */
	public static final int PANEL_GLASS = 0xC41A232D;
	public static final int PANEL_GLASS_ALT = 0xB6161E27;
	public static final int SECTION_CARD = 0xC126333F;
	public static final int ROW_CARD = 0xB5222D38;
	public static final int TAB_STRIP = 0x8E202A34;
	public static final int BORDER = 0x80536476;
	public static final int BORDER_SUBTLE = 0x664F6072;
	/**
	 * When passed to KoHsRender.drawSoftShadow, the top byte (0x4D = 77) is the base alpha that
	 * its layers scale down from.
	 */
	public static final int SHADOW = 0x4D000000;
	public static final int SHADOW_SOFT = 0x2A000000;

	// Text
	public static final int TEXT_PRIMARY = 0xFFEAF1F7;
	public static final int TEXT_SECONDARY = 0xFFC7D3DF;
	public static final int TEXT_MUTED = 0xFF93A5B8;
	public static final int TEXT_DISABLED = 0xFF6F7C8B;

	// Semantic and controls
	public static final int SUCCESS = 0xFF6BD6A8;
	public static final int DANGER = 0xFFE27A7A;
	public static final int CONTROL_BG = 0xCC1C2631;
	public static final int CONTROL_BG_HOVER = 0xD4263340;
	public static final int CONTROL_BG_DISABLED = 0x99202A35;
	public static final int CONTROL_BORDER = 0x7A5C6E82;
	public static final int CONTROL_BORDER_HOVER = 0xA56D8198;
	public static final int BUTTON_PRIMARY = 0xFF2CAE8D;
	public static final int BUTTON_PRIMARY_HOVER = 0xFF35C69F;
	public static final int BUTTON_SECONDARY = 0xCC24303C;
	public static final int BUTTON_SECONDARY_HOVER = 0xE1303E4B;
	public static final int BUTTON_TERTIARY = 0xB325313D;
	public static final int BUTTON_TERTIARY_HOVER = 0xCB2E3D4C;
	public static final int BUTTON_DANGER = 0xB3472E35;
	public static final int BUTTON_DANGER_HOVER = 0xC95A3A43;

	// Navigation/tabs
	public static final int TAB_BG = 0xB5222D37;
	public static final int TAB_BG_HOVER = 0xCD2D3946;
	public static final int TAB_BG_ACTIVE = 0xCC233D3A;
	public static final int TAB_BORDER_ACTIVE = 0xAA4CCBAA;

	// Sliders
	public static final int SLIDER_TRACK = 0x7A536578;
	/**
	 * Same value as ACCENT.
	 */
	public static final int SLIDER_FILL = 0xFF2FBF9B;
	public static final int SLIDER_KNOB = 0xFFE4EEF3;

	// Radius + spacing scale (for consistent geometry)
	public static final int RADIUS_XL = 14;
	public static final int RADIUS_LG = 12;
	/**
	 * RADIUS_MD rounds the selection panel and RADIUS_SM rounds the button backing;
	 * drawRoundedRect clamps any radius to half the shorter side.
	 */
	public static final int RADIUS_MD = 10;
	public static final int RADIUS_SM = 8;

	/**
	 * Spacing steps of 4, 8, 12 and 16 pixels.
	 */
	public static final int SPACE_XXS = 4;
	public static final int SPACE_XS = 8;
	public static final int SPACE_SM = 12;
	public static final int SPACE_MD = 16;

	/**
	 * Holds only constants and is never instantiated.
	 */
	private KoHsTheme() {
	}
}
