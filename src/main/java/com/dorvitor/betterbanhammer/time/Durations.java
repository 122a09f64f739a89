package com.dorvitor.betterbanhammer.time;

import java.util.Locale;
import java.util.OptionalLong;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Human duration parsing and formatting. Accepts things like {@code 1h30m}, {@code 2d},
 * {@code 90m} or {@code permanent}; always works in seconds.
 */
public final class Durations {

    /** Sentinel length that means "never expires". */
    public static final long PERMANENT = 0L;

    private static final Set<String> PERMANENT_WORDS =
            Set.of("permanent", "perm", "forever", "never");

    /**
     * The whole text must be number-unit pairs with no spaces or signs, so "1h 30m" and "-5m" are
     * rejected. At most six digits per number keeps each number times a factor well inside a long.
     */
    private static final Pattern WHOLE = Pattern.compile("(?:\\d{1,6}[a-z]+)+");
    /**
     * Letters match greedily, so "1mo" reads as one month, not one minute plus a stray "o".
     */
    private static final Pattern PART = Pattern.compile("(\\d{1,6})([a-z]+)");

    private Durations() {
    }

    /**
     * Parses a human duration. {@code permanent} yields {@link #PERMANENT}; anything that cannot
     * be understood yields an empty {@link OptionalLong} rather than throwing.
     */
    public static OptionalLong parse(String input) {
        if (input == null) {
            return OptionalLong.empty();
        }
        // Locale.ROOT keeps lower-casing the same under every default locale.
        String text = input.toLowerCase(Locale.ROOT).trim();
        if (PERMANENT_WORDS.contains(text)) {
            return OptionalLong.of(PERMANENT);
        }
        if (!WHOLE.matcher(text).matches()) {
            return OptionalLong.empty();
        }

        Matcher matcher = PART.matcher(text);
        long total = 0;
        while (matcher.find()) {
            long factor = factorOf(matcher.group(2));
            // One unknown unit rejects the whole input instead of skipping that part.
            if (factor == 0L) {
                return OptionalLong.empty();
            }
            total += Long.parseLong(matcher.group(1)) * factor;
        }
        // A total of zero, such as "0s", is rejected so it cannot be mistaken for PERMANENT.
        return total > 0L ? OptionalLong.of(total) : OptionalLong.empty();
    }

    private static long factorOf(String unit) {
        return switch (unit) {
            case "s", "sec", "secs", "second", "seconds" -> 1L;
            case "m", "min", "mins", "minute", "minutes" -> 60L;
            case "h", "hr", "hrs", "hour", "hours" -> 3_600L;
            case "d", "day", "days" -> 86_400L;
            case "w", "week", "weeks" -> 604_800L;
            // A month counts as 30 days and a year as 365 days.
            case "mo", "month", "months" -> 2_592_000L;
            case "y", "yr", "yrs", "year", "years" -> 31_536_000L;
            default -> 0L;
        };
    }

    /**
     * Formats a length back to compact human text such as {@code 1d 2h 3m 4s}. Zero and negative
     * inputs render as {@code 0s}.
     */
    public static String compact(long seconds) {
        long rest = Math.max(0L, seconds);
        if (rest == 0L) {
            return "0s";
        }
        StringBuilder out = new StringBuilder();
        // Days are the largest unit shown, so 93784 seconds gives "1d 2h 3m 4s". Units that come
        // to zero are left out.
        append(out, rest / 86_400, "d", " ");
        rest %= 86_400;
        append(out, rest / 3_600, "h", " ");
        rest %= 3_600;
        append(out, rest / 60, "m", " ");
        rest %= 60;
        append(out, rest, "s", " ");
        return out.toString();
    }

    /** Like {@link #compact(long)} but joins all units without spaces, e.g. {@code 1d2h3m4s}. */
    public static String joined(long seconds) {
        return compact(seconds).replace(" ", "");
    }

    private static void append(StringBuilder out, long value, String unit, String separator) {
        if (value == 0L) {
            return;
        }
        if (!out.isEmpty()) {
            out.append(separator);
        }
        out.append(value).append(unit);
    }
}
