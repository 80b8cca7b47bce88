// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): an object that
// belongs to an ad context, whose parameters it can read.
package tv.freewheel.ad;

import java.util.HashMap;
import java.util.Map;

public class AdContextScoped {

    private final AdContext adContext;

    public AdContextScoped(AdContext adContext) {
        this.adContext = adContext;
    }

    public AdContext getAdContext() {
        return adContext;
    }

    /** The parameters set for one ad request. */
    public static class AdContext {
        private final Map<String, Object> parameters = new HashMap<>();

        public void setParameter(String name, Object value) {
            parameters.put(name, value);
        }

        public Object getParameter(String name) {
            return parameters.get(name);
        }
    }
}
