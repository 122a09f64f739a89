/*
 * Duration and reason strings from the suggestions section, left unparsed; missing lists read as
 * empty.
 */
package com.dorvitor.betterbanhammer.config;

import java.util.List;

public record SuggestionSettings(List<String> durations, List<String> reasons) {
}
