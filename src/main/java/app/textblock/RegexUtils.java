/*
 * Replaces every match of a pattern in the input and checks the result under the caller's message.
 * The replacement uses Matcher syntax, so a dollar sign or a backslash in it is interpreted.
 */
package app.textblock;

import java.util.regex.Pattern;

import app.util.AppUtils;

public final class RegexUtils {
  public static String replaceAllMatches(Pattern pattern, String input, String replacement, String resultMessage) {
    String result = pattern.matcher(input).replaceAll(replacement);
    AppUtils.checkNotNullWithPrefix(result, resultMessage);
    return result;
  }
}
