package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's KeyBinding: counts presses until they are consumed. */
public class class_304 {
	/** The bindings a player can press, by translation key (filled by Fabric's KeyBindingHelper). */
	public static final Map<String, class_304> REGISTERED = new HashMap<>();

	private final String translationKey;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
	}

	public String getTranslationKey() {
		return translationKey;
	}

	/** wasPressed: consumes one press. */
	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}

	/** The host presses a registered binding by its translation key; false when there is none. */
	public static boolean press(String translationKey) {
		class_304 binding = REGISTERED.get(translationKey);
		if (binding != null) {
			binding.timesPressed++;
		}
		return binding != null;
	}
}
