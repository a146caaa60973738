/*
 * Joins strings: joinStrings returns its builder so callers can keep appending.
 */
package app.bundle;

public final class StringConcat {

	public static StringBuilder joinStrings(String prefix, String separator1, String part1, String separator2, String part2) {
		StringBuilder sb = new StringBuilder();
		sb.append(prefix);
		sb.append(separator1);
		sb.append(part1);
		sb.append(separator2);
		sb.append(part2);
		return sb;
	}

	/**
	 * Example: "a", 5, "b" gives "a5b".
	 */
	public static String concat(String prefix, int suffix, String part1) {
		return prefix + suffix + part1;
	}
}
