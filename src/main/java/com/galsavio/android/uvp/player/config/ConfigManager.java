/*
 * Keeps each player's configuration as named modules, parsed from XML or JSON text that is fetched
 * from URLs or passed in directly, and answers lookups that fall back to a shared entry keyed
 * "UVP.playerConfig". load runs on a thread registered with PlayListManager. It fetches each URL
 * in turn, picks a parser from the URL text and reports failures as warnings instead of throwing.
 * It then makes sure an HttpVideoSettings module can be found and sends one load-completed event.
 * Each parsed module is written into two maps that are kept in step: one by player and name, one
 * by player and category into a list, where the first module seen for a name is kept and later
 * ones are skipped. addModule and updateModule edit the same two maps, and updateModule can
 * redirect to the shared entry.
 */
package com.galsavio.android.uvp.player.config;

import android.content.Context;

import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.ConfigurationException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ConfigManager is responsible for loading and storing the configuration for each video player
 * based on Content or Config Urls provided.
 */
final public class ConfigManager {

    /**
     * Log tag used by the debug-only error logging in load.
     */
    private static final String TAG = ConfigManager.class.getName();

    /*
     * Tags used in the XML and JSON Config
     */
    private static final String UVP_MODULES_TAG = "modules";
    /**
     * Element and key names shared by both parsers: XML reads them as element and attribute names,
     * JSON reads them as object keys.
     */
    private static final String UVP_MODULE_TAG = "module";
    private static final String UVP_MODULE_PARAMS_TAG = "params";
    private static final String UVP_MODULE_PARAM_TAG = "param";
    private static final String UVP_MODULE_NAME_ATTRIBUTE_TAG = "name";
    private static final String UVP_MODULE_CATEGORY_ATTRIBUTE_TAG = "category";
    private static final String UVP_MODULE_ENABLED_ATTRIBUTE_TAG = "enabled";
    private static final String UVP_MODULE_PARAM_NAME_ATTRIBUTE_TAG = "name";
    private static final String UVP_MODULE_PARAM_VALUE_ATTRIBUTE_TAG = "value";
    /**
     * JSON enables a module when its "enabled" value, lowercased, starts with this prefix.
     */
    private static final String UVP_MODULE_ENABLED_TRUE_TAG = "true";
    /**
     * XML enables a module when its "enabled" attribute, lowercased, starts with this prefix, so
     * "yes" and "Y" enable it while "true" leaves it disabled.
     */
    private static final String UVP_MODULE_ENABLED_YES_TAG = "y";
    /**
     * Name of the module that load adds when none can be found, and the only module whose
     * parameter values pass through parseValue in every parser.
     */
    public static final String UVP_MODULE_NAME = "HttpVideoSettings";
    public static final String UVP_MODULE_CATEGORY = "settings";
    /**
     * Matched as substrings of the lowercased URL, not as true file extensions.
     */
    private static final String JSON_FILE_EXTENSION = "json";
    private static final String XML_FILE_EXTENSION = "xml";


    /*
     * Singleton Instance
     */
    private static ConfigManager configManager = null;

    /*
     * Content Map for PlayerId and Content
     */
    private final Map<String, String> contentMap = new HashMap<String, String>();

    /*
     * Module Maps
     */
    private final Map<String, Map<String, Module>> moduleMapByName = Collections.synchronizedMap(new HashMap<String, Map<String, Module>>());
    /**
     * Second index over the same Module objects as moduleMapByName, grouped by category. Every
     * insert path writes both maps so that lookups by name and by category see the same modules.
     */
    private final Map<String, Map<String, List<Module>>> moduleMapByCategory = Collections.synchronizedMap(new HashMap<String, Map<String, List<Module>>>());

    /*
     * PlayerIds whose load completed event has already been sent
     */
    private final Set<String> eventSentPlayers = Collections.synchronizedSet(new HashSet<String>());
    
    /**
     * Singleton ConfigManager constructor
     */
    ConfigManager() {
    }

    /**
     * std. Singleton getInstance method
     *
     * @return ConfigManager instance
     */
    public static ConfigManager getInstance() {

        // Locking on the class makes the null check and the creation one step, so racing callers
        // all get the same single instance.
        synchronized (ConfigManager.class) {
            if (configManager == null) {

                configManager = new ConfigManager();

            }
        }
        // The instance is never cleared, so every caller shares the same maps for the life of the
        // process.
        return configManager;
    }

