// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): an object that
// belongs to an ad context, and the ad context itself. No ad server is contacted: a request is
// answered on the main thread with the ad breaks it asked for, each holding no ads.
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

public class AdContextScoped {

    private final AdContext adContext;

    public AdContextScoped(AdContext adContext) {
        this.adContext = adContext;
    }

    public AdContext getAdContext() {
        return adContext;
    }

    /** The settings, requested breaks and answer of one ad request. */
    public static class AdContext implements IAdContext {
        private final Map<String, Object> parameters = new HashMap<>();
        private final Map<String, Double> requestedSlots = new LinkedHashMap<>();
        private final List<ISlot> answeredSlots = new CopyOnWriteArrayList<>();
        private final Map<String, List<IEventListener>> listeners = new HashMap<>();
        private final List<String> extensions = new ArrayList<>();
        private String profile;
        private String siteSection;
        private String assetId;
        private double assetDuration;
        private int videoState;
        private Activity activity;
        private boolean disposed;

        @Override
        public void setParameter(String name, Object value) {
            parameters.put(name, value);
        }

        @Override
        public Object getParameter(String name) {
            return parameters.get(name);
        }

        @Override
        public void setProfile(String profile) {
            this.profile = profile;
        }

        @Override
        public void setSiteSection(String siteSectionId) {
            this.siteSection = siteSectionId;
        }

        @Override
        public void setVideoAsset(String assetId, double durationInSeconds) {
            this.assetId = assetId;
            this.assetDuration = durationInSeconds;
        }

        @Override
        public void addTemporalSlot(String customId, double timePositionInSeconds) {
            requestedSlots.put(customId, timePositionInSeconds);
        }

        @Override
        public synchronized void addEventListener(String eventType, IEventListener listener) {
            listeners.computeIfAbsent(eventType, k -> new CopyOnWriteArrayList<>()).add(listener);
        }

        @Override
        public synchronized void removeEventListener(String eventType, IEventListener listener) {
            final List<IEventListener> list = listeners.get(eventType);
            if (list != null) {
                list.remove(listener);
            }
        }

        /** Answers on the main thread with the requested breaks, empty. */
        @Override
        public void submitRequest(double timeoutInSeconds) {
            // The timeout is ignored. Unlike the SDK, no request can fail or time out here: the
            // answer is posted to the main thread at once and always reports success.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (disposed) {
                    return;
                }
                for (Map.Entry<String, Double> slot : requestedSlots.entrySet()) {
                    answeredSlots.add(new Slot(this, slot.getKey(), slot.getValue()));
                }
                final Map<String, Object> data = new HashMap<>();
                data.put(Constants.INFO_KEY_SUCCESS, true);
                dispatch(Constants.EVENT_REQUEST_COMPLETE, data);
            });
        }

        @Override
        public List<ISlot> getTemporalSlots() {
            return Collections.unmodifiableList(new ArrayList<>(answeredSlots));
        }

        @Override
        public void setVideoState(int videoState) {
            this.videoState = videoState;
        }

        public int getVideoState() {
            return videoState;
        }

        @Override
        public void loadExtension(String extensionName) {
            extensions.add(extensionName);
        }

        @Override
        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void dispose() {
            disposed = true;
            synchronized (this) {
                listeners.clear();
            }
        }

        void dispatch(String type, Map<String, Object> data) {
            final List<IEventListener> list;
            synchronized (this) {
                list = listeners.get(type);
            }
            if (list == null) {
                return;
            }
            final IEvent event = new IEvent() {
                @Override
                public String getType() {
                    return type;
                }

                @Override
                public Map<String, Object> getData() {
                    return data;
                }
            };
            for (IEventListener listener : list) {
                listener.run(event);
            }
        }
    }
}
