package net.fabricmc.loader.impl.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for the part of Fabric Loader that hosts Mixin: a -javaagent that starts real Mixin on
 * the client side with the mixin configs of every fabric.mod.json, and applies them to the game's
 * classes as they load. Synthetic classes that a mixin needs (such as @ModifyArgs' Args) are
 * generated and defined beside the class that uses them.
 */
public final class MixinAgent {
	private static final String SYNTHETIC_PACKAGE = "org/spongepowered/asm/synthetic/";

	private MixinAgent() {
	}

	public static void premain(String arguments, Instrumentation instrumentation) throws ReflectiveOperationException {
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		FabricLoader.getInstance().getMixinConfigs().forEach(Mixins::addConfiguration);
		MixinHostService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = MixinHostService.transformerFactory.createTransformer();

		instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
		Method defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
		defineClass.setAccessible(true);
		Set<String> defined = ConcurrentHashMap.newKeySet();

		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("net/minecraft/")) {
					return null;
				}
				try {
					byte[] result = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
					// Defines the synthetic classes that the transformed class refers to.
					ClassReader reader = new ClassReader(result);
					char[] buffer = new char[reader.getMaxStringLength()];
					for (int item = 1; item < reader.getItemCount(); item++) {
						int offset = reader.getItem(item);
						// A CONSTANT_Class entry (tag 7) naming a synthetic class not defined yet.
						String type = offset > 0 && result[offset - 1] == 7 ? reader.readUTF8(offset, buffer) : "";
						if (type.startsWith(SYNTHETIC_PACKAGE) && defined.add(type)) {
							String synthetic = type.replace('/', '.');
							byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), synthetic);
							defineClass.invoke(loader, synthetic, generated, 0, generated.length);
						}
					}
					return result;
				} catch (Throwable e) {
					// The JVM drops an exception thrown here without a word, so it is printed.
					e.printStackTrace();
					throw new IllegalStateException(e);
				}
			}
		});
	}
}
