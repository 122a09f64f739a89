package com.dorvitor.betterbanhammer.config;

/**
 * Default ban duration in seconds (0 for permanent) and default reason, read from config.yml.
 */
public record DefaultSettings(long seconds, String reason) {
}
