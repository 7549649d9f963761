// Stand-in for the Appodeal SDK's utils.Version: plain placeholder, no ad server. Compares dotted
// version numbers.
package com.appodeal.ads.utils;

public class Version implements Comparable<Version> {
    private final String[] parts;

    public Version(String version) {
        this.parts = version.split("\\.");
    }

    @Override
    public int compareTo(Version other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int a = i < parts.length ? parse(parts[i]) : 0;
            int b = i < other.parts.length ? parse(other.parts[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
