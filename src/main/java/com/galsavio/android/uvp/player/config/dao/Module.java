/*
 * Stores one configuration module: fixed name and category, an on/off flag, and parameters by
 * name. Values come in ready-made or as strings, and parseValue chooses the Value type from the
 * form of the string alone, in a fixed order of checks.
 */
package com.galsavio.android.uvp.player.config.dao;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One module of a player configuration (JSON or XML, see ConfigManager): a name, a category, an
 * enabled flag and named parameters held as Values.
 */
public final class Module {

    private final String name;
    private final String category;
    private boolean enabledFlag = true;
    /**
     * Insertion order is kept; setting a name again replaces its Value but keeps its place in the
     * order.
     */
    private final Map<String, Value> parameters = new LinkedHashMap<String, Value>();

    public Module(String name, String category) {
        this.name = name;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public Value getParameter(String paramName) {
        return parameters.get(paramName);
    }

    /**
     * The live map, not a copy: writes through it change this module.
     */
    public Map<String, Value> getParameters() {
        return parameters;
    }

    public void setParameter(String paramName, Value value) {
        parameters.put(paramName, value);
    }

    /**
     * A raw configuration string, kept as a string Value.
     */
    public void setParameter(String paramName, String value) {
        parameters.put(paramName, new Value(value));
    }

    /**
     * A configuration string converted to the given Value type (Value.VALUE_LIST, VALUE_MAP...).
     */
    public void setParameter(String paramName, int type, String value) {
        parameters.put(paramName, new Value(type, value));
    }

    /**
     * Reads a configuration string into a typed Value: "key:=value|key=value" items give a map,
     * other "a|b" items a list, true/false a boolean, a whole number an integer, a decimal
     * number a float, anything else (URLs included) a string.
     */
    public Value parseValue(String value) {
        if (value == null) {
            return new Value((String) null);
        }
        String trimmed = value.trim();
        // Checked before the separators, which a URL may contain, so a URL stays a string and
        // keeps its untrimmed form.
        if (trimmed.contains("://")) {
            return new Value(value);
        }
        // The map check comes before the list check, so a string with both kinds of separator
        // becomes a map.
        if (trimmed.contains(Value.MAPPED_VALUE_SEPARATOR_1) || (trimmed.contains(Value.MAPPED_VALUE_SEPARATOR_2))) {
            return new Value(Value.VALUE_MAP, trimmed);
        }
        if (trimmed.contains(Value.MULTI_VALUE_SEPARATOR)) {
            return new Value(Value.VALUE_LIST, trimmed);
        }
        if (trimmed.equalsIgnoreCase("true") || trimmed.equalsIgnoreCase("false")) {
            return new Value(Boolean.valueOf(trimmed.toLowerCase()));
        }
        // At most nine digits, so Integer.valueOf cannot overflow: "123456789" is an integer,
        // while "1234567890" matches neither number pattern and stays a string.
        if (trimmed.matches("[-+]?\\d{1,9}")) {
            return new Value(Integer.valueOf(trimmed));
        }
        // Needs a decimal point: "1." and ".5" are floats, "1e3" stays a string.
        if (trimmed.matches("[-+]?(\\d+\\.\\d*|\\.\\d+)")) {
            return new Value(Float.valueOf(trimmed));
        }
        return new Value(value);
    }
}
