/*
 * Turns a configuration object into a ResourceConfiguration through one lazily created shared
 * mapper. map returns a ResourceConfiguration unchanged, copies a BaseResourceConfiguration into a
 * new flat ResourceConfiguration, and returns null for any other input. Copying ends by clearing
 * the source's context, video surface and two metadata entries, so after mapping the source no
 * longer holds those values.
 */
package com.galsavio.android.uvp.player.resource_provider;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.BaseResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;

/**
 * Maps from BaseResourceConfiguration to ResourceConfiguration.
 */
public class ResourceConfigurationMapper {
    
    /**
     * Created on the first getInstance call and then reused by every later call.
     */
    private static ResourceConfigurationMapper thisInstance = null;
    
    /**
     * Get singleton
     *
     * @return ResourceConfigurationMapper instance
     */
    public static ResourceConfigurationMapper getInstance() {
        if (thisInstance == null) {
            thisInstance = new ResourceConfigurationMapper();
        }
        return thisInstance;
    }
    
    /**
     * Default Constructor (internal)
     */
    private ResourceConfigurationMapper() {
        
    }

    /**
     * Create flat resource configuration. Create a new ResourceConfiguration from the supplied
     * BaseResourceConfiguration
     *
     * @param configuration configuration
     * @return ResourceConfiguration
     */
    private ResourceConfiguration createFlatResourceConfiguration(BaseResourceConfiguration configuration) {
        ResourceConfiguration flatResourceConfig = new ResourceConfiguration(configuration.getContext());
        // Every new flat copy starts out as not yet played.
        flatResourceConfig.setPlayedFlag(false);
        flatResourceConfig.setVR360Flag(configuration.isVr360());
        // This copied flag may be replaced below by the check on metadata key 103.
        flatResourceConfig.setLocalAssetFlag(configuration.isLocalAsset());
        flatResourceConfig.setProvider(configuration.getProvider());
        flatResourceConfig.setVideoSurface(configuration.getVideoSurface());
        
        // Metadata is copied after the flag setters, so the key 103 check below sees the copied
        // entries.
        for (Integer key : configuration.getMetadataKeys()) {
            flatResourceConfig.setMetadata(key, configuration.getMetadata(key));
        }

        // A non-null value here is cast to String, and its local-asset test overrides the copied
        // flag; a value of another type throws ClassCastException.
        Object localInfo = flatResourceConfig.getMetadata(103);
        if (localInfo != null) {
            flatResourceConfig.setLocalAssetFlag(Util.isLocalAsset((String) localInfo));
        }
        // Clearing runs only after copying, so the new object keeps the context and surface that
        // the source gives up.
        clearReferences(configuration);

        return flatResourceConfig;
    }

    /**
     * Clear references
     *
     * @param configuration configuration
     */
    private void clearReferences(BaseResourceConfiguration configuration) {
        configuration.setContext(null);
        configuration.setVideoSurface(null);
        configuration.setMetadata(631, null);
        configuration.setMetadata(635, null);
    }

    /**
     * Map from specified object to ResourceConfiguration
     *
     * @param object object
     * @return ResourceConfiguration
     */
    public ResourceConfiguration map(ResourceConfigurationInterface object) {
        if (object instanceof ResourceConfiguration) {
            // Already-flat input is returned as the same object, with no copy and no clearing.
            return (ResourceConfiguration) object;
        }
        else if (object instanceof BaseResourceConfiguration) {
            return createFlatResourceConfiguration((BaseResourceConfiguration) object);
        }
        // Any other type, including null input, maps to null.
        return null;
    }
}
