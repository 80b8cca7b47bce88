// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): an event of an ad
// context, with its data by key.
package tv.freewheel.ad.interfaces;

import java.util.Map;

public interface IEvent {

    String getType();

    Map<String, Object> getData();
}
