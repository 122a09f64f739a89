/*
 * Test helper that swaps a logger's console output for an in-memory list of its warning messages,
 * which tests compare against expected text.
 */
package com.dorvitor.betterbanhammer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Catches, in order, the warnings that a logger gets, instead of printing them. */
public final class LoggedWarnings extends Handler {

    private final List<String> messages = new ArrayList<>();

    private LoggedWarnings() {
    }

    public static LoggedWarnings on(Logger logger) {
        var warnings = new LoggedWarnings();
        // Without this, the parent handlers would still print each record.
        logger.setUseParentHandlers(false);
        logger.addHandler(warnings);
        return warnings;
    }

    public List<String> messages() {
        return List.copyOf(messages);
    }

    @Override
    public void publish(LogRecord record) {
        // Only level WARNING exactly is kept, so SEVERE is not. getMessage gives the raw text,
        // with no parameters filled in.
        if (record.getLevel() == Level.WARNING) {
            messages.add(record.getMessage());
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
