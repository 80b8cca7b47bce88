// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): one ad placed in
// an ad slot.
package tv.freewheel.ad.interfaces;

import java.util.List;

public interface IAdInstance {

    int getAdId();

    /** Seconds. */
    double getDuration();

    ICreativeRendition getActiveCreativeRendition();

    List<ICreativeRendition> getRenderableCreativeRenditions();
}
