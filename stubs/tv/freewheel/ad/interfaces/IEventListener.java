// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): a listener of an
// ad context's events.
package tv.freewheel.ad.interfaces;

public interface IEventListener {

    void run(IEvent event);
}
