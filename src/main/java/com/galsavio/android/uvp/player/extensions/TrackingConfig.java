package com.galsavio.android.uvp.player.extensions;

import android.content.Context;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.config.dao.Value;
import com.galsavio.android.uvp.player.core.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * TrackingConfig holds module configurations loaded from json.
 *
 * How to use:
 *
 * TrackingConfig.loadByUrl() or TrackingConfig.loadByContent()
 *
 * process() assembles a set of parameters of a module, replacing the embedded context, config and data variables.
 *
 * getValue() obtains a processed parameter of a module.
 */
public class TrackingConfig {

    //---- members ---------------------------------------------------------------------------

    private static final String TAG = TrackingConfig.class.getName();
    /**
     * Created lazily by getInstance(). All identifiers share this one instance and its maps.
     */
    private static TrackingConfig thisInstance = null;

    private final static String DATA_VARIABLE_PREFIX = "data";
    private final static String CONTEXT_VARIABLE_PREFIX = "context";
    private final static String CONFIG_VARIABLE_PREFIX = "config";
    private final static String VARIABLE_PREFIX = "{";
    private final static String VARIABLE_SUFFIX = "}";
    private final static String PARAM_PREFIX = "param_";
    private final static String PARAM_SEPARATOR = ".";
    private final static String ENABLED_NAME = "enabled";
    private final static String CATEGORY_NAME = "category";
    private final static String PARAMS_NAME = "params";
    private final static String LOGICAL_OR_OPERATOR_CHECK = "||";
    private final static String LOGICAL_AND_OPERATOR_CHECK = "&&";
    private final static String TERNARY_OPERATOR_CHECK = "?";
    private final static String TERNARY_OPERATOR_SEPARATOR = ":";
    private final static String SELECTOR_CHECK = "|";
    private final static String DATA_TYPE_NAME = "dataType";
    private final static String TYPE_BOOLEAN = "boolean";
    private final static String TYPE_INTEGER = "int";
    private final static String TYPE_FLOAT = "float";
    private final static String TRUE_VALUE = "true";
    private final static String FALSE_VALUE = "false";
    private final static String UNDEFINED_VALUE = "undefined";
    private final static String ERROR_PARAMETER_NOT_FOUND = "Parameter Not Found";
    private final static String ERROR_NO_CONFIG_LOADED = "No Config Loaded";
    private final static String ERROR_NO_PROCESSED_CONFIG = "No Processed Config";
    private final static String ERROR_EMPTY_CONFIG = "Empty Config";
    private final static String EMPTY_STRING = "";
    /**
     * Raw templates: identifier -> module name -> "param_" + key -> either a String or, for a
     * nested group, a map keyed "group.name".
     */
    private final Map<String, Map<String, Object>> moduleMap = new HashMap<String, Map<String, Object>>();
    /**
     * Declared types: identifier -> module name -> "group.name" -> "boolean", "int" or "float",
     * taken from the dataType object inside params.
     */
    private final Map<String, Map<String, Map<String, String>>> moduleTypeMap = new HashMap<String, Map<String, Map<String, String>>>();
    /**
     * Results of process(): identifier -> module name -> a processed copy of the template, which
     * getValue() reads.
     */
    private final Map<String, Map<String, Map<String, Object>>> processedMap = new HashMap<String, Map<String, Map<String, Object>>>();


    //---- methods ---------------------------------------------------------------------------

    /**
     * Return the singleton of the TrackingConfig object
     *
     * @return TrackingConfig
     */
    public static TrackingConfig getInstance() {

        if (thisInstance == null) {
            thisInstance = new TrackingConfig();
        }

        return thisInstance;
    }

    /**
     * It is private so that TrackingConfig is forced to be a singleton
     */
    private TrackingConfig() {
    }

    /**
     * Load a config by url and assign it to an identifier so that the process() method can determine which module to process.
     *
     * @param objectIdentifierString identifier of the module (Must match the objectIdentifierString in the process() method)
     * @param url url of the json config to load a module
     */
    public boolean loadByUrl(String objectIdentifierString, Context context, String url) throws Exception {

        String content = Util.loadContentFromUrl(objectIdentifierString, context, url);

        return loadByContent(objectIdentifierString, content);
    }

