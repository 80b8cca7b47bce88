// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): the entry point
// that makes ad contexts for an ad server and network. No ad server is contacted: see AdContext.
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.IAdContext;

public class AdManager {

    private String server;
    private int networkId;

    public void setServer(String server) {
        this.server = server;
    }

    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    public IAdContext newContext() {
        final AdContextScoped.AdContext context = new AdContextScoped.AdContext();
        context.setParameter("server", server);
        context.setParameter("networkId", networkId);
        return context;
    }
}
