// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): a plain ad
// instance holding what the ad server would have sent: ids, duration, renditions and the event
// callback URLs by event name and type. No ad server is contacted.
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.ICreativeRendition;

public class AdInstance extends AdContextScoped implements IAdInstance {

    public static class Creative {
        public int creativeId;
    }

    public static class Ad {
        public String adUnit;
    }

    public Creative creative = new Creative();
    public int creativeRenditionId;
    public Ad ad;

    private final int adId;
    private final double duration;
    private final List<ICreativeRendition> renditions = new ArrayList<>();
    private ICreativeRendition activeRendition;
    private final Map<String, List<String>> callbackUrls = new HashMap<>();

    public AdInstance(AdContext adContext, int adId, double duration) {
        super(adContext);
        this.adId = adId;
        this.duration = duration;
    }

    /** The first rendition added becomes the active one. */
    public void addRendition(ICreativeRendition rendition) {
        renditions.add(rendition);
        if (activeRendition == null) {
            activeRendition = rendition;
        }
    }

    public void addEventCallbackURL(String eventName, String eventType, String url) {
        callbackUrls.computeIfAbsent(eventName + '/' + eventType, k -> new ArrayList<>()).add(url);
    }

    @Override
    public int getAdId() {
        return adId;
    }

    @Override
    public double getDuration() {
        return duration;
    }

    @Override
    public ICreativeRendition getActiveCreativeRendition() {
        return activeRendition;
    }

    @Override
    public List<ICreativeRendition> getRenderableCreativeRenditions() {
        return Collections.unmodifiableList(renditions);
    }

    public List<String> getEventCallbackURLs(String eventName, String eventType) {
        final List<String> urls = callbackUrls.get(eventName + '/' + eventType);
        return urls == null ? new ArrayList<>() : new ArrayList<>(urls);
    }
}