    /**
     * Sets the content based on playerId to the content Map provided
     * @param playerId
     * @param content
     */
    public void setContent(String playerId, String content) {
        // Stores raw text only and parses nothing; a later loadJSON or loadXML for the same player
        // overwrites it.
        contentMap.put(playerId, content);
    }

    /**
     * Loads the Config/Configs from the given urls in a custom thread and stores the modules for the playerId
     * @param playerId
     * @param context 
     * @param background
     * @param urlStrList
     */
    public void load(final String playerId, final Context context, boolean background,
                     final String... urlStrList) {

        // The Runnable is handed to PlayListManager under the name "UVP.load_<playerId>". The
        // finally block unregisters that same Runnable, so the thread is released whether the load
        // finishes, returns early or throws.
        PlayListManager.getInstance()
                .newCustomThread(playerId, new Runnable() {

                    @Override
                    public void run() {

                        try {
                            // Clears the player's flag at the start of every load, so each load can send
                            // one load-completed event even if an earlier load already did.
                            eventSentPlayers.remove(playerId);
                            // URLs are processed in the order given. Because the parsers skip
                            // names already present for the player, a module from an earlier URL
                            // wins over one with the same name from a later URL.
                            for (String urlStr : urlStrList) {

                                // A null URL ends the whole run here: later URLs, the
                                // default-module step and the load-completed event are all
                                // skipped, though the finally block still runs.
                                if (urlStr == null) {
                                    return;
                                }

                                String loadedContent = null;
                                try {

                                    // On a failed fetch, loadedContent stays null and the loop
                                    // carries on. The format branch below then finds it blank and
                                    // adds a second warning, so one failed URL yields warning 1
                                    // followed by 2 or 4.
                                    loadedContent = Util.loadContentFromUrl(playerId,
                                                                            context, urlStr);

                                } catch (Exception eX) {

                                    PlayListManager
                                            .getInstance()
                                            .setWarning(
                                                        playerId,
                                                        "Configuration Load Error",
                                                        "Exception loading Config from Url",
                                                        new PlaybackException(
                                                                              "Configuration Load Error",
                                                                              eX), 1);
                                }

                                /*
                                 * Extract based on extension
                                 */
                                if (urlStr.toLowerCase().contains(XML_FILE_EXTENSION)) {

                                    // The XML branch is taken when the lowercased URL contains
                                    // "xml" anywhere, so "feed.json?format=xml" is parsed as XML.
                                    // This test runs before the JSON one, so a URL that contains
                                    // both strings goes here.
                                    try {
                                        // Null from a failed fetch and whitespace-only text are
                                        // both treated as an empty config, which gives a warning
                                        // rather than a parser exception.
                                        if (loadedContent != null
                                                && loadedContent.trim().length() > 0) {
                                            loadXML(playerId, loadedContent);
                                        } else {
                                            PlayListManager
                                                    .getInstance()
                                                    .setWarning(
                                                                playerId,
                                                                "Configuration Load Error",
                                                                "Empty XML Config",
                                                                new PlaybackException(
                                                                                      "Configuration Load Error",
                                                                                      null), 2);
                                        }
                                    } catch (Exception eX) {

                                        // A parse error stops only this URL. Modules added to the
                                        // maps before the error stay there, and the loop moves on
                                        // to the next URL.
                                        PlayListManager
                                                .getInstance()
                                                .setWarning(
                                                            playerId,
                                                            "Configuration Load Error",
                                                            "Parsing Error in XML Config",
                                                            new PlaybackException(eX.getMessage(),
                                                                                  eX), 3);

                                        // Logging happens only in debug mode; the warning above is
                                        // always recorded.
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager
                                                    .getInstance()
                                                    .error(TAG,
                                                           Util.concatenate("Exception (1): ",
                                                                            eX.getMessage()));

                                        }
                                    }
                                } else if (urlStr.toLowerCase().contains(JSON_FILE_EXTENSION)) {

                                    // Taken when the URL contains "json" but not "xml"; blank
                                    // content and parse errors each produce their own warning
                                    // numbers.
                                    try {
                                        if (loadedContent != null
                                                && loadedContent.trim().length() > 0) {
                                            loadJSON(playerId, loadedContent);
                                        } else {
                                            PlayListManager
                                                    .getInstance()
                                                    .setWarning(
                                                                playerId,
                                                                "Configuration Load Error",
                                                                "Empty JSON Config",
                                                                new PlaybackException(
                                                                                      "Configuration Load Error",
                                                                                      null), 4);

                                        }
                                    } catch (Exception eX) {
                                        PlayListManager
                                                .getInstance()
                                                .setWarning(
                                                            playerId,
                                                            "Configuration Load Error",
                                                            "Parsing Error in JSON Config",
                                                            new PlaybackException(eX.getMessage(),
                                                                                  eX), 5);

                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager
                                                    .getInstance()
                                                    .error(TAG,
                                                           Util.concatenate("Exception (2): ",
                                                                            eX.getMessage()));
                                        }
                                    }
                                } else { // try Both
                                    // For a URL that matches neither format, XML is tried first
                                    // and JSON is attempted only when XML throws. Blank content
                                    // produces just the "Empty XML Config" warning, and JSON is
                                    // never tried.
                                    try {
                                        if (loadedContent != null
                                                && loadedContent.trim().length() > 0) {
                                            loadXML(playerId, loadedContent);
                                        } else {
                                            PlayListManager
                                                    .getInstance()
                                                    .setWarning(
                                                                playerId,
                                                                "Configuration Load Error",
                                                                "Empty XML Config",
                                                                new PlaybackException(
                                                                                      "Configuration Load Error",
                                                                                      null), 2);
                                        }

                                    } catch (Exception eX) {
                                        // Runs only after XML parsing threw. Any modules that the
                                        // XML parser already added stay in the maps.
                                        try {
                                            if (loadedContent != null
                                                    && loadedContent.trim().length() > 0) {
                                                loadJSON(playerId, loadedContent);
                                            } else {
                                                PlayListManager
                                                        .getInstance()
                                                        .setWarning(
                                                                    playerId,
                                                                    "Configuration Load Error",
                                                                    "Empty JSON Config",
                                                                    new PlaybackException(
                                                                                          "Configuration Load Error",
                                                                                          null), 4);
                                            }
                                        } catch (Exception eX2) {

                                            // Warning 6 is raised only when both parsers failed;
                                            // its message joins the XML and JSON error texts,
                                            // while the attached exception is the JSON one.
                                            PlayListManager
                                                    .getInstance()
                                                    .setWarning(
                                                                playerId,
                                                                "Configuration Load Error",
                                                                Util.concatenate("Parsing Error in Config: ",
                                                                                 eX.getMessage(),
                                                                                 ", ",
                                                                                 eX2.getMessage()),
                                                                new PlaybackException(eX2.getMessage(),
                                                                                      eX2), 6);

                                            if (UVPAPI.getInstance().isDebugMode()) {
                                                LogManager
                                                        .getInstance()
                                                        .error(TAG,
                                                               Util.concatenate("Exception (3): ",
                                                                                eX2.getMessage()));

                                            }
                                        }

                                    }
                                }
                            }

                            // add a default HttpVideoSettings module when the config has none
                            Module module = getModuleByName(playerId, UVP_MODULE_NAME);

                            // The lookup falls back to the shared "UVP.playerConfig" entry, so
                            // when the shared config already has HttpVideoSettings, no per-player
                            // copy is added.
                            if (module == null) { // no  load default

                                // The default module is built from only a name and a category,
                                // with no parameters and no enabled value set here.
                                Module httpvideosettings = new Module(UVP_MODULE_NAME, UVP_MODULE_CATEGORY);
                                // add to default map

                                if (moduleMapByName.get(playerId) == null) {
                                    moduleMapByName.put(playerId, new HashMap<String, Module>());
                                }
                                moduleMapByName.get(playerId).put(httpvideosettings.getName(), httpvideosettings);

                                // The category map and its list are created lazily, the same way
                                // the parsers create them, so later category lookups also find the
                                // default module.
                                if (moduleMapByCategory.get(playerId) == null) {
                                    moduleMapByCategory.put(playerId, new HashMap<String, List<Module>>());
                                }

                                if ((moduleMapByCategory.get(playerId).get(httpvideosettings.getCategory())) == null) {
                                    moduleMapByCategory.get(playerId).put(httpvideosettings.getCategory(),
                                                                          new ArrayList<Module>());
                                }

                                moduleMapByCategory.get(playerId).get(httpvideosettings.getCategory())
                                        .add(httpvideosettings);
                            }

                            // clear the tracker init entry for this player
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.trackerInit_", playerId));

                            // Send a LOAD complete event notification
                            sendLoadCompletedEvent(playerId);

                        } finally {

                            // Runs on every exit from run, including the early return on a null
                            // URL and any uncaught exception.
                            PlayListManager.getInstance()
                                    .removeCustomThread(playerId, this);
                        }
                    }

                }, 10, background, Util.concatenate("UVP.", "load_", playerId));

    }

    /**
     * Clears the flag for every player at once, so the next sendLoadCompletedEvent for any player
     * sends again.
     */
    public void resetLoadCompletedEventSent(){
        eventSentPlayers.clear();
    }


    public void sendLoadCompletedEvent(String playerId){
        // The event is sent at most once per player until load or resetLoadCompletedEventSent
        // clears the flag. Callers can call this freely without duplicate notifications.
        if (eventSentPlayers.add(playerId)) {
            // load completed event (22) with priority 8
            Util.sendEventNotification(new UVPEvent(playerId, 22, 8));
        }
    }

    /**
     * Loads the configuration content from the contents passed in based on the type of content passed in
     * @param playerId
     * @param type
     * @param contents
     * @throws Exception
     */
    public void loadFromContent(String playerId, String type, String... contents)
            throws Exception {

        // Each content string is parsed in turn with the same type. Any parser exception is thrown
        // to the caller and the remaining contents are not parsed.
        for (String content : contents) {

            // The type is matched without regard to case, so "json" and "Json" both select JSON. A
            // type other than JSON or XML loads nothing and raises no error.
            if (type.toUpperCase().equals("JSON")) {

                loadJSON(playerId, content);

            } else if (type.toUpperCase().equals("XML")) {

                loadXML(playerId, content);
            }
        }

    }

    /**
     * Loads the configuration content in the JSON format
     * @param playerId
     * @param content
     * @throws Exception
     */
    private void loadJSON(String playerId, String content)
            throws Exception {

        // Null content is ignored, leaving both the maps and contentMap unchanged.
        if (content != null) {

            // The raw text is stored before parsing, so getContent returns it even when parsing
            // then throws.
            contentMap.put(playerId, content);

            // Malformed JSON throws here, before any module is added.
            JSONObject jsonObj = new JSONObject(content);

            /*
             * Structured JSON with a modules array
             */
            if (jsonObj.has(UVP_MODULES_TAG)) {

                // Structured form, for example
                // {"modules":[{"name":"A","category":"c","enabled":"true","params":[{"name":"p","value":"v"}]}]}.
                // Each entry becomes one Module, and an exception partway through leaves the
                // earlier entries in the maps.
                JSONArray jsonArray = jsonObj.getJSONArray(UVP_MODULES_TAG);

                if (jsonArray != null) {

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonModule = (JSONObject) jsonArray.get(i);

                        if (jsonModule != null) {

                            String name = jsonModule.getString(UVP_MODULE_NAME_ATTRIBUTE_TAG);

                            // Only the player's own map is checked, not the shared entry. A player
                            // config can therefore define a module with the same name as a shared
                            // one, while a repeated name for the same player keeps the first.
                            if (moduleMapByName.get(playerId) == null
                                    || moduleMapByName.get(playerId).get(name) == null) {

                                String category = jsonModule
                                        .getString(UVP_MODULE_CATEGORY_ATTRIBUTE_TAG);

                                if (category == null) {
                                    category = "";
                                }

                                String enabled = jsonModule
                                        .getString(UVP_MODULE_ENABLED_ATTRIBUTE_TAG);

                                Module module = new Module(name, category);

                                if (enabled != null) {

                                    // The check ignores case, so "TRUE" and "True" enable the
                                    // module, while "yes" or "1" leave it disabled.
                                    module.setEnabledFlag(enabled.toLowerCase().startsWith(
                                                                                           UVP_MODULE_ENABLED_TRUE_TAG));

                                } else {
                                    module.setEnabledFlag(false);
                                }

                                // In the structured form, params is an array of {"name","value"}
                                // objects, unlike the flattened form below, which uses a single
                                // object.
                                JSONArray paramsArray = jsonModule.getJSONArray(UVP_MODULE_PARAMS_TAG);

                                if (paramsArray != null) {

                                    for (int j = 0; j < paramsArray.length(); j++) {

                                        JSONObject jsonParam = (JSONObject) paramsArray.get(j);

                                        if (jsonParam != null) {

                                            String paramName = jsonParam
                                                    .getString(UVP_MODULE_PARAM_NAME_ATTRIBUTE_TAG);
                                            String paramValue = jsonParam
                                                    .getString(UVP_MODULE_PARAM_VALUE_ATTRIBUTE_TAG);

                                            // Only HttpVideoSettings values go through parseValue;
                                            // every other module stores the parameter value as the
                                            // raw string.
                                            if (name.equals(UVP_MODULE_NAME)) {

                                                module.setParameter(paramName, module
                                                        .parseValue(paramValue));

                                            } else {

                                                module.setParameter(paramName, paramValue);

                                            }
                                        }
                                    }
                                }

                                // Add to NameMap
                                if (moduleMapByName.get(playerId) == null) {

                                    moduleMapByName.put(playerId, new HashMap<String, Module>());

                                }

                                // The module is registered only after its parameters are filled,
                                // so lookups never see it half built.
                                moduleMapByName.get(playerId).put(module.getName(), module);

                                // add to CategoryMap
                                if (moduleMapByCategory.get(playerId) == null) {
                                    moduleMapByCategory.put(playerId,
                                                            new HashMap<String, List<Module>>());
                                }

                                if (moduleMapByCategory.get(playerId).get(module.getCategory()) == null) {

                                    moduleMapByCategory.get(playerId).put(module.getCategory(),
                                                                          new ArrayList<Module>());

                                }

                                // An empty category is still a valid key, so such modules are
                                // listed under "".
                                moduleMapByCategory.get(playerId).get(module.getCategory())
                                        .add(module);

                            }
                        }
                    }
                }
            } else {
                /*
                 * Flattened JSON
                 */
                JSONArray keys = jsonObj.names();
                // Flattened form: with no "modules" key, each top-level key is a module name, for
                // example
                // {"HttpVideoSettings":{"category":"settings","enabled":"true","params":{"timeout":"30"}}}.
                for (int i = 0; i < keys.length(); i++) {

                    String moduleName = (String) (keys.get(i));
                    // Each top-level value is cast to JSONObject, so a non-object value throws and
                    // stops the rest of this content.
                    JSONObject jsonModule = (JSONObject) (jsonObj.get(moduleName));

                    if (jsonModule != null) {

                        if (moduleMapByName.get(playerId) == null
                                || moduleMapByName.get(playerId).get(moduleName) == null) {

                            String category = jsonModule
                                    .getString(UVP_MODULE_CATEGORY_ATTRIBUTE_TAG);

                            if (category == null) {
                                category = "";
                            }

                            String enabled = jsonModule
                                    .getString(UVP_MODULE_ENABLED_ATTRIBUTE_TAG);

                            Module module = new Module(moduleName, category);

                            if (enabled != null) {

                                module.setEnabledFlag(enabled.toLowerCase().startsWith(
                                                                                       UVP_MODULE_ENABLED_TRUE_TAG));

                            } else {
                                module.setEnabledFlag(false);
                            }

                            JSONObject jsonParams = (JSONObject) (jsonModule
                                    .get(UVP_MODULE_PARAMS_TAG));
                            if (jsonParams != null) {
                                JSONArray paramKeys = jsonParams.names();

                                // names() returns null for a params object with no keys, and the
                                // null check in the loop condition lets that case add no
                                // parameters.
                                for (int j = 0; paramKeys != null && j < paramKeys.length(); j++) {

                                    String paramName = (String) (paramKeys.get(j));
                                    String paramValue = jsonParams.getString(paramName);

                                    // Same parseValue rule as in the structured form, keyed on the
                                    // top-level key instead of a "name" field.
                                    if (moduleName.equals(UVP_MODULE_NAME)) {

                                        module.setParameter(paramName, module
                                                .parseValue(paramValue));

                                    } else {

                                        module.setParameter(paramName, paramValue);

                                    }
                                }
                            }

                            // Add to NameMap
                            if (moduleMapByName.get(playerId) == null) {

                                moduleMapByName.put(playerId, new HashMap<String, Module>());

                            }

                            moduleMapByName.get(playerId).put(module.getName(), module);

                            // add to CategoryMap
                            if (moduleMapByCategory.get(playerId) == null) {
                                moduleMapByCategory.put(playerId,
                                                        new HashMap<String, List<Module>>());
                            }

                            if (moduleMapByCategory.get(playerId).get(module.getCategory()) == null) {

                                moduleMapByCategory.get(playerId).put(module.getCategory(),
                                                                      new ArrayList<Module>());

                            }

                            moduleMapByCategory.get(playerId).get(module.getCategory()).add(module);

                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the configuration content in the XML format
     * @param playerId
     * @param content
     * @throws Exception
     */
    private void loadXML(String playerId, String content) throws Exception {

        // Null content is ignored, leaving the maps and contentMap unchanged.
        if (content != null) {

            // Stored before parsing, as in loadJSON, so getContent reflects the text even when the
            // parse fails.
            contentMap.put(playerId, content);

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities from the loaded config
            try {
                // Turns off external general and parameter entities, so the parser does not
                // resolve them while reading the config. A parser that rejects these features
                // still goes on to parse.
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException pX) {
                // feature not supported by this parser
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            // Malformed XML throws here, before any module is read. The text is turned into bytes
            // with the platform default charset.
            Document doc = db.parse(new ByteArrayInputStream(content.getBytes()));
            // Finds every "module" element at any depth, in document order, so the root need not
            // be "modules". For example, <modules><module name="A" category="c"
            // enabled="yes"><params><param name="p" value="v"/></params></module></modules> yields
            // one module.
            NodeList elements = doc.getElementsByTagName(UVP_MODULE_TAG);

            if (elements.getLength() > 0) {

                for (int i = 0; i < elements.getLength(); i++) {

                    Node node = elements.item(i);

                    if ((node.getNodeType() == Node.ELEMENT_NODE)
                            & (node.getNodeName().equals(UVP_MODULE_TAG))) {

                        Element module = (Element) node;
                        String name = module.getAttribute(UVP_MODULE_NAME_ATTRIBUTE_TAG);

                        // The same first-wins rule as JSON: the check uses the player's own map
                        // only, and a repeated name keeps the first module.
                        if (moduleMapByName.get(playerId) == null
                                || moduleMapByName.get(playerId).get(name) == null) {

                            // DOM getAttribute returns an empty string for a missing attribute, so
                            // a missing category becomes "" and a missing enabled value leaves the
                            // module disabled.
                            String category = module.getAttribute(UVP_MODULE_CATEGORY_ATTRIBUTE_TAG);
                            String enabled = module.getAttribute(UVP_MODULE_ENABLED_ATTRIBUTE_TAG);

                            Module moduleObj = new Module(name, category);

                            if (enabled != null) {

                                moduleObj.setEnabledFlag(enabled.toLowerCase().startsWith(
                                                                                          UVP_MODULE_ENABLED_YES_TAG));

                            } else {
                                moduleObj.setEnabledFlag(false);
                            }

                            // Only <params> elements that are direct children of the module, and
                            // <param> elements directly inside them, are read. Several <params>
                            // blocks are all read in order.
                            NodeList children = module.getChildNodes();
                            for (int k = 0; k < children.getLength(); k++) {

                                Node paramsNode = children.item(k);

                                if ((paramsNode.getNodeType() == Node.ELEMENT_NODE)
                                        & (paramsNode.getNodeName().equals(UVP_MODULE_PARAMS_TAG))) {

                                    Element params = (Element) paramsNode;
                                    NodeList subChildren = params.getChildNodes();

                                    for (int j = 0; j < subChildren.getLength(); j++) {

                                        Node paramNode = subChildren.item(j);

                                        if ((paramNode.getNodeType() == Node.ELEMENT_NODE)
                                                & (paramNode.getNodeName().equals(
                                                                                  UVP_MODULE_PARAM_TAG))) {

                                            Element param = (Element) paramNode;

                                            String paramName = param
                                                    .getAttribute(UVP_MODULE_PARAM_NAME_ATTRIBUTE_TAG);
                                            String paramValue = param
                                                    .getAttribute(UVP_MODULE_PARAM_VALUE_ATTRIBUTE_TAG);

                                            // As in JSON, only HttpVideoSettings values go through
                                            // parseValue.
                                            if (name.equals(UVP_MODULE_NAME)) {
                                                moduleObj.setParameter(paramName, moduleObj
                                                        .parseValue(paramValue));
                                            } else {
                                                moduleObj.setParameter(paramName, paramValue);
                                            }
                                        }
                                    }
                                }
                            }

                            // Add to NameMap
                            if (moduleMapByName.get(playerId) == null) {

                                moduleMapByName.put(playerId, new HashMap<String, Module>());

                            }

                            // Written to both maps after all parameters are set, keeping the name
                            // and category indexes in step.
                            moduleMapByName.get(playerId).put(moduleObj.getName(), moduleObj);

                            // add to CategoryMap
                            if (moduleMapByCategory.get(playerId) == null) {
                                moduleMapByCategory.put(playerId,
                                                        new HashMap<String, List<Module>>());
                            }

                            if (moduleMapByCategory.get(playerId).get(moduleObj.getCategory()) == null) {

                                moduleMapByCategory.get(playerId).put(moduleObj.getCategory(),
                                                                      new ArrayList<Module>());

                            }

                            moduleMapByCategory.get(playerId).get(moduleObj.getCategory()).add(
                                                                                               moduleObj);

                        }
                    }
                }
            }
        }
    }

    /**
     * Gets the Content for the PlayerId passed in.
     * @param playerId
     *
     * @return content string
     */
    public String getContent(String playerId) {

        // A player with no stored text gets the shared "UVP.playerConfig" text, or null when
        // neither exists.
        String content = contentMap.get(playerId);

        if (content == null) {

            content = contentMap.get("UVP.playerConfig");

        }

        return content;
    }

    /**
     * Gets the Module Map
     * @param playerId
     *
     * @return map of Modules
     */
    public Map<String, Module> getModules(String playerId) {

        // Falls back to the shared map only when the player has none at all. The stored map itself
        // is returned, so changes made through it change the config.
        Map<String, Module> map = moduleMapByName.get(playerId);

        if (map == null) {

            map = moduleMapByName.get("UVP.playerConfig");

        }

        return map;
    }

    /**
     * Gets ALL Modules
     * @return list of Modules
     */
    public List<Map<String, Module>> getModules() {

        // One entry per player key, the shared "UVP.playerConfig" map included, in the unspecified
        // order of the HashMap keys.
        List<Map<String, Module>> list = new ArrayList<Map<String, Module>>();

        for (String playerId : moduleMapByName.keySet()) {

            list.add(moduleMapByName.get(playerId));
        }

        return list;
    }

    /**
     * Gets a module based on a moduleName
     * @param playerId
     * @param moduleName
     *
     * @return Module object
     */
    public Module getModuleByName(String playerId, String moduleName) {

        // A null name asks for the HttpVideoSettings module.
        if (moduleName == null) {

            moduleName = ConfigManager.UVP_MODULE_NAME;
        }

        Map<String, Module> map = moduleMapByName.get(playerId);

        if (map == null) {

            map = moduleMapByName.get("UVP.playerConfig");

        }

        if (map != null) {

            // A module in the player's own map takes precedence over the shared entry.
            if (map.get(moduleName) != null) {

                return map.get(moduleName);

            }

            // The recursion looks in the shared map and stops there, because the second call has
            // playerId "UVP.playerConfig". For example, if "p1" holds only {A} and the shared map
            // holds {B}, getModuleByName("p1","B") returns the shared B.
            if (!playerId.equals("UVP.playerConfig")) {
                return getModuleByName("UVP.playerConfig", moduleName);
            }

        }

        return null;
    }

    /**
     * Get Modules based on Category
     * @param playerId
     * @param category
     *
     * @return List of Module Objects
     */
    public List<Module> getModulesByCategory(String playerId, String category) {

        // Same fallback as getModuleByName, applied to category lists. The stored list is
        // returned, so adding to it changes the config.
        Map<String, List<Module>> map = moduleMapByCategory.get(playerId);

        if (map == null){

            map = moduleMapByCategory.get("UVP.playerConfig");
        }

        if (map != null) {

            if (map.get(category) != null){

                return map.get(category);
            }

            // A player without the category falls through to the shared entry's list for it, or to
            // null.
            if (!playerId.equals("UVP.playerConfig")) {
                return getModulesByCategory("UVP.playerConfig", category);
            }

        }

        return null;
    }

    /**
     * Adds the module to the maps of the default player config
     * @param module
     */
    public void addModule(Module module) throws ConfigurationException {

        try {
            // Targets the shared entry. Errors other than ConfigurationException, such as a null
            // module, are rethrown wrapped in ConfigurationException.
            addModule("UVP.playerConfig", module);
        } catch (ConfigurationException cX) {
            throw cX;
        } catch (Exception eX) {
            throw new ConfigurationException(eX.getMessage(), eX);
        }
    }

    /**
     * Add Module by playerId
     * @param playerId
     * @param module
     * @throws ConfigurationException
     */
    public void addModule(String playerId, Module module) throws ConfigurationException {

        // Creates the player's name map on first use, so the first added module starts a new
        // player entry.
        if (moduleMapByName.get(playerId) == null) {

            moduleMapByName.put(playerId, new HashMap<String, Module>());

        }

        // Adding never replaces a module. A name already in this player's map throws, and only the
        // player's own map is checked, not the shared one.
        if (moduleMapByName.get(playerId).get(module.getName()) == null) {

            moduleMapByName.get(playerId).put(module.getName(), module);

            if (moduleMapByCategory.get(playerId) == null) {
                moduleMapByCategory.put(playerId, new HashMap<String, List<Module>>());
            }

            // The category map and list are created on demand, and the module is appended to the
            // end of that list.
            List<Module> modules = moduleMapByCategory.get(playerId).get(module.getCategory());

            if (modules == null) {
                modules = new ArrayList<Module>();
                moduleMapByCategory.get(playerId).put(module.getCategory(), modules);

            }

            modules.add(module);

        } else {

            throw new ConfigurationException("Module with same name exists. CANNOT Add.", null);

        }

    }

    /**
     * Updates the module of the default player config
     * @param module
     * @throws ConfigurationException
     */
    public void updateModule(Module module) throws ConfigurationException {


        try {
            updateModule("UVP.playerConfig", module);
        } catch (ConfigurationException cX) {
            throw cX;
        } catch (Exception eX) {
            throw new ConfigurationException(eX.getMessage(), eX);
        }
    }

    /**
     * Updates module by playerId
     * @param playerId
     * @param module
     * @throws ConfigurationException
     */
    public void updateModule(String playerId, Module module) throws ConfigurationException {

        // Creates an empty name map for the player even when the update then throws, so the player
        // shows up in getActivePlayers and getModules.
        if (moduleMapByName.get(playerId) == null) {

            moduleMapByName.put(playerId, new HashMap<String, Module>());

        }

        Module moduleO = moduleMapByName.get(playerId).get(module.getName());

        // A name missing from the player's map is looked up in the shared entry; if it is missing
        // there as well, nothing is changed and ConfigurationException is thrown.
        if (moduleO == null) { // check if it exists in the default config, otherwise throw

            if (moduleMapByName.get("UVP.playerConfig") == null) {

                throw new ConfigurationException("Module with name does NOT exist. CANNOT Update.", null);
            }

            moduleO = moduleMapByName.get("UVP.playerConfig").get(module.getName());

            if (moduleO == null) {
                throw new ConfigurationException("Module with name does NOT exist. CANNOT Update.", null);
            } else {
                // When the name is found only in the shared entry, the shared entry is updated
                // rather than a copy being added for the player.
                playerId = "UVP.playerConfig"; // needed to replace
            }

        }

        // The new object replaces the stored one by name, so earlier holders of the old Module
        // still see the old object.
        moduleMapByName.get(playerId).put(module.getName(), module);

        // Only the list for the new module's category is searched, so a same-named entry listed
        // under a different category stays there.
        List<Module> modules = moduleMapByCategory.get(playerId).get(module.getCategory());

        if (modules == null) {
            modules = new ArrayList<Module>();
            moduleMapByCategory.get(playerId).put(module.getCategory(), modules);

        }

        Module foundModule = null;

        // The old entry is removed and the new one appended, so an updated module moves to the end
        // of its category list. For example, [A,B,C] updating A becomes [B,C,A].
        for (Module tmp : modules) {

            if (tmp.getName().equals(module.getName())) {
                foundModule = tmp;
                break;
            }
        }

        if (foundModule != null) {
            modules.remove(foundModule);
        }

        modules.add(module);

    }

    /**
     * Gets all playerIds in list
     * @return list of playerIds
     */
    public List<String> getActivePlayers() {

        // Returns a copy of the keys, so later loads do not change a list already handed out. The
        // list includes "UVP.playerConfig" when the shared entry exists.
        return new ArrayList<String>(moduleMapByName.keySet());

    }

    /**
     * Cleanup hook; currently does nothing.
     */
    public void cleanup() {
    }
}
