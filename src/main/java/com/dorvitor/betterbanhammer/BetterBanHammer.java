package com.dorvitor.betterbanhammer;

import com.dorvitor.betterbanhammer.config.Settings;
import com.dorvitor.betterbanhammer.effects.Effects;

import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in's start: reads config.yml into Settings and prepares the Effects it describes. */
public final class BetterBanHammer extends JavaPlugin {

    private Settings settings;
    private Effects effects;

    @Override
    public void onEnable() {
        // A first start writes the jar's config.yml, so the server owner has every key to edit.
        saveDefaultConfig();
        settings = Settings.read(getConfig(), getLogger());
        effects = new Effects(settings.effects(), getLogger());
    }

    public Settings settings() {
        return settings;
    }

    public Effects effects() {
        return effects;
    }
}