    /**
     * Load a config by content and assign it to an identifier so that the process() method can determine which module to process.
     *
     * @param objectIdentifierString identifier of the module (Must match the objectIdentifierString in the process() method)
     * @param json json config as a string to load a module.
     */
    public boolean loadByContent(String objectIdentifierString, String json) throws Exception {

        try {

            // null and whitespace-only content fail before anything is stored or replaced.
            if (json == null) {
                throw new Exception(ERROR_EMPTY_CONFIG);
            } else if (json.trim().length() == 0) {
                throw new Exception(ERROR_EMPTY_CONFIG);
            }

            ConfigManager.getInstance().setContent(objectIdentifierString, json);

            // Initialize the module map
            Map<String, Object> jsonContentMap = new HashMap<String, Object>();
            // Both maps for the identifier are replaced before the JSON is parsed. A parse error
            // therefore discards earlier loads of the identifier and leaves the new maps empty or
            // partly filled. Processed results from earlier process() calls stay.
            moduleMap.put(objectIdentifierString, jsonContentMap);
            Map<String, Map<String, String>> moduleTypesMap = new HashMap<String, Map<String, String>>();
            moduleTypeMap.put(objectIdentifierString, moduleTypesMap);

            // Parse the json content
            JSONObject jsonObj = new JSONObject(json);

            Iterator<String> keys = jsonObj.keys();
            while (keys.hasNext()) {

                String key1 = keys.next();
                if (jsonObj.has(key1)) {

                    // Every top-level value must be an object. getJSONObject throws for anything
                    // else and aborts the whole load.
                    JSONObject jsonObj2 = jsonObj.getJSONObject(key1);
                    if (jsonObj2 == null) {
                        continue;
                    }

                    // If module is disabled, skip it.
                    if (jsonObj2.has(ENABLED_NAME) && !jsonObj2.getBoolean(ENABLED_NAME)) {
                        continue;
                    }

                    // If the category is specified, identify it
                    String category = EMPTY_STRING; // default category is empty
                    if (jsonObj2.has(CATEGORY_NAME)) {
                        category = jsonObj2.getString(CATEGORY_NAME);
                    }

                    // Add a module to the manager
                    Module module = new Module(key1, category);
                    module.setEnabledFlag(true);
                    ConfigManager.getInstance().addModule(objectIdentifierString, module);

                    Map<String, Object> params = new HashMap<String, Object>();
                    jsonContentMap.put(key1, params);

                    // Check if we have a param name
                    if (jsonObj2.has(PARAMS_NAME)) {

                        JSONObject jsonObj3 = (JSONObject) jsonObj2.get(PARAMS_NAME);
                        Iterator<String> iterator2 = jsonObj3.keys();

                        while (iterator2.hasNext()) {
                            String key3 = iterator2.next();
                            // dataType holds types, not a param. For example,
                            // {"ids":{"count":"{data.n}"},"dataType":{"ids.count":"int"}} stores
                            // "param_ids" -> {"ids.count": "{data.n}"} and types "ids.count" as
                            // int. A dataType value that is not a string makes the cast below
                            // throw.
                            if (key3.equals(DATA_TYPE_NAME)) {

                                Map<String, String> paramTypeMap = new HashMap<String, String>();
                                moduleTypesMap.put(key1, paramTypeMap);

                                JSONObject jsonObj4 = (JSONObject) jsonObj3.get(key3);
                                Iterator<String> iterator4 = jsonObj4.keys();

                                while (iterator4.hasNext()) {
                                    String key4 = iterator4.next();
                                    String dataType4 = (String) jsonObj4.get(key4);
                                    paramTypeMap.put(key4, dataType4);
                                }

                            } else if (jsonObj3.get(key3) instanceof String) {

                                // Set the value
                                params.put(PARAM_PREFIX + key3, jsonObj3.get(key3));

                            } else if (jsonObj3.get(key3) instanceof JSONObject) {

                                // Taking care of one more level
                                Map<String, Object> paramHash = new HashMap<String, Object>();
                                params.put(PARAM_PREFIX + key3, paramHash);

                                JSONObject jsonObj5 = (JSONObject) jsonObj3.get(key3);
                                Iterator<String> iterator5 = jsonObj5.keys();

                                while (iterator5.hasNext()) {
                                    String key5 = iterator5.next();
                                    // Nested keys carry the group name, as in "ids.count", which
                                    // is the full form getValue() matches against. Values are
                                    // stored as parsed, but copyMap() later keeps only the
                                    // strings.
                                    paramHash.put(key3 + PARAM_SEPARATOR + key5, jsonObj5.get(key5));
                                }

                            }
                        }
                    }

                }
            }

            // Send an event indicating that the loading process is complete.
            ConfigManager.getInstance().sendLoadCompletedEvent(objectIdentifierString);

        } catch (Exception e) {
            // Forward to the callee
            throw e;
        }

        return true;
    }

