/*
 * Hooks the start of class_310.setScreen so InventoryCursorController hears about each requested
 * screen before the original method body runs. The argument is passed on as is, with no null
 * check.
 */
package dev.bratelor.kohsinvcursor.mixin;

import dev.bratelor.kohsinvcursor.InventoryCursorController;

import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClientSetScreenMixin {
    /**
     * HEAD without cancel: the call always continues; require = 0 makes a missing target
     * non-fatal.
     */
    @Inject(method = "setScreen", at = @At("HEAD"), require = 0)
    private void kohsinvcursor$prepareInventoryCursor(class_437 screen, CallbackInfo ci) {
        InventoryCursorController.onScreenSetRequested(screen);
    }
}
