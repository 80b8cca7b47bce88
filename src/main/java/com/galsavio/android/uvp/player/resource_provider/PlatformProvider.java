package com.galsavio.android.uvp.player.resource_provider;

import android.view.View;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.config.dao.Value;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ExternalDownloaderVideoData;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class to download content (real video content only) from platform server
 */
public final class PlatformProvider extends AbstractResourceProvider implements ResourceProviderInterface, EventHandlerInterface {

    private final String TAG = PlatformProvider.class.getName();

    // Minimum required sdk version
    public static final int MIN_SDK = 16;

    private String playerId;

    private VideoPlayer.VideoData videoData;

    // the list of the events that the Platform Provider is going to subscribe to
    private final List<Integer> eventTypeList = new ArrayList<>();

    // platform URI
    public static final String PLATFORM_URI_TAG = "platformUri";
    private static final String PID_PARAMETER_TAG1 = "${PID}";
    private static final String PID_PARAMETER_TAG2 = "$PID$";

    // platform XML metadata
    private static final String PLATFORM_SEQUENCE_TAG = "seq";
    private static final String PLATFORM_BODY_TAG = "body";
    private static final String PLATFORM_PAR_TAG = "par";
    private static final String PLATFORM_SWITCH_TAG = "switch";
    private static final String PLATFORM_VIDEO_TAG = "video";
    private static final String PLATFORM_REF_TAG = "ref";
    private static final String PLATFORM_PARAM_TAG = "param";
    private static final String PLATFORM_VIDEO_GUID_ATTRIBUTE_TAG = "guid";
    private static final String PLATFORM_VIDEO_TITLE_ATTRIBUTE_TAG = "title";
    private static final String PLATFORM_VIDEO_DURATION_ATTRIBUTE_TAG = "dur";
    private static final String PLATFORM_VIDEO_SRC_ATTRIBUTE_TAG = "src";
    private static final String PLATFORM_PARAM_NAME_ATTRIBUTE_TAG = "name";

    private static final String PLATFORM_CLOSEDCAPTIONURL_TAG = "ClosedCaptionURL";

    private static final String PLATFORM_TRACKINGDATA_TAG = "trackingData";
    public static final String PLATFORM_TRACKINGDATA_ID = "TRKDATA";

    private static final String PLATFORM_EXCEPTION_TAG = "exception";
    private static final String PLATFORM_ISEXCEPTION_TAG = "isException";
    private static final String PLATFORM_RESPONSECODE_TAG = "responseCode";
    private static final String PLATFORM_CLOSEDCAPTIONURL_VALUE_ATTRIBUTE_TAG = "value";
    private static final String PLATFORM_EXCEPTION_VALUE_ATTRIBUTE_TAG = "value";
    private static final String PLATFORM_ISEXCEPTION_VALUE_ATTRIBUTE_TAG = "value";
    private static final String PLATFORM_RESPONSECODE_VALUE_ATTRIBUTE_TAG = "value";
    private static final String PLATFORM_TRACKINGDATA_VALUE_ATTRIBUTE_TAG = "value";
    private static final String PLATFORM_OTHER_VALUE_ATTRIBUTE_TAG = "value";

    private static final String PLATFORM_AD_TAGS_SRC_ATTRIBUTE_TAG = "src";
    private static final String PLATFORM_AD_TAGS_ATTRIBUTE_TAG = "tags";

    private static final String PLATFORM_AD_TAGS_PRE_VALUE = "pre";
    private static final String PLATFORM_AD_TAGS_MID_VALUE = "mid";
    private static final String PLATFORM_AD_TAGS_POST_VALUE = "post";

    private boolean autoPlayFlag = true, offlineFlag;

    private String streamId = null;

    private boolean inAd = false;

    private boolean inAdPod = false;

    private boolean paused = false;

    /**
     * Non-null only while a load thread is running. stop() interrupts it.
     */
    private CustomThread contentLoadThread = null;

    /**
     * Set once a player has been started, and gates the live-stream reload in onEvent.
     */
    private boolean playbackStartedFlag = false;

    /**
     * constructor
     */
    public PlatformProvider() {
        super();

        eventTypeList.add(7);
        eventTypeList.add(9);
    }

    /**
     * Get the ID
     *
     * @return String   ID
     */
    public String getId() {
        // Null until a parse finds a main video with a guid.
        return streamId;
    }