    /**
     * Replace keys embedded within the string.
     * For example:
     *
     *
     * With Data "map" named "data"
     *
     * String toBeProcessed = "This is {data.value1} and this is {data.value2}"
     *
     * Would have {data.value1} and {data.value2} replaced by the map values of "value1" and "value2".
     *
     *
     * @param toBeProcessed String to be modified with keys replaced
     * @param key identifies one of the modules around {key.subKey} in the string.
     *
     * @return String with keys replaced
     */
    private String replace(String toBeProcessed, String key, Map<String, Object> dataMap) {

        if ((key != null) && (dataMap != null)) {

            for (String name : dataMap.keySet()) {

                String inString = VARIABLE_PREFIX + key + PARAM_SEPARATOR + name + VARIABLE_SUFFIX;

                while (toBeProcessed.contains(inString)) {
                    // A null map value is written in as the text "null".
                    toBeProcessed = toBeProcessed.replace(inString, "" + dataMap.get(name));
                }

            }
        }

        return toBeProcessed;
    }

    /**
     * Evaluate ternaries, logical operators and selectors.
     *
     * For example:
     *
     * id=["2345 | pal"] would become 2345
     *
     * @param value param value to be simplified
     *
     * @return simplified param value
     */
    private String processExpression(String value) {

        value = value.trim();

        // The ternary is tested first, then ||, then &&, then the selector, so "a || b && c"
        // splits at || and && binds tighter. For || and &&, an operand that is not exactly "true"
        // counts as false.
        if (value.contains(TERNARY_OPERATOR_CHECK)&& value.contains(TERNARY_OPERATOR_SEPARATOR)) {

            int questionMarkIndex = value.indexOf(TERNARY_OPERATOR_CHECK);
            // The colon is searched for after the question mark, so "true ? a : b" gives "a". If
            // the only colon comes before the question mark, colonIndex is -1 and the value passes
            // through unchanged. A condition that is neither "true" nor "false" also leaves it
            // unchanged.
            int colonIndex = value.indexOf(TERNARY_OPERATOR_SEPARATOR, questionMarkIndex);

            if ((questionMarkIndex > 0) && (colonIndex > 0)) {

                String condition = value.substring(0, questionMarkIndex);
                String args1 = value.substring(questionMarkIndex + 1, colonIndex).trim();
                String args2 = value.substring(colonIndex + 1, value.length()).trim();
                condition = processExpression(condition).trim();

                if (condition.equals(TRUE_VALUE)) {
                    value = processExpression(args1).trim();
                } else if (condition.equals(FALSE_VALUE)) {
                    value = processExpression(args2).trim();
                }

            }

        } else if (value.contains(LOGICAL_OR_OPERATOR_CHECK)) {

            String condition1 = value.substring(0, value.indexOf(LOGICAL_OR_OPERATOR_CHECK));
            String condition2 = value.substring(value.indexOf(LOGICAL_OR_OPERATOR_CHECK)+2, value.length());
            condition1 = processExpression(condition1).trim();
            condition2 = processExpression(condition2).trim();

            if (condition1.equals(TRUE_VALUE)) {
                value = TRUE_VALUE;
            } else if (condition2.equals(TRUE_VALUE)) {
                value = TRUE_VALUE;
            } else {
                value = FALSE_VALUE;
            }

        } else if (value.contains(LOGICAL_AND_OPERATOR_CHECK)) {

            String condition1 = value.substring(0, value.indexOf(LOGICAL_AND_OPERATOR_CHECK));
            String condition2 = value.substring(value.indexOf(LOGICAL_AND_OPERATOR_CHECK)+2, value.length());
            condition1 = processExpression(condition1).trim();
            condition2 = processExpression(condition2).trim();

            if (condition1.equals(TRUE_VALUE) && condition2.equals(TRUE_VALUE)) {
                value = TRUE_VALUE;
            } else {
                value = FALSE_VALUE;
            }

         } else if (value.contains(SELECTOR_CHECK)) {

            int index = value.indexOf(SELECTOR_CHECK);

            // The selector keeps the left side unless it is empty. "2345 | pal" gives "2345", "|
            // pal" gives "pal" and a lone "|" gives "".
            if (index == 0) {

                if (value.length() > 1) {
                    value = value.substring(index + 1, value.length()).trim();
                } else {
                    value = EMPTY_STRING;
                }

            } else {
                value = value.substring(0, index).trim();
            }
        }

        return value.trim();
    }

