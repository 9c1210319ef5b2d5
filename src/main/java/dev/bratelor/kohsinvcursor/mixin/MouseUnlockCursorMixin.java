/*
 * Changes class_312 so the cursor stays free and sits at a configured point instead of the window
 * centre while the controller asks for it. lockCursor is cancelled outright while the cursor must
 * stay unlocked. unlockCursor gets new x and y in its setCursorParameters call, and its tail
 * notifies the controller. onCursorPos swallows centre-position events in that state and moves the
 * cursor to the configured point. field_1795 and field_1794 are set to the same target each time,
 * so they agree with where the cursor is sent.
 */
package dev.bratelor.kohsinvcursor.mixin;

import dev.bratelor.kohsinvcursor.InventoryCursorController;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_312.class)
public abstract class MouseUnlockCursorMixin {
    /**
     * Tighter than the 6-pixel window in the setCursorParameters hook: an event counts as centred
     * only within 2 pixels on both axes.
     */
    private static final double CENTER_EVENT_TOLERANCE_PIXELS = 2.0d;

    @Shadow
    @Final
    private class_310 field_1779;

    @Shadow
    private double field_1795;

    @Shadow
    private double field_1794;

    @Inject(method = "onCursorPos", at = @At("HEAD"), cancellable = true, require = 0)
    private void kohsinvcursor$blockUnexpectedCenterEvent(long window, double pixelX, double pixelY, CallbackInfo ci) {
        // Events from other windows, or with no client or method_22683 object, pass through.
        if (field_1779 == null || field_1779.method_22683() == null || window != field_1779.method_22683().method_4490()) {
            return;
        }

        if (!InventoryCursorController.shouldKeepCursorUnlocked(field_1779)) {
            return;
        }

        double centerX = field_1779.method_22683().method_4480() * 0.5d;
        double centerY = field_1779.method_22683().method_4507() * 0.5d;
        boolean eventAtCenter = Math.abs(pixelX - centerX) <= CENTER_EVENT_TOLERANCE_PIXELS
                && Math.abs(pixelY - centerY) <= CENTER_EVENT_TOLERANCE_PIXELS;
        if (!eventAtCenter) {
            return;
        }

        double targetX = InventoryCursorController.getConfiguredCursorPixelX(field_1779);
        double targetY = InventoryCursorController.getConfiguredCursorPixelY(field_1779);
        boolean targetIsCenter = Math.abs(targetX - centerX) <= CENTER_EVENT_TOLERANCE_PIXELS
                && Math.abs(targetY - centerY) <= CENTER_EVENT_TOLERANCE_PIXELS;
        // If the configured point lies within 2 pixels of the centre, a centre event is already
        // where the cursor belongs, so it runs normally.
        if (targetIsCenter) {
            return;
        }

        // Replace the centering jump with the configured cursor position
        this.field_1795 = targetX;
        this.field_1794 = targetY;
        GLFW.glfwSetCursorPos(field_1779.method_22683().method_4490(), targetX, targetY);
        // Cancelling keeps the original handler from processing the centre event.
        ci.cancel();
    }

    @Inject(method = "lockCursor", at = @At("HEAD"), cancellable = true, require = 0)
    private void kohsinvcursor$cancelLockInInventory(CallbackInfo ci) {
        if (InventoryCursorController.shouldKeepCursorUnlocked(field_1779)) {
            ci.cancel();
        }
    }

    @ModifyArgs(
            method = "unlockCursor",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/util/InputUtil;setCursorParameters(JIDD)V"
            ),
            require = 0
    )
    private void kohsinvcursor$replaceVanillaCentering(Args args) {
        if (!InventoryCursorController.shouldBypassVanillaCentering(field_1779)) {
            return;
        }

        double targetX = InventoryCursorController.getConfiguredCursorPixelX(field_1779);
        double targetY = InventoryCursorController.getConfiguredCursorPixelY(field_1779);
        this.field_1795 = targetX;
        this.field_1794 = targetY;
        args.set(2, targetX);
        args.set(3, targetY);
    }

    /**
     * Runs after the whole unlockCursor body, including the rewritten call, so the controller is
     * notified after the cursor parameters have been set.
     */
    @Inject(method = "unlockCursor", at = @At("TAIL"), require = 0)
    private void kohsinvcursor$applyAfterUnlock(CallbackInfo ci) {
        InventoryCursorController.onCursorUnlocked(field_1779);
    }
}
