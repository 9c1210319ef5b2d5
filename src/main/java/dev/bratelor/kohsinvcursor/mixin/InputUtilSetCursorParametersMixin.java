/*
 * Intercepts the static class_3675 setCursorParameters call for the game's own window and rewrites
 * two kinds of request. While the controller wants the cursor kept free, a switch to
 * GLFW_CURSOR_DISABLED becomes GLFW_CURSOR_NORMAL. While it asks to bypass vanilla centering, a
 * normal-mode request aimed near the centre sets the mode itself and snaps to the configured point
 * instead. All other calls run unchanged.
 */
package dev.bratelor.kohsinvcursor.mixin;

import dev.bratelor.kohsinvcursor.InventoryCursorController;

import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3675.class)
public abstract class InputUtilSetCursorParametersMixin {
    /**
     * Pixel distance from the centre on each axis that still counts as a centering request; e.g.
     * if method_4480 returns 1920, centerX is 960 and any x from 954 to 966 matches.
     */
    private static final double CENTER_TOLERANCE_PIXELS = 6.0d;

    @Inject(method = "setCursorParameters", at = @At("HEAD"), cancellable = true, require = 0)
    private static void kohsinvcursor$overrideCenteredCursorRequest(
            long handle,
            int inputMode,
            double x,
            double y,
            CallbackInfo ci
    ) {
        class_310 client = class_310.method_1551();
        // Calls for any other window handle are left alone.
        if (client == null || client.method_22683() == null || client.method_22683().method_4490() != handle) {
            return;
        }

        // A lock request while the cursor must stay free is turned into a normal cursor
        if (InventoryCursorController.shouldKeepCursorUnlocked(client) && inputMode == GLFW.GLFW_CURSOR_DISABLED) {
            GLFW.glfwSetInputMode(handle, GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_NORMAL);
            // Cancelling skips the original body, so the disabled mode is never applied.
            ci.cancel();
            return;
        }

        if (inputMode != GLFW.GLFW_CURSOR_NORMAL || !InventoryCursorController.shouldBypassVanillaCentering(client)) {
            return;
        }

        double centerX = client.method_22683().method_4480() * 0.5d;
        double centerY = client.method_22683().method_4507() * 0.5d;
        boolean requestedCenter = Math.abs(x - centerX) <= CENTER_TOLERANCE_PIXELS
                && Math.abs(y - centerY) <= CENTER_TOLERANCE_PIXELS;
        if (!requestedCenter) {
            return;
        }

        // Apply the input mode but move the cursor to the configured position instead of the center
        GLFW.glfwSetInputMode(handle, GLFW.GLFW_CURSOR, inputMode);
        InventoryCursorController.snapToConfiguredCursor(client);
        ci.cancel();
    }
}
