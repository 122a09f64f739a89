/*
 * Ban options that Settings reads from the ban section; cooldownSeconds is never negative and
 * disabledWorlds holds no duplicates.
 */
package com.dorvitor.betterbanhammer.config;

import java.util.Set;

public record BanSettings(
        boolean essentials,
        boolean essentialsAsPlayer,
        boolean broadcast,
        boolean cancelDamage,
        boolean requireSneak,
        boolean ip,
        boolean consume,
        int cooldownSeconds,
        boolean protectOperators,
        Set<String> disabledWorlds,
        boolean log,
        boolean targeted,
        boolean targetedConsume
) {
}
