/*
 * Declares one parsing step from a Gson JsonObject to the library model, failing only with
 * FlumpLoadException.
 */
package com.obvitro.olmec.media.flump.managing;

import com.google.gson.JsonObject;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;

/**
 * Turns the JSON of a Flump library.json into a FlumpLibrary.
 */
public interface FlumpLoader {

    FlumpLibrary loadLibrary(JsonObject json) throws FlumpLoadException;
}
