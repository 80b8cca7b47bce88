/*
 * An immutable holder of what the players' proxies use: the background executor their work runs
 * on, the error handler their failures go to, the HTTP client, and a flag saying whether principal
 * querying is on.
 */
package com.quadafen.android.player.context;

import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.net.HttpService;
import com.quadafen.util.ErrorHandler;

/**
 * The services a context lends to the players' proxies (VPN/principal checks): where their work
 * runs, where their failures go, their HTTP client, and whether principal querying is on.
 */
public class VMNPlayerProxyServices {

    public final SignallingExecutor backgroundExecutor;
    public final ErrorHandler errorHandler;
    public final HttpService httpService;
    /**
     * Fixed at construction; turning principal querying on or off needs a new instance.
     */
    public final boolean principalEnabled;

    public VMNPlayerProxyServices(SignallingExecutor backgroundExecutor, ErrorHandler errorHandler,
                                  HttpService httpService, boolean principalEnabled) {
        this.backgroundExecutor = backgroundExecutor;
        this.errorHandler = errorHandler;
        this.httpService = httpService;
        this.principalEnabled = principalEnabled;
    }
}
