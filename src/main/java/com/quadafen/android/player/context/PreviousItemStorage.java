/*
 * A player delegate that records the MGID of each content item as it starts, keeping only the
 * latest. Readers get it later as an Optional.
 */
package com.quadafen.android.player.context;

import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.MGID;
import com.quadafen.functional.Optional;

/**
 * Remembers the MGID of the item a player last started, so the next session can report what was
 * watched before it.
 */
public class PreviousItemStorage extends VMNPlayerDelegateBase {

    /**
     * Volatile because the start callback and later readers may be on different threads; each read
     * sees the most recent write.
     */
    private volatile MGID mgid;

    @Override
    public void didStartContentItem(PreparedContentItem.Data data) {
        mgid = data.getContentItem().getMgid();
    }

    /**
     * Empty until some item has started.
     */
    public Optional<MGID> getMgid() {
        return Optional.ofNullable(mgid);
    }
}
