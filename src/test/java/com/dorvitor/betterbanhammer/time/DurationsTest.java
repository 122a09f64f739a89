/*
 * Checks that Durations.parse turns compact unit text into seconds or an empty result, and that
 * compact and joined print seconds back, from days down.
 */
package com.dorvitor.betterbanhammer.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.OptionalLong;

import org.junit.jupiter.api.Test;

class DurationsTest {

    @Test
    void parsesCombinedUnitsMonthsAndPermanentWords() {
        // Units ignore case: 3600 + 1800 = 5400.
        assertEquals(OptionalLong.of(5_400), Durations.parse("1H30m"));
        // mo is 30 days, 2592000 seconds, and min is one minute, told apart from m.
        assertEquals(OptionalLong.of(2_592_000 + 60), Durations.parse("1mo1min"));
        assertEquals(OptionalLong.of(Durations.PERMANENT), Durations.parse(" Forever "));
    }

    @Test
    void rejectsSpacesSignsUnknownUnitsZeroAndNull() {
        for (var input : new String[] {"1h 30m", "-5m", "5x", "1h5x", "0s", "", "1234567s"}) {
            assertTrue(Durations.parse(input).isEmpty(), input);
        }
        assertTrue(Durations.parse(null).isEmpty());
    }

    @Test
    void formatsUpToDaysLeavingOutZeroUnits() {
        // 93784 = 86400 + 7200 + 180 + 4. 2592005 prints as 30d 5s, with no month unit.
        assertEquals("1d 2h 3m 4s", Durations.compact(93_784));
        assertEquals("1d2h3m4s", Durations.joined(93_784));
        assertEquals("30d 5s", Durations.compact(2_592_005));
        assertEquals("0s", Durations.compact(-5));
    }
}
