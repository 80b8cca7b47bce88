/*
 * Connects the stream-sense actions to the Bento plugin framework. Each constructor stores a
 * wrapper and then registers one action class per ActionType, so each video, ad or local SDK event
 * goes to its matching action. The plugin counts as enabled only when a config exists and its
 * stream-sense flag is set. Disabling the plugin, or receiving a config that turns analytics off,
 * calls the static ComscoreWrapper.dispose(). getSupportedEvents names the four event families the
 * plugin listens to.
 */
package com.quadafen.android.bento.comscorestreamsense;

import com.quadafen.android.bento.comscorestreamsense.actions.AdPlayEndAction;
import com.quadafen.android.bento.comscorestreamsense.actions.AdPlayStartAction;
import com.quadafen.android.bento.comscorestreamsense.actions.SdkInitializedAction;
import com.quadafen.android.bento.comscorestreamsense.actions.VideoBufferingEndAction;
import com.quadafen.android.bento.comscorestreamsense.actions.VideoBufferingStartAction;
import com.quadafen.android.bento.comscorestreamsense.actions.VideoContentItemLoadAction;
import com.quadafen.android.bento.comscorestreamsense.actions.VideoPauseAction;
import com.quadafen.android.bento.comscorestreamsense.actions.VideoPlayEndAction;
import com.quadafen.android.bento.comscorestreamsense.actions.VideoPlayStartAction;
import com.quadafen.android.bento.comscorestreamsense.actions.VideoResumePlayAction;
import com.quadafen.android.bento.comscorestreamsense.actions.VideoSeekStartAction;
import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.BentoPlugin;
import com.quadafen.android.bento.core.config.Config;
import com.quadafen.android.bento.core.event.EventType;
import com.quadafen.android.bento.core.event.action.ActionType;

import java.util.Arrays;
import java.util.HashSet;

public class ComscoreStreamSensePlugin extends BentoPlugin {

    private final ComscoreWrapper comscoreWrapper;

    public ComscoreStreamSensePlugin() {
        this.comscoreWrapper = new ComscoreWrapper();
        addActions();
    }

    /**
     * Lets a caller supply the wrapper instead of having a new one created.
     */
    public ComscoreStreamSensePlugin(ComscoreWrapper comscoreWrapper) {
        this.comscoreWrapper = comscoreWrapper;
        addActions();
    }

    /**
     * VIDEO_BUFFERING_START, VIDEO_PAUSE, VIDEO_END, VIDEO_SEEK_START and AD_END all map to
     * actions that call stop. VIDEO_RESUME and VIDEO_BUFFERING_END map to actions that play a new
     * content part.
     */
    private void addActions() {
        addAction(ActionType.VIDEO_LOADED, VideoContentItemLoadAction.class);
        addAction(ActionType.VIDEO_START, VideoPlayStartAction.class);
        addAction(ActionType.VIDEO_END, VideoPlayEndAction.class);
        addAction(ActionType.VIDEO_RESUME, VideoResumePlayAction.class);
        addAction(ActionType.VIDEO_PAUSE, VideoPauseAction.class);
        addAction(ActionType.VIDEO_BUFFERING_START, VideoBufferingStartAction.class);
        addAction(ActionType.VIDEO_BUFFERING_END, VideoBufferingEndAction.class);
        addAction(ActionType.VIDEO_SEEK_START, VideoSeekStartAction.class);
        addAction(ActionType.AD_START, AdPlayStartAction.class);
        addAction(ActionType.AD_END, AdPlayEndAction.class);
        addAction(ActionType.LOCAL_SDK_INITIALIZED, SdkInitializedAction.class);
    }

    @Override
    protected boolean isPluginEnabled() {
        Config config = getConfig();
        // A null config leaves the plugin disabled instead of throwing.
        return config != null && config.comscoreStreamSenseEnabled;
    }

    @Override
    protected void disablePlugin() {
        // dispose is called on the class, not on the comscoreWrapper field.
        ComscoreWrapper.dispose();
    }

    @Override
    protected void onConfigUpdate(Config config) {
        // Only a config with analytics disabled triggers disposal; any other config update does
        // nothing here.
        if (config.isAnalyticsDisabled()) {
            ComscoreWrapper.dispose();
        }
    }

    @Override
    protected HashSet<EventType> getSupportedEvents() {
        // A new set is built on every call, so changing the returned set does not affect later
        // calls.
        return new HashSet<>(Arrays.asList(
                EventType.EVENT_LIFE_CYCLE, EventType.EVENT_AD, EventType.EVENT_VIDEO, EventType.EVENT_LOCAL));
    }
}
