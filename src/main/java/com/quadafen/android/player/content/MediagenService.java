/*
 * Turns a content MGID into a mediagen request URL, downloads the mediagen XML from that URL, and
 * parses the XML into a VMNStream builder that ends up with exactly one chapter. The string
 * returned by fetchMediagenXml is the input that populateStreamBuilder parses. Each failure step
 * is wrapped in a PlayerException carrying one of the ErrorCode constants declared here.
 * getStaticMediagenCodes gathers those constants by reflection into a lazily built static cache.
 * parseTimeUnit is a standalone helper that uses no instance state.
 */
package com.quadafen.android.player.content;

import com.quadafen.android.R;
import com.quadafen.android.auth.AuthBridgeProvider;
import com.quadafen.android.player.PlayerResources;
import com.quadafen.android.player.auth.AuthInfo;
import com.quadafen.android.player.auth.AuthProvider;
import com.quadafen.android.player.auth.AuthToken;
import com.quadafen.android.player.content.model.VMNChapter;
import com.quadafen.android.player.content.model.VMNStream;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.util.SystemServices;
import com.quadafen.functional.Consumer2;
import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.net.HttpService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Strings;
import com.quadafen.util.URIPattern;
import com.quadafen.util.Utils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

public class MediagenService {

  /**
   * Reported as deviceOsVersion in place of playerResources.coreVersion() whenever systemServices
   * reports a Kindle device.
   */
  private static final String KINDLE_OS_VERSION = "4.0.3";

  public static final InstrumentationSession.MilestoneType RequestedMilestone = new InstrumentationSession.MilestoneType("MediagenRequested");
  public static final InstrumentationSession.MilestoneType ReceivedMilestone = new InstrumentationSession.MilestoneType("MediagenReceived");

  public static final ErrorCode MEDIAGEN_FETCH_ERROR =
      new ErrorCode(
          "MEDIAGEN_FETCH_ERROR",
          "Error processing clip metadata",
          R.string.mediagen_fetch_error);

  public static final ErrorCode MEDIAGEN_PARSE_ERROR =
      new ErrorCode(
          "MEDIAGEN_PARSE_ERROR",
          "Rendition is not playable",
          R.string.mediagen_parse_error);

  public static final ErrorCode MEDIAGEN_LOCATION_ERROR =
      new ErrorCode(
          "MEDIAGEN_LOCATION_ERROR",
          "Mediagen service returned a location-related error",
          R.string.mediagen_location_error);

  public static final ErrorCode MEDIAGEN_CONTEXT_ERROR =
      new ErrorCode(
          "MEDIAGEN_CONTEXT_ERROR",
          "Mediagen service returned a context-related error",
          R.string.mediagen_context_error);

  public static final ErrorCode MEDIAGEN_UNAVAIL_ERROR =
      new ErrorCode(
          "MEDIAGEN_UNAVAIL_ERROR",
          "Mediagen service is unavailable",
          R.string.mediagen_unavail_error);

  public static final ErrorCode MEDIAGEN_RENDITION_ERROR =
      new ErrorCode(
          "MEDIAGEN_RENDITION_ERROR",
          "Mediagen service encountered an invalid rendition",
          R.string.mediagen_unavail_error);

  public static final ErrorCode MEDIAGEN_AUTH_ERROR =
      new ErrorCode(
          "MEDIAGEN_AUTH_ERROR",
          "Mediagen service returned authorization failure",
          R.string.mediagen_auth_error);

