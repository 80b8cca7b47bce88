/*
 * Creates Open Measurement ad sessions for ads, once the measurement SDK is active and its script
 * content has loaded. setActive(true) triggers load, which blocks on the script future and on SDK
 * activation on the main thread; getSession then builds a native session from that script and the
 * ad's verifications. isActive needs both the caller's flag and a successful SDK activation. Both
 * fields are set in load, so getSession returns empty until a load has produced script content.
 */
package com.quadafen.android.player.plugin.openmeasurement;

import android.app.Application;

import com.iab.omid.library.viacom.Omid;
import com.iab.omid.library.viacom.adsession.AdEvents;
import com.iab.omid.library.viacom.adsession.AdSession;
import com.iab.omid.library.viacom.adsession.AdSessionConfiguration;
import com.iab.omid.library.viacom.adsession.AdSessionContext;
import com.iab.omid.library.viacom.adsession.Owner;
import com.iab.omid.library.viacom.adsession.Partner;
import com.iab.omid.library.viacom.adsession.VerificationScriptResource;
import com.iab.omid.library.viacom.adsession.video.VideoEvents;
import com.quadafen.android.player.model.Ad;
import com.quadafen.android.player.model.Verification;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.functional.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import static com.iab.omid.library.viacom.adsession.AdSessionConfiguration.createAdSessionConfiguration;
import static com.iab.omid.library.viacom.adsession.AdSessionContext.createNativeAdSessionContext;
import static com.iab.omid.library.viacom.adsession.Owner.NATIVE;
import static com.iab.omid.library.viacom.adsession.Partner.createPartner;
import static com.quadafen.functional.Optional.empty;
import static com.quadafen.functional.Optional.ofNullable;

class OMAdSessionManager implements OMPluginBinding.AdSessionManager {

    /**
     * Every session from this class names the same partner identity and uses NATIVE as both
     * owners.
     */
    private static final Owner owner = NATIVE;
    private static final String PARTNER_NAME = "ralleria";
    private static final String PARTNER_SDK_OR_APP_VERSION = "2.0.1";
    private static final Partner partner = createPartner(PARTNER_NAME, PARTNER_SDK_OR_APP_VERSION);

    private final Future<String> futureScriptContent;
    private final SignallingExecutor mainThreadExecutor;
    private final Application appContext;

    /**
     * Caches the script once it has been read from futureScriptContent; empty means not yet
     * loaded, or the future gave null or failed.
     */
    private Optional<String> scriptContent = empty();
    private boolean haveActiveSession;
    private boolean activeOmidApi = false;

    OMAdSessionManager(Future<String> futureScriptContent, SignallingExecutor mainThreadExecutor, Application appContext) {
        this.futureScriptContent = futureScriptContent;
        this.mainThreadExecutor = mainThreadExecutor;
        this.appContext = appContext;
    }

    @Override
    public boolean isActive() {
        // Calling setActive(true) is not enough: activeOmidApi must also have become true during
        // load.
        return haveActiveSession && activeOmidApi;
    }

    @Override
    public Optional<OMAdSessionAdapter> getSession(Ad forAd) {
        // Gives empty while scriptContent is empty, so no session exists before a load has
        // produced script text.
        return scriptContent.follow(script -> sessionFor(forAd, script));
    }

    /**
     * Deactivating only clears the flag; the cached script and the SDK activation stay, so a later
     * activation skips both steps.
     */
    void setActive(boolean active) {
        this.haveActiveSession = active;

        if (active) {
            load();
        }
    }

    private void load() {
        try {
            // If the future returned null or threw, scriptContent stays empty, and the next load
            // calls get again.
            if (!scriptContent.isPresent()) {
                this.scriptContent = ofNullable(futureScriptContent.get());
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        // submit(...).get() blocks the calling thread until the main thread has run the activation
        // and returned its boolean. It is tried again on each load until it succeeds.
        if (!activeOmidApi) {
            //activation of omid must happen on the main thread
            //since activation is not async, we can get result right away
            activeOmidApi = mainThreadExecutor.submit(() -> Omid.activateWithOmidApiVersion(Omid.getVersion(),
                    appContext)).get();
        }
    }

    /**
     * Builds one verification resource per entry in forAd.getVerifications(), in list order. It
     * passes an empty string as the last argument when creating the native context. The session,
     * AdEvents and VideoEvents are created together and wrapped in a single adapter.
     */
    private static Optional<OMAdSessionAdapter> sessionFor(Ad forAd, String script) {
        return ofNullable(script)
                .transform(scriptContent -> {
                    List<VerificationScriptResource> resources = new ArrayList<>();

                    for (Verification verification : forAd.getVerifications()) {
                        resources.add(createVerificationScriptResourceFrom(verification));
                    }

                    AdSessionContext context = createNativeAdSessionContext(partner, scriptContent,
                            resources, "");

                    AdSessionConfiguration configuration = createAdSessionConfiguration(owner, owner, false);
                    AdSession session = AdSession.createAdSession(configuration, context);
                    AdEvents adEvents = AdEvents.createAdEvents(session);
                    VideoEvents videoEvents = VideoEvents.createVideoEvents(session);

                    return new OMAdSessionAdapter(session, adEvents, videoEvents);
                });
    }

    /**
     * The choice depends only on scriptParameters. When it is valid, the with-parameters factory
     * is used and vendorKey is passed as it is, even if null or empty. When it is invalid, the
     * without-parameters factory is used, with vendorKey included only if that key is valid.
     */
    private static VerificationScriptResource createVerificationScriptResourceFrom(Verification v) {

        VerificationScriptResource resource;

        if (!validParameter(v.vendorKey) && !validParameter(v.scriptParameters)) {
            // both invalid
            resource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(v.scriptUrl);
        } else if (validParameter(v.vendorKey) && !validParameter(v.scriptParameters)) {
            // only first parameter valid
            resource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(v.vendorKey, v.scriptUrl);
        } else if (!validParameter(v.vendorKey) && validParameter(v.scriptParameters)) {
            // only second parameter valid
            resource = VerificationScriptResource.createVerificationScriptResourceWithParameters(v.vendorKey,
                    v.scriptUrl, v.scriptParameters);
        } else {
            // both parameters are valid
            resource = VerificationScriptResource.createVerificationScriptResourceWithParameters(v.vendorKey,
                    v.scriptUrl, v.scriptParameters);
        }

        return resource;
    }

    /**
     * Null and "" are invalid; a string of spaces counts as valid.
     */
    private static boolean validParameter(String parameter) {
        return null != parameter && !parameter.isEmpty();
    }
}
