package com.galsavio.android.uvp.player.config.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to represent the various data types that we support of <code>Mapped Plugin Params</code>.
 * It will contain different object members based upon the current type set.
 *
 */
public final class Value {
    /**
     * VALUE_STRING - Represents a simple String value.
     */
    public static final int VALUE_STRING = 100;
    /**
     * VALUE_LIST - Represents an array of String values, separated by a |
     */
    public static final int VALUE_LIST = 101;
    /**
     * VALUE_MAP - Represents a Map value, with child items separated by pipes. Each child item's value is separated by an "=" sign.
     * EXAMPLE: child1=Value1|child2=Value2|child3=Value3
     */
    public static final int VALUE_MAP = 102;
    /**
     * VALUE_OBJECT - Represents an object value.
     */
    public static final int VALUE_OBJECT = 103;
    /**
     * VALUE_INTEGER - Represents an integer value.
     */
    public static final int VALUE_INTEGER = 104;
    /**
     * VALUE_FLOAT - Represents a float value.
     */
    public static final int VALUE_FLOAT = 105;
    /**
     * VALUE_BOOLEAN - Represents a boolean value.
     */
    public static final int VALUE_BOOLEAN = 106;


    /**
     * MULTI_VALUE_SEPARATOR - String representing separator for multiple values
     */
    public static final String MULTI_VALUE_SEPARATOR = "|";
    /**
     * MULTI_VALUE_SEPARATOR_REGEX - String representing regex to use to split values apart
     */
    public static final String MULTI_VALUE_SEPARATOR_REGEX = "\\|";
    /**
     * MAPPED_VALUE_SEPARATOR_1 - String representing separator for values in the MAP value
     */
    public static final String MAPPED_VALUE_SEPARATOR_1 = ":=";
    /**
     * MAPPED_VALUE_SEPARATOR_2 - String representing separator for values in the MAP value
     */
    public static final String MAPPED_VALUE_SEPARATOR_2 = "=";

    /**
     * type - The actual data type this value represents - will correlate to one of our class constants
     */
    private final int type;
    /**
     * value - The object containing the actual value - can be simple string value or a
     * complex object
     */
    private Object value;

    /**
     * Will create a value of type VALUE_STRING
     * @param value The string value that this value object will represent
     */
    public Value(String value) {
        // Constructor overloads are chosen by the argument's static type. A String held in an
        // Object variable becomes VALUE_OBJECT, not VALUE_STRING. A bare null literal matches none
        // of the overloads best and does not compile.
        type = VALUE_STRING;
        this.value = value;
    }

    /**
     * Will create a value of type VALUE_INTEGER
     * @param value The integer value that this value object will represent
     */
    public Value(Integer value) {
        type = VALUE_INTEGER;
        this.value = value;
    }

    /**
     * Will create a value of type VALUE_FLOAT
     * @param value The float value that this value object will represent
     */
    public Value(Float value) {
        type = VALUE_FLOAT;
        this.value = value;
    }

    /**
     * Will create a value of type VALUE_BOOLEAN
     * @param value The boolean value that this value object will represent
     */
    public Value(Boolean value) {
        type = VALUE_BOOLEAN;
        this.value = value;
    }

    /**
     * Will create a value of type VALUE_MAP
     * @param value The Map value that this value object will represent
     */
    public Value(Map value) {
        // The map is stored by reference, not copied, so later changes by the caller show through
        // getValue().
        type = VALUE_MAP;
        this.value = value;
    }

    /**
     * Will create a value of type VALUE_LIST
     * @param value The List value that this value object will represent
     */
    public Value(List value) {
        type = VALUE_LIST;
        this.value = value;
    }

    /**
     * Will create a value of type VALUE_OBJECT
     * @param value The object value that this value object will represent
     */
    public Value(Object value) {
        type = VALUE_OBJECT;
        this.value = value;
    }

    /**
     * Used by the converted to DAO object to judge the type that the data represents.
     * @param type The actual data type to try to convert the originalValue to
     * @param originalValue The actual value to convert - but in its original form
     */
    public Value(int type, Object originalValue) {
        this.type = type;
        // For VALUE_LIST and VALUE_MAP, originalValue must be a String, or the cast throws
        // ClassCastException.
        switch (type) {
            case VALUE_STRING:
            case VALUE_OBJECT:
            case VALUE_INTEGER:
            case VALUE_FLOAT:
            case VALUE_BOOLEAN:
                this.value = originalValue;
                break;
            case VALUE_LIST:
                // The pipe is escaped because a bare "|" in a regex splits between every
                // character. String.split drops trailing empty items but keeps inner ones, e.g.
                // "a||b|" gives [a, "", b]. An empty input gives one empty item.
                String[] tmpVals = ((String) originalValue).split(MULTI_VALUE_SEPARATOR_REGEX);
                List<String> newVal = new ArrayList<>();
                Collections.addAll(newVal, tmpVals);
                this.value = newVal;
                break;
            case VALUE_MAP:
                String[] vals = ((String) originalValue).split(MULTI_VALUE_SEPARATOR_REGEX);
                Map<String, String> map = new HashMap<>();
                for (String val : vals) {
                    // ":=" is tested before "=" because "=" is a substring of it; the other order
                    // would turn "k:=v" into key "k:". Each item splits at the first separator
                    // only, so "url:=a=b" maps url to "a=b". Items with neither separator are
                    // dropped, and a repeated key keeps its last value.
                    if (val.contains(MAPPED_VALUE_SEPARATOR_1))
                        map.put(val.substring(0, val.indexOf(MAPPED_VALUE_SEPARATOR_1)),
                            val.substring(val.indexOf(MAPPED_VALUE_SEPARATOR_1) + MAPPED_VALUE_SEPARATOR_1.length()));
                    else if (val.contains(MAPPED_VALUE_SEPARATOR_2))
                        map.put(val.substring(0, val.indexOf(MAPPED_VALUE_SEPARATOR_2)),
                            val.substring(val.indexOf(MAPPED_VALUE_SEPARATOR_2) + MAPPED_VALUE_SEPARATOR_2.length()));
                }
                this.value = map;
                break;
        }

    }

    /**
     * Getter
     * @return type ATTRIBUTE
     */
    public int getType() {
        return type;
    }

    /**
     * Getter
     * @return value ATTRIBUTE
     */
    public Object getValue() {
        return value;
    }
}
