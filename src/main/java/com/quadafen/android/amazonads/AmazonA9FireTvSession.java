/*
 * Turns a video's Media RSS metadata into an Amazon A9 bid request on Fire TV and puts the
 * returned targeting values into the player's ad URL patterns. modifyPlayerConfig drives the flow
 * by checking the session flag and the player config JSON. requestBids then parses the MRSS items,
 * derives the rating, genres, total duration, an ID and a break pattern, and hands a content JSON
 * node to the loader, which blocks until bids arrive or time out. The returned pairs are reduced
 * to a map that fills the tokens of the mica and mediagen location suppliers. Missing metadata is
 * reported as non-fatal instrumentation errors while the request still goes ahead.
 */
package com.quadafen.android.amazonads;

import com.amazon.device.ads.aftv.AmazonFireTVAdsKeyValuePair;
import com.quadafen.android.player.Milestones;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.content.MediaRSSXMLUtil;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.ContentMetadata;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.util.JSONUtil;
import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;
import com.quadafen.player.content.CustomizablePlayerConfiguration;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.Strings;
import com.quadafen.util.URIPattern;
import com.quadafen.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class AmazonA9FireTvSession {

    private static final String MEDIA_CONTENT = "media:content";
    private static final String DURATION = "duration";
    private static final String MEDIA_GENRE = "media:genre";
    private static final String MEDIA_RATING = "media:rating";
    private static final String DEFAULT_GENRE = "Entertainment";
    private static final String FRANCHISE = "urn:mtvn:franchise";
    private static final String ITEM = "item";
    private static final String TITLE = "title";
    private static final String AMAZON_A9_ENABLED_CONFIG_KEY = "amazonVideoBiddingEnabled";
    private static final String USE_CSAI_KEY = "useCsai";
    private static final String AMAZON_A9_TEST_MODE = "a9testmode";
    private static final String AMZN_BRMID = "amznbrmId";
    private static final String AMZN_REGION = "amznregion";
    private static final String AMZN_SLOTS = "amznslots";
    private final AmazonA9FiretvAdLoader biddingLoader;
    private final AmazonA9BreakPatterns breakPatters;
    /**
     * Starts false, so modifyPlayerConfig does nothing until setEnable(true) is called.
     */
    private boolean enabled;

    AmazonA9FireTvSession(
            final AmazonA9FiretvAdLoader biddingLoader,
            final AmazonA9BreakPatterns breakPatters) {
        this.biddingLoader = biddingLoader;
        this.breakPatters = breakPatters;
    }

    /**
     * Runs synchronously and can block the caller for the whole bid request. The player config is
     * left as it is when the flag is off, when the config JSON does not enable bidding, or when
     * useCsai is set.
     */
    public void modifyPlayerConfig(
            final CustomizablePlayerConfiguration playerConfig,
            final InstrumentationSession instrumentation,
            final ContentMetadata contentMetadata) {
        if (!enabled) {
            return;
        }

        // Gates the parsed config on isEnabledInPlayerConfig, then requests bids with a9testmode
        // (optBoolean gives false when that key is absent), reduces the pairs to a map and
        // rewrites the suppliers.
        Optional
                .of(JSONUtil.fromString(playerConfig.getPlayerConfigDocument()))
                .filter(this::isEnabledInPlayerConfig)
                .transform(map -> requestBids(contentMetadata, instrumentation, map.optBoolean(AMAZON_A9_TEST_MODE)))
                .transform(AmazonA9FireTvSession::getMapFrom)
                .with(map -> modifyMicaLocationSupplier(map, playerConfig))
        ;
    }

    /**
     * Rating, genres and duration are read before the loader call, so their missing-field reports
     * come first; the loader's pairs are returned as they are.
     */
    private List<AmazonFireTVAdsKeyValuePair> requestBids(
            final ContentMetadata contentMetadata,
            final InstrumentationSession instrumentation,
            final boolean isTest) {
        final Document doc = MediaRssService.parseDocument(contentMetadata.mrssXml);
        final NodeList items = doc.getDocumentElement().getElementsByTagName(ITEM);
        final MGID mgid = contentMetadata.contentMgid;

        final Optional<String> rating = extractRating(items);
        final List<String> genres = extractGenres(items, instrumentation);
        final double durationInMillis = calculateTotalDuration(items, instrumentation);
        final String playId = contentId(mgid, items, instrumentation);

        final String breakPattern = breakPatternFrom(mgid.getContentType(), durationInMillis);
        final JSONObject contentNode = contentNodeFor(rating, playId, genres, durationInMillis, instrumentation, mgid.getContentType());

        return biddingLoader.load(instrumentation, contentNode, breakPattern, isTest);
    }

    /**
     * Prefers a franchise category from the items, then an item title, and last the MGID's content
     * identifier. A missing mgid is reported when its string form is null or empty, but the
     * identifier is still returned.
     */
    private String contentId(
            final MGID mgid,
            final NodeList items,
            final InstrumentationSession instrumentation
    ) {
        return Optional
                .from(extractItemsBy(items, n -> MediaRSSXMLUtil.getMediaGroupCategoryByScheme(n, FRANCHISE)),0)
                .orElseGet(() -> Optional
                        .from(extractItemsBy(items, n -> MediaRSSXMLUtil.getTextFromNamedChild(n, TITLE)), 0)
                        .orElseGet(() -> {
                            if (isInvalidField(mgid.asString())) {
                                reportMissingField(instrumentation, "mgid");
                            }
                            return mgid.getContentIdentifier();
                        })
                );

    }

    public void setEnable(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Each new supplier fills the URI pattern's tokens from the bid map every time it is called.
     * The mica supplier is replaced only when the config has a mica location. Both location
     * strings are captured here, so later changes to them do not reach the new suppliers.
     */
    private void modifyMicaLocationSupplier(
            final Map<String, String> map,
            CustomizablePlayerConfiguration playerConfig) {
        playerConfig.getMicaLocation().with(micaLocation -> {
            playerConfig.micaLocationSupplier =
                    () -> Optional.of(URIPattern.forString(micaLocation).patternWithTokensReplacedFromMap(map).toString());
        });

        Optional.of(playerConfig.getMediagenLocation()).with(mediaGenLocation ->
            playerConfig.mediagenLocationSupplier =
                    () -> URIPattern.forString(mediaGenLocation).patternWithTokensReplacedFromMap(map).toString()
        );
    }

    /**
     * Content type is checked first: video gives shortForm, movie gives movie and live gives live.
     * Other types go by the summed duration compared with 1800 and 3600 (30 and 60 minutes in
     * seconds). A value above 0 and at most 1800 gives shortEpisode, an episode above 3600 gives
     * movie, and anything else gives longEpisode. For example, an episode of 1200 is shortEpisode,
     * 2700 is longEpisode, 4000 is movie, and 0 is longEpisode.
     */
    private String breakPatternFrom(
            final String contentType,
            final double totalDuration
    ) {
        if (contentType.equals("video")) {
            return breakPatters.shortForm();
        } else if (contentType.equals("movie")) {
            return breakPatters.movie();
        } else if (contentType.equals("live")) {
            return breakPatters.live();
        } else if (
                Double.compare(totalDuration, .0) > 0
                        && Double.compare(totalDuration, secondsFrom(30, TimeUnit.MINUTES)) < 1) {
            return breakPatters.shortEpisode();
        } else if (contentType.equals("episode") && Double.compare(totalDuration, secondsFrom(60, TimeUnit.MINUTES)) > 0) {
            return breakPatters.movie();
        } else {
            return breakPatters.longEpisode();
        }
    }

    /**
     * Builds {"content": {id, rating, genre, category, length}}. A missing rating is reported and
     * passed on as absent. length is an empty string for live content or a duration of exactly 0;
     * otherwise it is the rounded total, so 1320.6 gives "1321".
     */
    private JSONObject contentNodeFor(
            final Optional<String> rating,
            final String id,
            final List<String> genre,
            final double durationMillis,
            final InstrumentationSession instrumentation,
            final String contentTtype) {

        if (!rating.isPresent()) {
            reportMissingField(instrumentation, "rating");
        }

        final String length = contentTtype.equals("live") || (durationMillis == .0) ? "" : Long.toString(Math.round(durationMillis));

        final JSONArray gen = new JSONArray();

        for (final String aGenre : genre) {
            gen.put(aGenre);
        }

        final JSONUtil.JSONObjectBuilder builder = JSONUtil.newObject()
                .setRequiredString("id", Optional.of(id))
                .setRequiredString("rating", rating)
                .set("genre", gen)
                .set("category", new JSONArray())
                .set("length", length);

        return JSONUtil.newObject().set("content", builder).build();
    }

    /**
     * Takes the first usable media:rating across the items. It maps nonadult to TV-14 and adult to
     * TV-MA and passes other values through unchanged; the result is empty when no item has a
     * rating.
     */
    private Optional<String> extractRating(final NodeList items) {
        return Generics
                .findFirst(extractFields(items, MEDIA_RATING), Optional::isPresent)
                .follow(result -> result.transform(v -> {
                    switch (v) {
                        case "nonadult":
                            return "TV-14";
                        case "adult":
                            return "TV-MA";
                        default:
                            return v;
                    }
                }));
    }

    /**
     * Splits the first usable media:genre on commas, so "Comedy,Drama" gives two genres. Only the
     * whole string is trimmed, so a space after a comma stays. With no genre at all, the gap is
     * reported and the list is just Entertainment.
     */
    private List<String> extractGenres(
            final NodeList items,
            final InstrumentationSession instrumentation
    ) {
        return Generics
                .findFirst(extractFields(items, MEDIA_GENRE), Optional::isPresent)
                .transform(result -> Arrays.asList(result.get().trim().split(",")))
                .orElseGet(() -> {
                    reportMissingField(instrumentation, "genre");
                    return Collections.singletonList(DEFAULT_GENRE);
                });
    }

    /**
     * Sums the duration attribute of each item's media:content, so 600.5 and 300 give 900.5. If
     * any item lacks it, the gap is reported once and 0 is returned, dropping the partial sum.
     */
    private double calculateTotalDuration(
            final NodeList items,
            final InstrumentationSession instrumentation
    ) {
        double totalDuration = 0;

        for (int i = 0; i < items.getLength(); i++) {
            final String duration = MediaRSSXMLUtil.getMediaGroupNodeAttrText((Element) items.item(i), MEDIA_CONTENT, DURATION);
            if (isInvalidField(duration)) {
                reportMissingField(instrumentation, DURATION);
                return .0;
            }
            totalDuration += Double.parseDouble(duration);
        }

        return totalDuration;
    }

    /**
     * Returns one entry per item, in item order, so callers can take the first present value. An
     * entry is empty when the named child of the item's media group holds null, empty or the
     * literal "null" text.
     */
    private List<Optional<String>> extractFields(
            final NodeList items,
            final String xPathExpression
    ) {
        final List<Optional<String>> fields = new ArrayList<>();
        for (int i = 0; i < items.getLength(); i++) {
            final Element group = MediaRSSXMLUtil.getMediaGroupElement((Element) items.item(i));
            final String val = MediaRSSXMLUtil.getTextFromNamedChild(group, xPathExpression);
            if (isInvalidField(val) || val.equals("null")) {
                fields.add(Optional.empty());
            } else {
                fields.add(Optional.of(val));
            }
        }

        return fields;
    }

    /**
     * Keeps only non-null values that are neither empty nor the literal "null". Unlike
     * extractFields, the result can be shorter than the item list, or empty.
     */
    private static List<String> extractItemsBy(
            final NodeList items,
            final Function<Element, String> fn
    ) {
        final ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < items.getLength(); i++) {
            Optional
                    .ofNullable(fn.apply((Element) items.item(i)))
                    .filter(value -> !value.isEmpty())
                    .filter(value -> !value.equals("null"))
                    .with(values::add)
            ;
        }
        return values;
    }

    private static boolean isInvalidField(final String field) {
        return field == null || field.isEmpty();
    }

    /**
     * Emits ErrorOccurred with a NONFATAL AD_REQUEST_ERROR reading "Missing <field> field on
     * content metadata". It only reports; callers carry on with a fallback or an absent value.
     */
    private void reportMissingField(
            final InstrumentationSession instrumentation,
            final String field) {

        instrumentation.milestoneReached(
                Milestones.ErrorOccurred,
                new Properties()
                        .put(
                                Milestones.ErrorKey,
                                PlayerException.make(
                                        VMNVideoPlayer.AD_REQUEST_ERROR,
                                        Properties.EMPTY
                                )
                                        .addMessage(Strings.format("Missing %s field on content metadata", field))
                                        .setLevel(PlayerException.Level.NONFATAL)
                        )
        );
    }

    /**
     * Keeps amznregion and amznbrmId, where a later pair overwrites an earlier one, and collects
     * every amznslots value in order. All other keys are dropped. amznslots is always written,
     * joined with commas, so slots s1 and s2 give "s1,s2".
     */
    private static Map<String, String> getMapFrom(final List<AmazonFireTVAdsKeyValuePair> params) {
        final Map<String, String> map = new HashMap<>();
        final List<String> slots = new ArrayList<>();

        for (final AmazonFireTVAdsKeyValuePair pair : params) {
            switch (pair.getKey()) {
                case AMZN_REGION:
                case AMZN_BRMID:
                    map.put(pair.getKey(), pair.getValue());
                    break;
                case AMZN_SLOTS:
                    slots.add(pair.getValue());
                    break;
                default:
                    break;
            }
        }
        map.put(AMZN_SLOTS, Utils.join(slots, ","));
        return map;
    }

    /**
     * A missing key reads as false, so bidding needs amazonVideoBiddingEnabled set to true and
     * useCsai absent or false.
     */
    private boolean isEnabledInPlayerConfig(final JSONObject map) {
        return !map.optBoolean(USE_CSAI_KEY) && map.optBoolean(AMAZON_A9_ENABLED_CONFIG_KEY);
    }

    /**
     * Converts an amount in the given unit to seconds, so 30 MINUTES gives 1800.
     */
    private long secondsFrom(long milliseconds, TimeUnit unit) {
        return unit.toSeconds(milliseconds);
    }

}