    /**
     * Replace ad tag parameters
     *
     * @param parameterMap Map<String, String> The map with additional parameters to be added to the ad tag
     */
    public void replaceAdTagParameters(Map<String, String> parameterMap ) {
    }

    /**
     * Start to download video from platform server
     *
     * @param playerId              String                The player ID
     * @param resourceConfiguration ResourceConfiguration The default resource configuration
     */
    public void loadContent(String playerId, final ResourceConfiguration resourceConfiguration) throws Exception {

        this.playerId = playerId;

        EventDistributor.getInstance().subscribe(
                Util.concatenate("UVP.", "platformProvider_", playerId),
                this, eventTypeList);

        // Unboxing requires metadata 611 to be set. A null value throws before any loading starts.
        autoPlayFlag = (boolean) resourceConfiguration.getMetadata(611);
        // The pending-play flag can only turn autoplay on, not off. It is removed in every case so
        // a stale flag cannot leak into the next load.
        if (!autoPlayFlag) {
            Object flag = ObjectStore.getInstance().get(
                    Util.concatenate("UVP.pendingPlay_", playerId));
            if (flag != null) {
                autoPlayFlag = (boolean) flag;
            }
        }
        ObjectStore.getInstance().remove(
                Util.concatenate("UVP.pendingPlay_", playerId));

        offlineFlag = Util.isOffline(resourceConfiguration);

        // load the platform content in a separate non-main app thread
        videoData = resourceConfiguration.getVideoData();
        // No load thread starts without video data, though the event subscription above is already
        // in place.
        if (videoData == null) {

            return;
        }
        videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlayFlag);

        // set the detail information of the video in videoData
        Util.setVideoData(playerId, videoData);

