/*
 * Builds a resource configuration that carries the given id and is routed to provider code 7.
 * Callers then store the provider instance and the other values as metadata under the keys
 * declared here.
 */
package com.galsavio.android.uvp.player.dao;

import android.content.Context;

/**
 * A resource played by an application-supplied provider (provider code 7): the provider, an
 * AbstractResourceProvider, goes in metadata PROVIDER_INSTANCE.
 */
public class CustomResourceConfiguration extends BaseResourceConfiguration {

	public static final int					URL							= 103;
	public static final int					PROVIDER_INSTANCE			= 1000;

	public CustomResourceConfiguration(Context context, long id) {
		super(context);
		// Setting the id before the provider means both values are in place as soon as the
		// constructor returns.
		setId(id);
		// custom provider code
		setProvider(7);
	}

}