    /**
     *
     * Apply the rules of replace and process expression
     *
     *
     * @param param value to be processed
     *
     * @return processed String
     */
    private Object applyRules(String param, Map<String, Object> contextMap, Map<String, Object> configMap, Map<String, Object> dataMap) {

        param = param.trim();

        // Without both braces the param is only trimmed, so "a | b" with no placeholder is
        // returned unevaluated.
        if (param.contains(VARIABLE_PREFIX) && param.contains(VARIABLE_SUFFIX)) {
            // Context is replaced first, config next and data last. A context or config value that
            // itself contains "{data.x}" is therefore filled in by the data pass.
            param = replace(param, CONTEXT_VARIABLE_PREFIX, contextMap);
            param = replace(param, CONFIG_VARIABLE_PREFIX, configMap);
            param = replace(param, DATA_VARIABLE_PREFIX, dataMap);
            // Any placeholder left after all three passes turns the whole param into "undefined",
            // so a selector default cannot cover a missing key. "{data.id} | pal" without id
            // yields "undefined", while an id of "" yields "pal".
            if (param.contains(VARIABLE_PREFIX) && param.contains(VARIABLE_SUFFIX)) {
                param = UNDEFINED_VALUE;
            }
            param = processExpression(param);
        }

        return param;
    }

    /**
     * Copy a map within a map
     *
     * @param map A string map holding a map
     *
     * @return A copy of the map
     */
    private Map<String, Object> copyMap(Map<String, Object> map) {

        // Only String and Map values are copied and anything else is dropped. The copy keeps
        // process() from overwriting the loaded templates, so the same module can be processed
        // again with other data.
        Map<String, Object> copiedMap = new HashMap<String, Object>();

        for (String key : map.keySet()) {
            if (map.get(key) instanceof String) {
                copiedMap.put(key, map.get(key));
            } else if (map.get(key) instanceof Map) {
                copiedMap.put(key, copyMap((Map)map.get(key)));
            }
        }

        return copiedMap;
    }

    /**
     * Processes the module to be used with a method like getValue(). This method ties in with load.
     *
     * @param  objectIdentifierString identifier of the module (Must match the objectIdentifierString in the load() method)
     * @param  identity name of the module within the loaded config
     * @param  contextMap context data
     * @param  configMap config data
     * @param  dataMap video data
     */
    public void process(String objectIdentifierString, String identity, Map<String, Object> contextMap, Map<String, Object> configMap, Map<String, Object> dataMap) throws Exception {

        // Check if load() module map exists
        if (moduleMap.get(objectIdentifierString) == null) {
            throw new Exception(ERROR_NO_CONFIG_LOADED);
        }

        Map<String, Object> loadMap = moduleMap.get(objectIdentifierString);
        if (loadMap == null) {
            return;
        }

        Map<String, Object> processedMap2 = null;

        // Scan to see if there is a pre-processed module
        if (loadMap.get(identity) != null) {

            // Make copy of map
            processedMap2 = copyMap((Map<String, Object>) loadMap.get(identity));

            // Replace "{" "}" and process "|" "?" ":"
            for (String key : processedMap2.keySet()) {

                if (processedMap2.get(key) instanceof String) {

                    // Single param
                    processedMap2.put(key, applyRules((String) processedMap2.get(key), contextMap, configMap, dataMap));

                } else if (processedMap2.get(key) instanceof Map) {

                    // Nested params
                    Map<String, Object> params = (Map<String, Object>) processedMap2.get(key);
                    if (params != null) {
                        for (String key2 : params.keySet()) {
                            if (params.get(key2) instanceof String) {
                                params.put(key2, applyRules((String) params.get(key2), contextMap, configMap, dataMap));
                            }
                        }
                    }

                }
            }

            // Save processed map
            if (processedMap.get(objectIdentifierString) == null) {
                // This local moduleMap shadows the field of the same name. It holds the processed
                // modules of one identifier.
                Map<String, Map<String, Object>> moduleMap = new HashMap<String, Map<String, Object>>();
                processedMap.put(objectIdentifierString, moduleMap);
                moduleMap.put(identity, processedMap2);
            } else {
                Map<String, Map<String, Object>> moduleMap = processedMap.get(objectIdentifierString);
                if (moduleMap != null) {
                    moduleMap.put(identity, processedMap2);
                }
            }
        }

    }