        // start the loading of the platform content
        contentLoadThread = PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {

            public void run() {

                try {

                    loadPlatformContent(
                            playerId,
                            resourceConfiguration,
                            true);
                    // Runs after the XML parse, so a caption configured in metadata 104/105
                    // replaces the "en" caption taken from the platform's ClosedCaptionURL param.
                    if (null != resourceConfiguration.getMetadata(104)) {
                        videoData.setClosedCaptionUri(
                                Util.getInternalMethodKeyTag(),
                                (String) resourceConfiguration.getMetadata(105),
                                (String) resourceConfiguration.getMetadata(104));
                    }

                } catch (Exception e) {

                    // loadPlatformContent wraps every failure in a ResourceProviderException, so
                    // an interrupt from stop() usually arrives nested. That is why the cause chain
                    // is searched. Interrupts are only logged, never reported as a load error.
                    if (e instanceof InterruptedException || e instanceof InterruptedIOException || Util.isNestedException(e, InterruptedIOException.class)) {

                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().warn(TAG, Util.concatenate("Interrupted Exception: ", e.getMessage()));

                    } else {

                        // set the exception/warning
                        PlayListManager.getInstance().setException(
                                playerId,
                                "Resource Provider Load Error",
                                e.getMessage(),
                                new PlaybackAssetAccessException(e.getMessage(), e),
                                22);

                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (94): ", e.getMessage()));
                    }

                } finally {

                    // Clearing the field here keeps stop() from interrupting a thread that has
                    // already finished.
                    PlayListManager.getInstance().removeCustomThread(playerId, this);
                    contentLoadThread = null;
                }
            }},
                10,
                false,
                Util.concatenate("UVP.", "platformLoadContent_", playerId));
    }

    /**
     * parse the platform content
     *
     * @param inputStream
     *        InputStream                                The input stream that will provide XML content download from platform server
     *
     * @return boolean    true                           if the XML file parsed successfully, and false otherwise
     */
    private boolean xmlParse(InputStream inputStream, ResourceConfiguration configuration) {

        try {

            Element mainVideoElement = null, preRollElement = null, postRollElement = null;

            // Nothing can be stored without video data, so the parse fails at once.
            if (videoData == null) {

                return false;
            }

            DocumentBuilder dBuilder = null;
            // One DocumentBuilder is cached per player and reused across loads. DocumentBuilder is
            // not thread-safe, so this relies on one parse per player at a time.
            Object documentBuilderObject = ObjectStore.getInstance().get(
                    Util.concatenate("UVP.xmlParser_", playerId));
            if (null == documentBuilderObject) {
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

                // do not resolve external entities of the platform response
                dbFactory.setExpandEntityReferences(false);
                // setFeature throws when the parser lacks a feature. Entity-reference expansion
                // stays disabled either way.
                try {
                    dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException e) {
                    // not every parser supports these features
                }

                dBuilder = dbFactory.newDocumentBuilder();
                ObjectStore.getInstance().put(
                        Util.concatenate("UVP.xmlParser_", playerId), dBuilder);
            } else {
                dBuilder = (DocumentBuilder) documentBuilderObject;
            }
            Document doc = dBuilder.parse(inputStream);

            // Videos are searched under "seq" elements and, only when there are none, under
            // "body". The first sequence that yields a main video wins (see 394).
            NodeList sequenceElements = doc.getElementsByTagName(PLATFORM_SEQUENCE_TAG);
            if (0 == sequenceElements.getLength()) {

                sequenceElements = doc.getElementsByTagName(PLATFORM_BODY_TAG);
            }

            int k = 0;
            while (k < sequenceElements.getLength()) {

                NodeList contentElements = sequenceElements.item(k).getChildNodes();

                // set once the children of a switch element are being scanned
                boolean inSwitch = false;
                boolean videoFound = false;

                int i = 0;
                while (i < contentElements.getLength()) {

                    Node contentNode = contentElements.item(i);
                    if (contentNode.getNodeType() == Node.ELEMENT_NODE) {

                        int nodeType = -1;

                        // determine the node type
                        switch (contentNode.getNodeName()) {
                            case PLATFORM_SWITCH_TAG:
                                nodeType = 3;
                                break;
                            case PLATFORM_REF_TAG:
                                nodeType = 2;
                                break;
                            case PLATFORM_PAR_TAG:
                                nodeType = 0;
                                break;
                            case PLATFORM_VIDEO_TAG:
                                nodeType = 1;
                                break;
                        }

                        switch (nodeType) {

                            case 0: // PLATFORM_PAR_TAG

                                NodeList parElements = contentNode.getChildNodes();
                                for (int j = 0; j < parElements.getLength(); j++) {

                                    Node parNode = parElements.item(j);
                                    // Only the first video child of a par is used. Once a video is
                                    // known, videoFound stops the scan even if this par had none
                                    // of its own.
                                    if (parNode.getNodeName().equals(PLATFORM_VIDEO_TAG)) {

                                        mainVideoElement = (Element) parNode;
                                        break;
                                    }
                                }

                                if (null != mainVideoElement) {

                                    videoFound = true;
                                }
                                i++;
                                break;

                            case 1: // PLATFORM_VIDEO_TAG

                                mainVideoElement = (Element) contentNode;
                                if (!inSwitch) {

                                    videoFound = true;
                                }
                                i++;
                                break;

                            // The first ref seen is kept as pre-roll and the last one as
                            // post-roll. With a single ref both point at the same element.
                            case 2: // PLATFORM_REF_TAG

                                if (null == preRollElement) {

                                    // set the pre-roll media
                                    preRollElement = (Element) contentNode;
                                }
                                // set the post-roll media
                                postRollElement = (Element) contentNode;

                                // Inside a switch a video does not end the scan, and a later ref
                                // clears it. Main therefore ends up as the last video in the
                                // switch with no ref after it. For example video, ref, video keeps
                                // the second video.
                                if (inSwitch && null != mainVideoElement) {

                                    // a reference inside a switch replaces the video found so far
                                    mainVideoElement = null;
                                }
                                i++;
                                break;

                            case 3: // PLATFORM_SWITCH_TAG

                                // continue with the children of the switch
                                contentElements = contentNode.getChildNodes();
                                // Scanning restarts on the switch's own children, so siblings that
                                // follow the switch in the sequence are never visited. Any switch
                                // nested inside restarts the scan again.
                                i = 0;
                                inSwitch = true;
                                break;

                            default:

                                i++;
                                break;
                        }

                        if (videoFound) {

                            break;
                        }
                    } else {

                        i++;
                    }

                    // Outside a switch, the first video found ends the scan of this sequence.
                    if (!inSwitch && null != mainVideoElement) {

                        break;
                    }
                }

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, "Loop #4");

                if (null != mainVideoElement) {

                    break;
                }
                k++;
            }

            if (null == mainVideoElement) {

                // When no video was found, the last ref becomes the main media. That element may
                // also still be the pre-roll used for the ad tag below.
                if (null != postRollElement) {

                    // set the main media
                    mainVideoElement = postRollElement;
                }
            }

            if (null != mainVideoElement) {

                String srcString = mainVideoElement.getAttribute(PLATFORM_VIDEO_SRC_ATTRIBUTE_TAG);
                boolean isException = false;
                String exceptionString = null, responseCodeString = null;

                if (null != srcString) {

                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().verbose(TAG, Util.concatenate("srcString: ", srcString));

                    // load the src url and determine if there is a redirect
                    String srcUrl = Util.followRedirects(playerId, videoData.getContext(), srcString);

                    // apply the proxy settings
                    srcUrl = Util.applyProxy(playerId, srcUrl);

                    videoData.setContentUri(Util.getInternalMethodKeyTag(), srcUrl);

                    // The guid becomes the stream ID returned by getId(). Metadata 101 is filled
                    // from it only when the caller left it unset.
                    streamId = mainVideoElement.getAttribute(PLATFORM_VIDEO_GUID_ATTRIBUTE_TAG);

                    if (null == configuration.getMetadata(101)) {

                        configuration.setMetadata(101, streamId);
                    }

                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().verbose(TAG, Util.concatenate("guid: ", streamId));

                    videoData.setContentExternalId(Util.getInternalMethodKeyTag(), streamId);

                    String titleString = mainVideoElement.getAttribute(PLATFORM_VIDEO_TITLE_ATTRIBUTE_TAG);
                    // A blank title keeps whatever title the video data already had.
                    if (titleString != null && titleString.trim().length() > 0) {

                        videoData.setTitle(titleString);
                    }
                    // Duration from the XML is used only when metadata 108 is absent or not
                    // positive. A caller-supplied value always wins.
                    if (null == configuration.getMetadata(108) ||
                            (Long) configuration.getMetadata(108) <= 0L) {

                        String timeString = mainVideoElement.getAttribute(PLATFORM_VIDEO_DURATION_ATTRIBUTE_TAG);
                        if (null != timeString) {

                            timeString = timeString.toUpperCase();
                            // "MS" is tested before "S" because "MS" also ends with "S". "1500ms"
                            // becomes 1500, "90s" becomes "90" + "000" = 90000, and a bare "42" is
                            // taken as 42 ms. A value like "1.5S" makes parseLong throw, and the
                            // whole parse returns false.
                            if (timeString.endsWith("MS")) {
                                timeString = timeString.substring(0, timeString.indexOf("MS"));
                            } else if (timeString.endsWith("S")) {
                                timeString = Util.concatenate(timeString.substring(0, timeString.indexOf("S")), "000");
                            }
                            // getAttribute returns an empty string for a missing attribute, so
                            // this length check is what skips an absent dur.
                            if (timeString.length() > 0) {

                                configuration.setMetadata(
                                        108,
                                        Long.parseLong(timeString));
                            }
                        }
                    }

                    int contentType = Util.getContentType(videoData.getContentUri());
                    videoData.setContentType(Util.getInternalMethodKeyTag(), contentType);

                    // Every attribute of the main element, src and guid included, is copied as a
                    // parameter. Param children below may overwrite these.
                    NamedNodeMap attributeNodeMap = mainVideoElement.getAttributes();
                    for (int n = 0; n < attributeNodeMap.getLength(); n++) {

                        Node attributeNode = attributeNodeMap.item(n);
                        videoData.setParameter(attributeNode.getNodeName(), attributeNode.getNodeValue());
                    }

                    NodeList childNodeList = mainVideoElement.getChildNodes();
                    for (int a = 0; a < childNodeList.getLength(); a++) {

                        Node childNode = childNodeList.item(a);
                        if (childNode.getNodeType() == Node.ELEMENT_NODE) {

                            if (childNode.getNodeName().equals(PLATFORM_PARAM_TAG)) {

                                Element paramElement = (Element) childNode;
                                String nameString = paramElement.getAttribute(PLATFORM_PARAM_NAME_ATTRIBUTE_TAG);

                                if (null != nameString) {

                                    switch (nameString) {
                                        case PLATFORM_CLOSEDCAPTIONURL_TAG: {

                                            String captionUri = paramElement.getAttribute(PLATFORM_CLOSEDCAPTIONURL_VALUE_ATTRIBUTE_TAG);

                                            // set the default closed caption
                                            videoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), "en", captionUri);
                                            videoData.setParameter(nameString, captionUri);
                                            break;
                                        }
                                        case PLATFORM_TRACKINGDATA_TAG:

                                            // Tracking data is stored under
                                            // PLATFORM_TRACKINGDATA_ID rather than under its param
                                            // name.
                                            videoData.setParameter(PLATFORM_TRACKINGDATA_ID, paramElement.getAttribute(PLATFORM_TRACKINGDATA_VALUE_ATTRIBUTE_TAG));
                                            break;

                                        case PLATFORM_ISEXCEPTION_TAG:

                                            isException = Util.getBoolean(paramElement.getAttribute(PLATFORM_ISEXCEPTION_VALUE_ATTRIBUTE_TAG));
                                            break;

                                        case PLATFORM_EXCEPTION_TAG:

                                            exceptionString = paramElement.getAttribute(PLATFORM_EXCEPTION_VALUE_ATTRIBUTE_TAG);
                                            break;

                                        case PLATFORM_RESPONSECODE_TAG:

                                            responseCodeString = paramElement.getAttribute(PLATFORM_RESPONSECODE_VALUE_ATTRIBUTE_TAG);
                                            break;

                                        default:

                                            videoData.setParameter(nameString, paramElement.getAttribute(PLATFORM_OTHER_VALUE_ATTRIBUTE_TAG));
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }

                // A platform error is raised only when isException is true and both the exception
                // and responseCode params are present. Otherwise parsing carries on as a success.
                // Returning false makes the caller throw a load error as well.
                if (isException) {

                    if ((null != exceptionString) && (null != responseCodeString)) {

                        // set the exception/warning
                        PlayListManager.getInstance().setException(
                                playerId,
                                "Platform Response Error",
                                exceptionString,
                                new PlaybackAssetAccessException("Platform Response Error", new Exception(exceptionString), responseCodeString),
                                33);

                        return false;
                    }
                }
            }

            // The ad tag URL is taken from the pre-roll ref only when metadata 600 is not already
            // set. Its tags attribute must start with pre, mid or post, in any letter case.
            if ((null != preRollElement) && (null == configuration.getMetadata(600))) {

                String tagsAttr = preRollElement.getAttribute(PLATFORM_AD_TAGS_ATTRIBUTE_TAG);
                if ((null != tagsAttr) &&
                        (tagsAttr.toLowerCase().startsWith(PLATFORM_AD_TAGS_PRE_VALUE) ||
                                tagsAttr.toLowerCase().startsWith(PLATFORM_AD_TAGS_MID_VALUE) ||
                                tagsAttr.toLowerCase().startsWith(PLATFORM_AD_TAGS_POST_VALUE))) {

                    // get the value of the PLATFORM_AD_TAGS_SRC_ATTRIBUTE_TAG tag
                    String adTagUrlString = preRollElement.getAttribute(PLATFORM_AD_TAGS_SRC_ATTRIBUTE_TAG);

                    // set the value of the ad tag url metadata
                    configuration.setMetadata(600, adTagUrlString);

                    return true;
                }
            }

            return true;

        } catch (Exception e) {

            // Any failure here, including a malformed document, a bad duration or a failed
            // redirect, becomes a plain false. The caller then throws a generic load error, and
            // this exception's message is dropped.
            return false;
        }
    }

    /**
     * Set the flag to indicate that content is currently being played
     *
     * @param flag boolean The flag to inform if representative content is currently being played
     */
    public void setInAd(boolean flag) {

        inAd = flag;
    }

    /**
     * Get the flag to indicate that content is currently being played
     *
     * @return boolean True if representative content is currently being played and false otherwise
     */
    public boolean isInAd() {

        return inAd;
    }

    /**
     * Determine if an ad pod is currently being played
     *
     * @return boolean True if an ad pod is currently being played and false otherwise
     */
    public boolean isInAdPod() {

        return inAdPod;
    }

    /**
     * Determine if ad snap mode is detected
     *
     * @return boolean True if ad snap mode is detected and false otherwise
     */
    public boolean isInAdSnap() {

        return false;
    }

    /**
     * Load the platform content
     *
     * @param playerId      String                  The player ID
     * @param configuration ResourceConfiguration   the resource configuration containing the parameters for loading the platform content
     * @param loadPlayer    boolean                 True if the player is to be started after loading the content
     */
    public void loadPlatformContent(String playerId, ResourceConfiguration configuration, boolean loadPlayer) throws ResourceProviderException {

        String parameterUrl = null;
        ByteArrayInputStream bais = null;

        try {

            videoData = configuration.getVideoData();
            if (videoData == null) {

                // do not continue if video data is not set
                return;
            }

            this.playerId = playerId;

            // set the detail information of the video in videoData
            Util.setVideoData(playerId, videoData);

            // set the context
            videoData.setContext(Util.getInternalMethodKeyTag(), configuration.getContext());

            // offlineFlag is set only by loadContent. A direct call to this method uses whatever
            // value is left from the last load.
            videoData.setOfflineDownload(Util.getInternalMethodKeyTag(), offlineFlag);
            videoData.setContentExternalId(
                    Util.getInternalMethodKeyTag(),
                    (String) configuration.getMetadata(100));

            // load the src url and determine if there is a redirect
            String srcUrlStr =
                    Util.followRedirects(
                            playerId,
                            videoData.getContext(),
                            (String) configuration.getMetadata(103));
            srcUrlStr = Util.applyProxy(playerId, srcUrlStr);
            videoData.setContentUri(Util.getInternalMethodKeyTag(), srcUrlStr);

            videoData.setClosedCaptionUri(
                    Util.getInternalMethodKeyTag(),
                    (String) configuration.getMetadata(105),
                    (String) configuration.getMetadata(104));

            // set the is live flag
            videoData.setLive(Util.getInternalMethodKeyTag(), (Boolean) configuration.getMetadata(400));

            videoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 2);

            if (videoData.getContentUri() == null) {
                // obtain the platform URI
                if (configuration.getMetadata(202) != null) {

                    parameterUrl = (String) configuration.getMetadata(202);

                } else {

                    Module module = ConfigManager.getInstance().getModuleByName(playerId, "HttpVideoSettings");

                    if (null != module) {
                        Value value = module.getParameter(PLATFORM_URI_TAG);
                        if ((null != value) && (value.getType() == 100)) {
                            parameterUrl = (String) value.getValue();
                        }
                    }
                }

                if (null == parameterUrl) {
                    // URI is mandatory for making platform call
                    throw new ResourceProviderException("Platform Provider Load Error", null);
                }

                // apply the PID value if there is such a tag in parameterUrl
                if (parameterUrl.contains(PID_PARAMETER_TAG1)) {

                    parameterUrl = Util.replace(parameterUrl, PID_PARAMETER_TAG1, videoData.getContentExternalId());

                } else {

                    if (parameterUrl.contains(PID_PARAMETER_TAG2)) {

                        parameterUrl = Util.replace(parameterUrl, PID_PARAMETER_TAG2, videoData.getContentExternalId());
                    }
                }

            } else {

                parameterUrl = videoData.getContentUri();
            }

            // remove the undesired parameter from parameterUrl
            parameterUrl = Util.replace(parameterUrl, "mbr=true", "");
            parameterUrl = Util.replace(parameterUrl, "&&", "&");
            // Drops a trailing separator left by the removal. For example "a?x=1&mbr=true" becomes
            // "a?x=1&" and then "a?x=1".
            if (parameterUrl.endsWith("&")) {
                parameterUrl = parameterUrl.substring(0, parameterUrl.lastIndexOf("&"));
            }

            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Platform call URL: ", parameterUrl));

            String content = Util.loadContentFromUrl(playerId, videoData.getContext(), parameterUrl);

            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Platform call Response: ", content));

            // A null or blank response is treated as a load failure before any parsing is
            // attempted.
            if ((null != content) && (content.trim().length() > 0)) {

                bais = new ByteArrayInputStream(content.getBytes());

            } else {

                // an error occurred
                throw new ResourceProviderException("Platform Provider Load Error", null);
            }

            // parse the XML response
            if (!xmlParse(bais, configuration)) {

                // this exception will prevent the rest of the thread from executing
                Util.closeInputStream(bais);
                throw new ResourceProviderException("Platform Provider Load Error", null);
            }
            Util.closeInputStream(bais);

            // Post-parse steps run only if the parse produced an external ID or a content URI.
            if ((videoData.getContentExternalId() != null) || ((videoData.getContentUri() != null))) {

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(
                            TAG,
                            Util.concatenate(
                                    "SrcUrl: ", videoData.getContentUri(),
                                    ",CaptionUrl: ", videoData.getClosedCaptionUri("en")));

                // set the content type
                videoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(videoData.getContentUri()));

                videoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);

                // start the player only if requested
                if (loadPlayer) {
                    if (videoData.getContentUri() != null) {

                        // The configuration event is sent before the player is loaded.
                        UVPEvent event = new UVPEvent(playerId, 7);
                        event.setValue(Util.getInternalMethodKeyTag(), configuration);
                        Util.sendEventNotification(event);

                        videoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");

                        Util.sendEventNotification(
                                new UVPEvent(
                                        playerId,
                                        6,
                                        2));

                        // now, the video player will load the real video
                        loadPlayer(playerId, videoData);

                    } else {

                        // set the exception/warning
                        PlayListManager.getInstance().setException(
                                playerId,
                                "Content Unavailable Error",
                                "Content URL Empty",
                                new PlaybackAssetAccessException("Content Unavailable Error", null),
                                34);

                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().debug(TAG, "Exception (144): Content Unavailable");
                    }
                }
            }

            // Sent on every successful return, including when no player was started.
            Util.sendEventNotification(
                    new UVPEvent(
                            playerId,
                            21,
                            8));

        } catch (Exception e) {

            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (95): ", e.getMessage()));

            throw new ResourceProviderException(e.getMessage(), e);
        }
    }

    /**
     * The private method that actually trigger the video player to start to download real content
     *
     * @param playerId                 String                      The player ID
     * @param videoData                VideoData                   The video data that contains all the necessary detail information of the real content
     */
    private void loadPlayer(String playerId, VideoPlayer.VideoData videoData) {

        try {

            // Re-applied on every start so that a resume() or a pending-play flag set after
            // loadContent takes effect. This covers the live reload from onEvent too.
            videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlayFlag);

            // The load start time is read only for the debug timing log.
            Object startTimeObject = ObjectStore.getInstance().get(
                    Util.concatenate("UVP.loadTime_", playerId));
            if (startTimeObject != null) {

                long startTime = (Long) startTimeObject;
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Processing Time (Provider Load): ", (System.currentTimeMillis() - startTime), " mSecs"));
            }

            // The player starts when online, or for live content even in offline mode. Offline
            // non-live content is handed to an external downloader instead.
            if (!offlineFlag || videoData.getLiveFlag()) {

                if (videoData.getContentUri() != null) {

                    UVPAPI.getInstance().startPlayer(playerId, videoData);
                    playbackStartedFlag = true;

                } else {

                    // Without a content URI no player starts. Only an event is sent, chosen by
                    // whether the video is an ad.
                    if (videoData.getAdFlag()) {

                        Util.sendEventNotification(
                                new UVPEvent(
                                        playerId,
                                        1,
                                        2));

                    } else {

                        Util.sendEventNotification(
                                new UVPEvent(
                                        playerId,
                                        2,
                                        2));

                        // The content-start marker is cleared so a later load does not see a stale
                        // entry.
                        ObjectStore.getInstance().remove(
                                Util.concatenate("UVP.contentStart_", playerId));
                    }
                }
                
            } else {

                // store the rendition information into the UVPEvent object
                if (Util.isExternalDownloader(playerId)) {

                    // hand the rendition over to the external downloader
                    UVPEvent event = new UVPEvent(playerId, 32, 8);
                    // The offline hand-off reads DRM type and URI from the video data. If DRM info
                    // is missing, the catch below reports a playback warning.
                    event.setValue(
                            Util.getInternalMethodKeyTag(),
                            new ExternalDownloaderVideoData(videoData.getDrm().getType(), videoData.getDrm().getUri(), videoData.getContentUri(), videoData.getContentType(), videoData.getClosedCaptionUriMap()));
                    Util.sendEventNotification(event);

                    Util.sendEventNotification(
                            new UVPEvent(
                                    playerId,
                                    10));

                } else {

                    // set the exception/warning
                    PlayListManager.getInstance().setException(
                            playerId,
                            "Not Supported",
                            null,
                            new PlaybackAssetAccessException("Not Supported", null),
                            26);
                }
            }

        } catch (Exception e) {

            // set the exception/warning
            PlayListManager.getInstance().setWarning(
                    playerId,
                    "Playback Error",
                    e.getMessage(),
                    e,
                    26);
        }
    }

    /**
     * Resume the Resource Provider
     */
    public void resume() {

        // A resume forces autoplay for the next loadPlayer call.
        autoPlayFlag = true;
        this.paused = false;
        Util.sendEventNotification(
                new UVPEvent(
                        playerId,
                        27,
                        3));
    }

    /**
     * Determine if the platform load process is paused
     *
     * @return boolean true    if the load processe is paused and false otherwise
     */
    public boolean isPaused() {

        return paused;
    }

    /**
     * Pause the playback
     */
    public void pause() {

        this.paused = true;
        Util.sendEventNotification(
                new UVPEvent(
                        playerId,
                        27,
                        4));
    }

    /**
     * Start the resource provider
     */
    public void start() {

        this.paused = false;

        EventDistributor.getInstance().subscribe(
                Util.concatenate("UVP.", "platformProvider_", playerId), this, eventTypeList);
    }

    /**
     * Stop the resource provider
     */
    public void stop() {

        this.paused = true;
        // A local copy is read because the load thread's finally block may null the field at any
        // moment.
        CustomThread loadThread = contentLoadThread;
        if (loadThread != null) {
            loadThread.interrupt();
        }

        // unsubscribe from the events that the resource provider is interested in
        EventDistributor.getInstance().unSubscribe(
                Util.concatenate("UVP.", "platformProvider_", playerId), this, eventTypeList);
        Util.sendEventNotification(
                new UVPEvent(
                        playerId,
                        27,
                        2));

        // remove the reference from the player
        PlayListManager.getInstance().removeResourceProvider(playerId);
    }

    /**
     * Get the time to play content before the opportunity to insert content
     *
     * @return long The time to play content before the opportunity to insert content  (zero and a negative value indicates that no more time to play content before an insertion opportunity)
     */
    public long getContentCountDownTimer() {

        long result = -1;
        try {

            // Remaining content time in the player's units. It stays -1 when the API cannot report
            // duration or position.
            result = UVPAPI.getInstance().getContentDuration(playerId) - UVPAPI.getInstance().getContentPosition(playerId);
        } catch (UVPAPIException e) {
        }

        return result;
    }

    /**
     * Event handling
     *
     * @param event Event    Event to be handled
     */
    public void onEvent(UVPEvent event) {

        // playerId is null until loadContent or loadPlatformContent runs, so until then every
        // event is ignored.
        if (!event.getPlayerId().equals(playerId))
        {
            // ignore other players' events
            return;
        }

        // Only type-9 events with error class 100 are acted on, and only after this provider has
        // started a player once. Type 7 is subscribed but ignored here.
        if ((event.getType() == 9) &&
                playbackStartedFlag &&
                (event.getError().getErrorClass() == 100)) {

            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);

            // Reloading is limited to live streams with a network connection. Each reload is
            // counted through incrementAutoReloadCount.
            if ((videoData != null) && videoData.getLiveFlag() && Util.hasNetworkConnection(videoData)) {
                try {

                    // reload the live stream
                    loadPlayer(playerId, videoData);

                    Util.incrementAutoReloadCount(playerId);

                } catch (Exception e) {

                    // set the exception/warning
                    PlayListManager.getInstance().setWarning(
                            playerId,
                            "Playback Error",
                            e.getMessage(),
                            new PlaybackAssetAccessException(e.getMessage(), e),
                            30);

                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().error(TAG, Util.concatenate("Exception (145): Reloading Live Stream -> ", e.getMessage()));
                }
            }
        }
    }

    /**
     * Skip current ad
     *
     * @return boolean True if ad was skipped successfully and false otherwise
     */
    public boolean skipAd() {

        return false;
    }

    /**
     * Skip the next ad pod
     */
    public void skipNextAdPod() {

    }

    /**
     * Seek to a specified position
     *
     * @param milliseconds time    the position to skip to (in milliseconds)
     * @return long time           the requested position to seek to (due to ad restrictions this value may be different than the milliseconds value)
     */
    public long seekTo(long milliseconds, boolean adjust) {

        // No ad restrictions apply, so the requested position is returned unchanged.
        return milliseconds;
    }

    /**
     * Adjust bitrate
     */
    public void adjustBitrate() {

    }

    /**
     * Disable post roll ad
     */
    public void disableAdPostroll() {
    }

    /**
     * Determine if SSAI is supported
     *
     * @return boolean True if SSAI is supported
     */
    public boolean isSSAI() {

        return false;
    }

    /**
     * Notify the resource provider that the ad has been clicked and associated parameters.
     */
    public void onAdClicked() {
        
    }

     /**
     * Replaces the ad overlays
     *
     * @param view   Overlay view
     */
    public void replaceOverlays(View view) {

    }

     /**
     * Get the ad time left to play
     *
     * @return long The ad time left to play (zero if ad is currently not being played and negative entry if unknown)
     */
    public long getAdCountDownTimer() {

        return -1;
    }

    /**
     * Get the minimum SDK version that this Resource Provider is supported on
     */
    public int getMinSdk() {

        return MIN_SDK;
    }
}
