package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Immutable.
 *
 * <p>
 * An immutable collection of consecutive Ads making up a single ad-break, starting at a given position and lasting
 * for the summed duration of its ads.
 * </p>
 */
public class AdPod {

  private final List<Ad> ads;
  private final String id;
  private final TimeInterval interval;
  private final Map<EventType, Set<URI>> beaconSchedule;

  /**
   * Both start and ads must be set on the builder. An empty ads list is accepted and yields a pod
   * of zero length.
   */
  private AdPod(Builder b) {
    Utils.requireArgument("startsAt", b.start);
    Utils.requireArgument("ads (even if an empty list)", b.ads);
    // The ads are copied, so later changes to the builder's list do not reach this pod.
    ArrayList<Ad> ads = new ArrayList<>(b.ads);
    id = b.id;
    this.ads = Collections.unmodifiableList(ads);
    // The end is the start plus the summed ad durations. For example, a pod at 60 s holding ads of
    // 15000 and 30000 ms spans 60 s to 105 s.
    this.interval = TimeInterval.make(b.start, totalDurationOf(this.ads), TimeUnit.MILLISECONDS);
    // A null schedule becomes empty. The map is copied again because the builder's public field
    // can be assigned directly, bypassing beacons().
    this.beaconSchedule = Collections.unmodifiableMap( //
        deepCopyEventMap(Utils.withDefault(b.beaconSchedule, Collections.emptyMap())));
  }

  /**
   * @return a copy of the given map whose URI sets are copied and unmodifiable
   */
  private static Map<EventType, Set<URI>> deepCopyEventMap(Map<EventType, Set<URI>> eventMap) {
    Map<EventType, Set<URI>> eventMapCopy = new HashMap<>(eventMap.size());
    for (Map.Entry<EventType, Set<URI>> event : eventMap.entrySet()) {
      eventMapCopy.put(event.getKey(), Collections.unmodifiableSet(new HashSet<>(event.getValue())));
    }
    return eventMapCopy;
  }

  /**
   * Only the ad durations are summed; the ads' own start positions and any gaps between them are
   * ignored.
   */
  private static long totalDurationOf(Iterable<Ad> ads) {
    long durationOfAll = 0;
    for (Ad ad : ads) {
      durationOfAll += ad.interval.durationIn(TimeUnit.MILLISECONDS);
    }
    return durationOfAll;
  }

  public static Comparator<AdPod> startTimeComparator() {
    return (lhs, rhs) -> lhs.getInterval().start.compareTo(rhs.getInterval().start);
  }

  public Map<EventType, Set<URI>> getBeaconSchedule() {
    return this.beaconSchedule;
  }

  public List<Ad> getAds() {
    return ads;
  }

  public TimeInterval getInterval() {
    return this.interval;
  }

  public String getId() {
    return this.id;
  }

  /**
   * Determine the offset of the ad within the ad-break, relative to the ad-break start.
   *
   * @param ad the ad in question
   * @return the ad's start offset in milliseconds from the front of the pod, or empty if the ad is not in this pod
   */
  public Optional<Long> offsetInMsOf(Ad ad) {
    // Membership relies on Ad equality. With a pod starting at 60 s and an ad at 75 s, the result
    // is 15000.
    if (ads.contains(ad))
      return Optional.of(TimePosition.timeBetween(this.interval.start, ad.interval.start, TimeUnit.MILLISECONDS));
    return Optional.empty();
  }

  @Override
  public String toString() {
    return "AdPod{" + //
        "ads=" + ads + //
        ", interval=" + interval + //
        ", id='" + id + '\'' + //
        ", beaconSchedule=" + beaconSchedule + //
        '}';
  }

  public enum EventType {
    BreakStart,
    BreakEnd
  }

  /**
   * All fields are public and may be set without the fluent setters. Validation and copying happen
   * only in build().
   */
  public static class Builder {
    public String id;
    public TimePosition start;
    public List<Ad> ads;

    public Map<EventType, Set<URI>> beaconSchedule;

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder startsAt(TimePosition start) {
      this.start = start;
      return this;
    }

    public Builder ads(List<Ad> ads) {
      this.ads = ads;
      return this;
    }

    public AdPod build() {
      return new AdPod(this);
    }

    public Builder beacons(Map<EventType, Set<URI>> beaconSchedule) {
      this.beaconSchedule = deepCopyEventMap(beaconSchedule);
      return this;
    }
  }
}