    /**
     * Obtain value.
     *
     * @param  objectIdentifierString identifier of the module (Must match the objectIdentifierString in the load() method)
     * @param  identity name of the module within the loaded config
     * @param  param parameter specified by the json object
     * @param  defaultValue default value as defined in source code
     *
     * @return Value object - can hold Integer, Float, Boolean and String values
     */
    public Value getValue(String objectIdentifierString, String identity, String param, Object defaultValue) throws Exception {

        // getValue() needs an earlier process() for the identifier; a load alone is not enough.
        if (processedMap.get(objectIdentifierString) == null) {
            throw new Exception(ERROR_NO_PROCESSED_CONFIG);
        }

        Value value = null;
        Map<String, Map<String, Object>> moduleMap2 = processedMap.get(objectIdentifierString);
        if (moduleMap2 == null) {
            return value;
        }

        // Scan to see if the parameter exists in the processed module or not
        if (moduleMap2.get(identity) != null) {

            Map<String, Object> processedModuleMap = moduleMap2.get(identity);
            if (processedModuleMap != null) {
                // param must have the form "group.name". Without a dot, indexOf returns -1 and
                // substring throws. The group part selects the "param_" + group entry.
                String beginParams = param.substring(0, param.indexOf(PARAM_SEPARATOR));
                if (processedModuleMap.get(PARAM_PREFIX + beginParams) != null) {

                    Map<String, Map<String, String>> moduleTypeMap2 = moduleTypeMap.get(objectIdentifierString);
                    if (moduleTypeMap2 == null) {
                        return value;
                    }

                    Map<String, Object> paramsMap = (Map<String, Object>) processedModuleMap.get(PARAM_PREFIX + beginParams);
                    if (paramsMap != null) {
                        if (moduleTypeMap2.get(identity) != null) {
                            Map<String, String> dataTypeMap = moduleTypeMap2.get(identity);
                            Object object = paramsMap.get(param);
                            if (dataTypeMap == null) {
                                value = new Value(object);
                            } else if (dataTypeMap.get(param) != null) {
                                String dataType = dataTypeMap.get(param);
                                if ((dataType != null) && (object != null)) {
                                    // An unresolved value stays the string "undefined" instead of
                                    // being converted, so a typed param can still come back as a
                                    // String. Other values go through valueOf, which throws
                                    // NumberFormatException for non-numeric int or float text.
                                    if (object.equals(UNDEFINED_VALUE)) {
                                        value = new Value(object);
                                    } else {
                                        switch (dataType) {
                                            case TYPE_BOOLEAN:
                                                value = new Value(Boolean.valueOf((String) object));
                                                break;
                                            case TYPE_INTEGER:
                                                value = new Value(Integer.valueOf((String) object));
                                                break;
                                            case TYPE_FLOAT:
                                                value = new Value(Float.valueOf((String) object));
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                } else {
                                    value = new Value(object);
                                }
                            }
                        }
                        // Untyped or unknown type: take the plain string value
                        if ((value == null) && (paramsMap.get(param) instanceof String)) {
                            value = new Value(paramsMap.get(param));
                        }
                    }

                }
            }

        }

        // Return default value
        if (value == null) {
            // When nothing is found and no default is given, the lookup fails with an exception
            // rather than returning null.
            if (defaultValue == null) {
                throw new Exception(ERROR_PARAMETER_NOT_FOUND);
            } else {
                value = new Value(defaultValue);
            }
        }

        return value;
    }

}
