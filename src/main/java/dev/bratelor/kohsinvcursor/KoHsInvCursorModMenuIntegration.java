/*
 * Gives Mod Menu KoHsConfigScreen::create as the config screen factory, and that factory receives
 * the parent screen.
 */
package dev.bratelor.kohsinvcursor;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class KoHsInvCursorModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return KoHsConfigScreen::create;
	}
}