  /**
   * Lazily filled by getStaticMediagenCodes; after the first build, every call returns the same
   * set instance.
   */
  private static Set<ErrorCode> staticErrorCodeCache;
  /**
   * Reflects over this class's static fields of type ErrorCode, so the set holds the seven
   * constants above. It does not hold ErrorCode.STREAM_LIMIT_REACHED, which mapCode can still
   * return. Field.get(null) works because the fields are static, and synchronized keeps two
   * threads from building the cache at once.
   */
  public static synchronized Set<ErrorCode> getStaticMediagenCodes() {
    if (staticErrorCodeCache == null) {
      final Set<ErrorCode> codes = new HashSet<>();
      for (final Field field : MediagenService.class.getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers()) && field.getType() == ErrorCode.class) {
          try {
            codes.add((ErrorCode) field.get(null));
          } catch (IllegalAccessException e) {
          }
        }
      }
      staticErrorCodeCache = codes;
    }
    return staticErrorCodeCache;
  }

  /**
   * Matches only newlines, carriage returns and tabs, not spaces; it flattens the XML onto one
   * line for logging.
   */
  private static final Pattern WHITESPACE = Pattern.compile("[\\n\\r\\t]");
  public static final PropertyProvider.Key<URIPattern> MediagenUrlKey =
      new PropertyProvider.Key<>(MediagenService.class, "MediagenUrlKey");

  /**
   * Each fragment starts with '&', so it is only valid once the URL already has a '?' query, which
   * getMediagenUrl guarantees before appending any of them.
   */
  private static final String EUID =          "&euid=";
  private static final String DEVICE =        "&device=";
  private static final String DEVICE_OS_VERSION = "&deviceOsVersion=";
  private static final String PROVIDER =      "&tveprovider=";
  private static final String EUID_ADS =      "&euid.ads=";
  private static final String EUID_SSUS =     "&euid.ssus=";
  private static final String SSID =          "&ssid=";

  private final String TAG = Utils.generateTagFor(this);

  private final Supplier<MediagenXmlParser> mediagenParserSupplier;
  private final HttpService httpService;
  private final SystemServices systemServices;
  private final PlayerResources playerResources;
  private final Supplier<Boolean> gdprUserTrackingStateSupplier;

  public MediagenService(final Supplier<MediagenXmlParser> mediagenParserSupplier,
                         final HttpService httpService,
                         final SystemServices systemServices,
                         final PlayerResources playerResources,
                         final Supplier<Boolean> gdprUserTrackingState) {
    this.mediagenParserSupplier = mediagenParserSupplier;
    this.httpService = httpService;
    this.systemServices = systemServices;
    this.playerResources = playerResources;
    this.gdprUserTrackingStateSupplier = gdprUserTrackingState;
  }

  /**
   * Matching ignores case, so "MS" and "Seconds" both parse, and "m" means minutes, not
   * milliseconds. Null or any other text matches nothing and throws IllegalArgumentException.
   */
  public static TimeUnit parseTimeUnit(final String timeUnitDescription) {
    if ("ms".equalsIgnoreCase(timeUnitDescription) ||
        "milliseconds".equalsIgnoreCase(timeUnitDescription)) {
      return TimeUnit.MILLISECONDS;
    } else if ("m".equalsIgnoreCase(timeUnitDescription) ||
               "minutes".equalsIgnoreCase(timeUnitDescription)) {
      return TimeUnit.MINUTES;
    } else if ("h".equalsIgnoreCase(timeUnitDescription) ||
               "hours".equalsIgnoreCase(timeUnitDescription)) {
      return TimeUnit.HOURS;
    } else if ("s".equalsIgnoreCase(timeUnitDescription) ||
               "seconds".equalsIgnoreCase(timeUnitDescription)) {
      return TimeUnit.SECONDS;
    } else {
      throw new IllegalArgumentException(
          String.format("Could not parse unexpected time unit %s", timeUnitDescription));
    }
  }

  /**
   * Fills the template's tokens, then appends query parameters in a fixed order: OS version,
   * device if not already present, provider, and for Uplynk templates the ssid and euid
   * parameters.
   */
  public URI getMediagenUrl(final String urlTemplate,
                            final MGID mgid,
                            final AuthProvider authProvider,
                            final String ssid,
                            final String language,
                            final Function<Boolean, String> advertisingIdFormatter) {
    Utils.requireArgument("urlTemplate", urlTemplate);
    Utils.requireArgument("mgid", mgid);
    Utils.requireArgument("authProvider", authProvider);
    Utils.requireArgument("ssid", ssid);

    // A null language becomes empty, which skips BCP-47 validation and fills the lang and clang
    // tokens with nothing.
    String actualLanguage = Utils.withDefault(language, "");

    if (!actualLanguage.isEmpty() && !Strings.isValidBcp47LanguageCode(actualLanguage)) {
      throw PlayerException
        .make(MEDIAGEN_FETCH_ERROR, PropertyProvider.EMPTY)
        .addMessage("Language value does not follow BCP-47 format");
    }

    final String deviceName =
        Utils.requireArgument("playerResources.deviceCoreName", playerResources.deviceCoreName());

    // Tokens missing from the map are stripped rather than left in the URL; the ref token gets the
    // literal value "ref".
    final String mediagenUrl = URIPattern.forString(urlTemplate)
        .patternWithTokensReplacedFromMap(
            Utils.buildMap(new HashMap<String, String>())
                 .put("uri", mgid.asString())
                 .put("device", deviceName)
                 .put("ref", "ref")
                 .put("lang", actualLanguage)
                 .put("clang", actualLanguage)
                 .build())
        .withRemainingTokensRemoved();

    final StringBuilder urlBuilder = new StringBuilder(mediagenUrl);

    // The URL may already contain query parameters
    if (urlBuilder.indexOf("?") == (-1)) {
      // Placeholder parameter so the following '&'-prefixed fragments form a valid query. For
      // example, ".../mediagen" becomes
      // ".../mediagen?com_quadafen_android_empty=&deviceOsVersion=...".
      urlBuilder.append("?com_quadafen_android_empty=");
    }

    // Reports the OS version the device is running
    urlBuilder.append(DEVICE_OS_VERSION)
              .append(systemServices.isKindle() ? KINDLE_OS_VERSION : playerResources.coreVersion());

    // A plain substring test: if the template's device token already put the name anywhere in the
    // URL, the device parameter is not added a second time.
    if (urlBuilder.indexOf(deviceName) == -1) {
      urlBuilder.append(DEVICE)
                .append(deviceName);
    }

    // A null or empty provider id adds nothing; otherwise the id is lowercased, e.g. "ABC" gives
    // "&tveprovider=abc".
    Optional.ofNullable(authProvider.getId())
            .filter(code -> !code.isEmpty())
            .with(code ->
                    urlBuilder.append(PROVIDER)
                              .append(code.toLowerCase()));

    // Decided from the raw template, ignoring case, not from the finished URL.
    final boolean isUplynk = urlTemplate.toLowerCase().contains("ovp=uplynk");
    if (isUplynk) {
      if (!ssid.isEmpty()) {
        urlBuilder.append(SSID)
                  .append(ssid);
      }

      // With a non-empty advertising id this appends "&euid=<id>&euid.ads=true". Otherwise the
      // formatter receives the current GDPR tracking flag and its result becomes the euid value,
      // with no euid.ads flag.
      Optional.ofNullable(playerResources.advertisingId())
              .filter(advertisingId -> !advertisingId.isEmpty())
              .with(advertisingId ->
                      urlBuilder.append(EUID)
                                .append(advertisingId)
                                .append(EUID_ADS)
                                .append("true"))
              .orElseDo(() -> {
                final Boolean isGdprUserTrackingEnabled = gdprUserTrackingStateSupplier.get();
                final String filteredAdId = advertisingIdFormatter.apply(isGdprUserTrackingEnabled);
                urlBuilder.append(EUID)
                        .append(filteredAdId);
              });

      // Added for every Uplynk request, whichever euid branch ran.
      urlBuilder.append(EUID_SSUS)
                .append("true");
    }

    try {
      // URI.create throws IllegalArgumentException on bad syntax, for example an unescaped space
      // from a token value. The catch turns that into a MEDIAGEN_FETCH_ERROR.
      return URI.create(urlBuilder.toString());
    } catch (final RuntimeException e) {
      throw PlayerException.make(MEDIAGEN_FETCH_ERROR, e, PropertyProvider.EMPTY)
          .addMessage(String.format("Failed to build a mediagen document URL for mgid (%s).", mgid));
    }
  }

  public String fetchMediagenXml(final URI uri,
                                 final AuthBridgeProvider authProvider,
                                 final boolean playOfflineContent) {
    // Called outside the try, so a failure here propagates unwrapped instead of becoming
    // MEDIAGEN_FETCH_ERROR.
    final AuthInfo authInfo = authProvider.getAuthInfo(playOfflineContent);
    try {
      PLog.i(TAG, String.format("Dispatching Mediagen request to URL %s", uri.toASCIIString()));

      final HttpService.Request request = httpService.get(uri);
      // The auth cookie is attached only for offline playback; online requests carry no cookie
      // header.
      if (playOfflineContent) {
        request.header("Cookie", buildCookie(authInfo));
      }

      return request.asString();
    } catch (final RuntimeException e) {
      // Any runtime failure from building or executing the request is wrapped, and the URI is
      // attached as a property.
      throw PlayerException.make(MEDIAGEN_FETCH_ERROR, e, PropertyProvider.EMPTY)
                           .addProperty(PlayerException.ErrorUriKey, uri)
                           .addMessage(
                               String.format("Failed to fetch mediagen XML document for uri (%s).", uri));
    }
  }

  /**
   * Produces "tvemediatoken=<token>;tveudid=<uuid>", or just "tveudid=<uuid>" when the token is
   * AuthToken.NO_TOKEN.
   */
  private String buildCookie(final AuthInfo authInfo) {
    final AuthToken authToken = authInfo.getAuthToken();
    final UUID systemId = systemServices.getInstanceId();

    final List<String> parts = new LinkedList<>();
    // Compares by identity, so only the NO_TOKEN instance itself is treated as absent.
    if (authToken != AuthToken.NO_TOKEN) {
      parts.add("tvemediatoken=" + authToken.asString());
    }

    parts.add("tveudid=" + systemId.toString());

    return Utils.join(parts.toArray(), ';');
  }

  @Deprecated
  public VMNStream.Builder populateStreamBuilder(final String mediagenXml,
                                                 final VMNStream.Builder streamBuilder,
                                                 final VMNContentItem.Builder itemBuilder,
                                                 final Consumer2<String, Exception> parsedContentVerifier) {
    // itemBuilder is ignored; this simply forwards to the three-argument overload.
    return populateStreamBuilder(mediagenXml, streamBuilder, parsedContentVerifier);
  }

  public VMNStream.Builder populateStreamBuilder(final String mediagenXml,
                                                 final VMNStream.Builder streamBuilder,
                                                 final Consumer2<String, Exception> parsedContentVerifier) {

    Utils.requireArgument("streamBuilder", streamBuilder);
    try {
      // Logged at verbose level with line breaks and tabs turned into spaces.
      PLog.v(TAG, String.format("Mediagen response: %s", WHITESPACE.matcher(mediagenXml).replaceAll(" ")));
      // A parser is obtained from the supplier on each call and writes its results straight into
      // streamBuilder.
      mediagenParserSupplier.get().parseXml(streamBuilder, mediagenXml, parsedContentVerifier);
    } catch (final MediagenException e) {
      // MediagenException codes are translated by mapCode, while I/O and XML syntax failures all
      // become MEDIAGEN_PARSE_ERROR.
      throw PlayerException.make(mapCode(e.getCode()), e, PropertyProvider.EMPTY)
                           .addMessage("Failed to populate clip builder from mediagen XML document.");
    } catch (final IOException | XmlPullParserException e) {
      throw PlayerException.make(MEDIAGEN_PARSE_ERROR, e, PropertyProvider.EMPTY)
                           .addMessage("Failed to populate clip builder from mediagen XML document.");
    }

    // Runs only after a successful parse, and replaces the builder's chapters with a single
    // chapter built from the parsed data.
    streamBuilder.chapters(Collections.singletonList(createChapterFrom(streamBuilder)));

    return streamBuilder;
  }

  /**
   * Copies the stream's mgid into a new chapter builder, then passes both builders to
   * ServiceUtil.updateBuilderInformation before building the chapter.
   */
  private VMNChapter createChapterFrom(final VMNStream.Builder streamBuilder) {
    VMNChapter.Builder chapterBuilder = new VMNChapter.Builder();

    chapterBuilder.mgid(streamBuilder.mgid);

    ServiceUtil.updateBuilderInformation(streamBuilder, chapterBuilder);

    return chapterBuilder.build();
  }

  /**
   * NO_URI, GEO_BLOCK, AUTH_ERROR and CONCURRENCY_ERROR have dedicated codes; every other
   * MediagenException code falls back to MEDIAGEN_PARSE_ERROR.
   */
  private ErrorCode mapCode(final MediagenException.Code code) {
    switch (code) {
      case NO_URI:
        return MEDIAGEN_RENDITION_ERROR;
      case GEO_BLOCK:
        return MEDIAGEN_LOCATION_ERROR;
      case AUTH_ERROR:
        return MEDIAGEN_AUTH_ERROR;
      case CONCURRENCY_ERROR:
        return ErrorCode.STREAM_LIMIT_REACHED;
      default:
        return MEDIAGEN_PARSE_ERROR;
    }
  }
}
