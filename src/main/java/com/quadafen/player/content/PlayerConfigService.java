/*
 * Performs one synchronous GET through HttpService and parses the text as a JSON object, reporting
 * any failure as a PlayerException that carries the configuration URI.
 */
package com.quadafen.player.content;

import com.quadafen.net.HttpService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;

/**
 * Fetches a player configuration document (the JSON that turns the player's features and ad
 * integrations on and off for an app).
 */
public class PlayerConfigService {

    private final HttpService httpService;

    public PlayerConfigService(HttpService httpService) {
        this.httpService = httpService;
    }

    /** The configuration at the address; a failed request or a document that is not JSON throws. */
    public JSONObject fetchPlayerConfig(URI configUri) {
        try {
            return new JSONObject(httpService.get(configUri).asString());
        } catch (JSONException | RuntimeException e) {
            throw PlayerException.make(ErrorCode.GENERAL_ERROR, e, PropertyProvider.EMPTY)
                    .addProperty(PlayerException.ErrorUriKey, configUri)
                    .addMessage("Player configuration could not be loaded");
        }
    }
}
