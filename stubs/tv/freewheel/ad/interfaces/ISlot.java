// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): one ad break of an
// ad context, holding the ads the server placed in it.
package tv.freewheel.ad.interfaces;

import java.util.List;

public interface ISlot {

    String getCustomId();

    /** Seconds into the content. */
    double getTimePosition();

    List<IAdInstance> getAdInstances();

    void play();

    void stop();

    void pause();

    void resume();

    void skipCurrentAd();

    /** Seconds played in the break so far. */
    double getPlayheadTime();
}
