package net.minecraft;

/** Stand-in for Minecraft's RenderLayer: there is no renderer, so a layer only names its texture. */
public record class_1921(class_2960 texture) {
	/** getGuiTextured */
	public static class_1921 method_62277(class_2960 texture) {
		return new class_1921(texture);
	}
}
