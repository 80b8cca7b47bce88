// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): one rendition
// of an ad creative, with the wrapper (VAST/VPAID) it came through.
package tv.freewheel.ad.interfaces;

public interface ICreativeRendition {

    String getWrapperType();

    String getWrapperURL();
}
