// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): the ad context of
// one content video: the request's settings and slots, the listeners of its events, and the slots the
// ad server answered with.
package tv.freewheel.ad.interfaces;

import android.app.Activity;

import java.util.List;

public interface IAdContext {

    void setParameter(String name, Object value);

    Object getParameter(String name);

    void setProfile(String profile);

    void setSiteSection(String siteSectionId);

    void setVideoAsset(String assetId, double durationInSeconds);

    /** Asks for an ad break at the position (seconds into the content). */
    void addTemporalSlot(String customId, double timePositionInSeconds);

    void addEventListener(String eventType, IEventListener listener);

    void removeEventListener(String eventType, IEventListener listener);

    /** The answer comes later as a request-complete event. */
    void submitRequest(double timeoutInSeconds);

    /** The ad breaks of the answer. */
    List<ISlot> getTemporalSlots();

    void setVideoState(int videoState);

    void loadExtension(String extensionName);

    void setActivity(Activity activity);

    void dispose();
}
