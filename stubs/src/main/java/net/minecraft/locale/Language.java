// Stand-in for Minecraft's Language: the en_us translations that are loaded.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private static final Pattern ENTRY = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static String getOrDefault(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }

    public static void put(String key, String value) {
        TRANSLATIONS.put(key, value);
    }

    /** Adds the entries of a flat lang JSON file. */
    public static void load(String json) {
        Matcher entry = ENTRY.matcher(json);
        while (entry.find()) {
            put(entry.group(1), entry.group(2).replaceAll("\\\\(.)", "$1"));
        }
    }
}
