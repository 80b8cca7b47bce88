package com.obvitro.olmec.media.flump.managing;

import com.obvitro.olmec.media.flump.models.FlumpAnimation;

import java.util.List;
import java.util.Map;

/**
 * The FlumpDataManager synchronizes and loads animations, and keeps client objects
 * informed of changes through its listener API.
 */
public interface FlumpDataManager {

    /**
     * Updates the flump data using the given configuration.
     */
    void updateAnimationData(FlumpConfiguration configuration);

    /**
     * Retrieves a wrapper for accessing an animation by id.
     *
     * @param id         the id to tag the specific animation with.
     * @param ingestHint a listener that will receive the completed Animation
     * @return a retrieval object that allows the client object to cancel its request
     */
    Retrieval retrieveAnimation(String id, AnimationRetrievalListener ingestHint);

    /**
     * Retrieves the image info for the animation with this id
     *
     * @param id         the id to tag the specific animation with.
     * @param ingestHint a listener that will receive the completed Animation image info
     * @return a retrieval object that allows the client object to cancel its request
     */
    Retrieval retrieveAnimationImageInfo(String id, AnimationImageInfoRetrievalListener ingestHint);

    /**
     * Retrieves a list of cached animation ids.
     *
     * @param ingestHint a listener that will receive the completed list
     * @return a retrieval object that allows the client object to cancel its request
     */
    Retrieval retrieveCachedAnimationIds(CachedAnimationIdsListener ingestHint);

    /**
     * Erases all flump data.
     */
    void clearAllFlumpData();

    /**
     * Cancels all ongoing retrievals.
     */
    void cancelAllOngoingRetrievals();

    /**
     * Registers a listener that will be notified of any animation additions/deletions that occur.
     */
    void addAnimationUpdateListener(AnimationUpdateListener listener);

    /**
     * Unregisters a listener that's currently registered with the flump data manager.
     */
    void removeAnimationUpdateListener(AnimationUpdateListener listener);

    /**
     * Each retrieve call returns one of these. Calling cancel() withdraws that request.
     */
    public interface Retrieval {
        void cancel();
    }

    /**
     * The Retrieval passed back to the listener lets it match a result to the request that asked
     * for it, since one listener may serve several requests.
     */
    public interface AnimationRetrievalListener {
        /**
         * Sends the completed animation access object
         *
         * @param retrieval the retrieval
         * @param access    the animation
         */
        void onAnimationRetrieved(Retrieval retrieval, FlumpAnimation access);
    }

    /**
     * The id comes back with the info, so one listener can tell apart results for different
     * animations.
     */
    public interface AnimationImageInfoRetrievalListener {
        /**
         * Sends the completed animation image info
         *
         * @param retrieval the retrieval
         * @param id        the association id
         * @param config    the image config
         */
        void onAnimationImagesRetrieved(Retrieval retrieval, String id, FlumpAnimation.ImageInfo config);
    }

    /**
     * animationOrder gives the order of the cached ids. The two maps are keyed by the same
     * animation ids, giving each one's remote index and title.
     */
    public interface CachedAnimationIdsListener {

        /**
         * @param retrieval        the retrieval
         * @param animationOrder   the list animation names
         * @param animationIndexes the remote indexes for these animations
         * @param animationTitles  the titles for these animations
         */
        void onCachedIdsRetrieved(Retrieval retrieval, List<String> animationOrder, Map<String, Integer> animationIndexes, Map<String, String> animationTitles);
    }

    /**
     * Receives changes to the set of animations after registration, including additions,
     * deletions, invalid entries and refreshed titles, indexes and images. Register it with
     * addAnimationUpdateListener and remove it with removeAnimationUpdateListener.
     */
    public interface AnimationUpdateListener {

        /**
         * Fires when a new animation is ready to be used.
         *
         * @param id       the id for the completed flump animation
         * @param title    the title to appear in the UI
         * @param newIndex the flump remote index order
         */
        void onNewAnimationReadyToUse(String id, String title, int newIndex);

        /**
         * Notifies the old animations that were deleted.
         *
         * @param otherIds the list of deleted ids
         */
        void onOldAnimationDeleted(List<String> otherIds);

        /**
         * Notifies an animation we have cached is invalid to be used.
         *
         * @param animationId the invalid animation id
         */
        void onInvalidAnimationDeleted(String animationId);

        /**
         * Fires when a cached animation's title has been loaded/updated
         *
         * @param id    the id for the animation updated
         * @param title the title to appear in the UI
         */
        void onAnimationTitleRefreshed(String id, String title);

        /**
         * Fires when the remote index for an animation has been found
         *
         * @param id          the id for the animation updated
         * @param remoteIndex the remote index for that animation
         */
        void onAnimationRemoteIndexRefreshed(String id, int remoteIndex);

        /**
         * Fires when an animation's background image has been loaded/updated
         *
         * @param id        the id for the animation updated
         * @param imageInfo the config of the animation background image
         */
        void onAnimationImageRefreshed(String id, FlumpAnimation.ImageInfo imageInfo);
    }

}
