/*
 * After a class_465 screen finishes init, its four shadowed fields and two values from the
 * client's method_22683 object are stored in InventoryLayoutReference, and then
 * InventoryCursorController is told the screen opened. Capture runs first, so the layout is stored
 * before the controller is notified.
 */
package dev.bratelor.kohsinvcursor.mixin;

import dev.bratelor.kohsinvcursor.InventoryCursorController;
import dev.bratelor.kohsinvcursor.InventoryLayoutReference;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_481;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenInventoryLayoutMixin {
    @Shadow
    protected int field_2776;

    @Shadow
    protected int field_2800;

    @Shadow
    protected int field_2792;

    @Shadow
    protected int field_2779;

    /**
     * TAIL means init has already set the shadowed fields; require = 0 lets the game run without
     * this hook if the target is missing.
     */
    @Inject(method = "init", at = @At("TAIL"), require = 0)
    private void kohsinvcursor$captureInventoryLayout(CallbackInfo ci) {
        // Only the survival and creative inventory screens are tracked
        if (!((Object) this instanceof class_490) && !((Object) this instanceof class_481)) {
            return;
        }

        class_310 client = class_310.method_1551();
        // Without a client or its method_22683 object there are no values to read, so nothing is
        // captured or reported.
        if (client == null || client.method_22683() == null) {
            return;
        }

        InventoryLayoutReference.capture(
                field_2776,
                field_2800,
                field_2792,
                field_2779,
                client.method_22683().method_4486(),
                client.method_22683().method_4502()
        );
        InventoryCursorController.onScreenOpened(client, (class_437) (Object) this);
    }
}
