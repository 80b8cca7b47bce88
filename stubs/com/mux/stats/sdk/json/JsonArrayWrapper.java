// Stand-in for the Mux data SDK (com.mux.stats.sdk, not served by any registry): the list that
// the project's JsonObjectWrapper reads and writes arrays through.
package com.mux.stats.sdk.json;

import java.util.ArrayList;
import java.util.List;

public class JsonArrayWrapper {

    private final List<Object> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public void add(Object item) {
        items.add(item);
    }
}
