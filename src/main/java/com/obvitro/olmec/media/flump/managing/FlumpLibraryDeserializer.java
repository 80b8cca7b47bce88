/*
 * Lets Gson build a FlumpLibrary directly by handing the JSON object to a FlumpJsonLoader created
 * once for each deserializer.
 */
package com.obvitro.olmec.media.flump.managing;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;

import java.lang.reflect.Type;

public class FlumpLibraryDeserializer implements JsonDeserializer<FlumpLibrary> {

    private FlumpLoader flumpLoader;

    public FlumpLibraryDeserializer(){
        flumpLoader = new FlumpJsonLoader();
    }

    @Override
    public FlumpLibrary deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // Load failures come back as JsonParseException, the unchecked type Gson deserializers
        // throw.
        try {
            return flumpLoader.loadLibrary(json.getAsJsonObject());
        } catch (FlumpLoadException e){
            throw new JsonParseException(e);
        }
    }

}
