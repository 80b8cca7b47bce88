/*
 * Builds URIs from a template by substituting {name} tokens. patternWithTokensReplacedFromMap
 * fills the tokens that have values and returns a new pattern, leaving the original untouched.
 * withRemainingTokensRemoved strips whatever tokens are left, and toURI runs both steps in that
 * order.
 */
package com.quadafen.util;

import java.net.URI;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A URI template whose {token} placeholders are filled from a map, such as
 * "https://host/path?uri={uri}&lang={lang}".
 */
public final class URIPattern {

    /**
     * A token is a brace pair around one or more non-brace characters, so {} and nested braces are
     * never tokens.
     */
    private static final Pattern TOKEN = Pattern.compile("\\{([^{}]+)\\}");

    private final String pattern;

    private URIPattern(String pattern) {
        this.pattern = pattern;
    }

    public static URIPattern forString(String pattern) {
        return new URIPattern(Utils.requireArgument("pattern", pattern));
    }

    /** A pattern with each token that has a value in values replaced by it; other tokens stay. */
    public URIPattern patternWithTokensReplacedFromMap(Map<String, String> values) {
        Matcher matcher = TOKEN.matcher(pattern);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String value = values.get(matcher.group(1));
            // quoteReplacement stops $ and \ inside values from being read as group references. A
            // token with no value is written back unchanged: with lang=en, {lang} becomes en while
            // {uri} stays {uri}.
            matcher.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : matcher.group()));
        }
        matcher.appendTail(result);
        return new URIPattern(result.toString());
    }

    /** The pattern with every remaining token removed. */
    public String withRemainingTokensRemoved() {
        return TOKEN.matcher(pattern).replaceAll("");
    }

    /** The URI made by filling the tokens from values and removing the others. */
    public URI toURI(Map<String, String> values) {
        // Replacement runs before removal, so a value that itself contains a {token} is stripped
        // in the second pass. The final string must be a valid URI, or URI.create throws
        // IllegalArgumentException.
        return URI.create(patternWithTokensReplacedFromMap(values).withRemainingTokensRemoved());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof URIPattern && ((URIPattern) other).pattern.equals(pattern);
    }

    @Override
    public int hashCode() {
        return pattern.hashCode();
    }

    @Override
    public String toString() {
        return pattern;
    }
}
