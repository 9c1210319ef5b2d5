/*
 * Registers a key binding for opening the config screen and an end-of-tick handler. Each tick the
 * handler first runs InventoryCursorController, then, while method_1436 on the binding returns
 * true, opens KoHsConfigScreen. The binding is built by reflection: createOpenConfigKeyBinding
 * looks for a four-parameter constructor, and when its last parameter is not a String,
 * createCategoryObject builds a category value from an identifier made of the mod id and
 * "general".
 */
package dev.bratelor.kohsinvcursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public final class AnchorKoHsClient implements ClientModInitializer {
	private static final String KEY_CATEGORY_TRANSLATION = "key.category." + AnchorKoHs.MOD_ID + ".general";
	private static final String OPEN_CONFIG_KEY_TRANSLATION = "key." + AnchorKoHs.MOD_ID + ".open_config";

	private static class_304 openConfigKey;

	@Override
	public void onInitializeClient() {
		openConfigKey = KeyBindingHelper.registerKeyBinding(createOpenConfigKeyBinding());

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			InventoryCursorController.onClientTick(client);

			// The config screen opens only when field_1755 holds no screen, so pressing the key
			// while another screen is shown does nothing.
			while (openConfigKey.method_1436()) {
				if (client.field_1755 == null) {
					client.method_1507(KoHsConfigScreen.create(null));
				}
			}
		});
	}

	// The key binding constructor's category parameter differs between versions, so it is located reflectively.
	private static class_304 createOpenConfigKeyBinding() {
		try {
			for (Constructor<?> constructor : class_304.class.getConstructors()) {
				Class<?>[] params = constructor.getParameterTypes();
				// Only the shape (String, class_3675.class_307, int, category) is accepted. The
				// first match is used, and no later constructor is tried even if building its
				// category fails.
				if (params.length != 4) {
					continue;
				}
				if (params[0] != String.class || params[1] != class_3675.class_307.class || params[2] != int.class) {
					continue;
				}

				if (params[3] == String.class) {
					// The default key is GLFW_KEY_UNKNOWN, so no key is preset.
					return (class_304) constructor.newInstance(OPEN_CONFIG_KEY_TRANSLATION, class_3675.class_307.field_1668, GLFW.GLFW_KEY_UNKNOWN, KEY_CATEGORY_TRANSLATION);
				}

				Object category = createCategoryObject(params[3]);
				return (class_304) constructor.newInstance(OPEN_CONFIG_KEY_TRANSLATION, class_3675.class_307.field_1668, GLFW.GLFW_KEY_UNKNOWN, category);
			}
		} catch (ReflectiveOperationException exception) {
			throw new IllegalStateException("Unable to create key binding for this Minecraft version", exception);
		}

		throw new IllegalStateException("No compatible KeyBinding constructor found");
	}

	private static Object createCategoryObject(Class<?> categoryType) throws ReflectiveOperationException {
		// A public constructor taking one class_2960 is preferred; failing that, a public static
		// method that takes one class_2960 and returns categoryType serves as a factory. The
		// IllegalStateException thrown below is not a ReflectiveOperationException, so it leaves
		// createOpenConfigKeyBinding without being wrapped.
		for (Constructor<?> constructor : categoryType.getConstructors()) {
			Class<?>[] params = constructor.getParameterTypes();
			if (params.length == 1 && params[0] == class_2960.class) {
				return constructor.newInstance(class_2960.method_60655(AnchorKoHs.MOD_ID, "general"));
			}
		}

		for (Method method : categoryType.getMethods()) {
			if (!Modifier.isStatic(method.getModifiers())) {
				continue;
			}
			if (method.getReturnType() != categoryType || method.getParameterCount() != 1 || method.getParameterTypes()[0] != class_2960.class) {
				continue;
			}
			return method.invoke(null, class_2960.method_60655(AnchorKoHs.MOD_ID, "general"));
		}

		throw new IllegalStateException("Unable to create keybinding category object");
	}
}
