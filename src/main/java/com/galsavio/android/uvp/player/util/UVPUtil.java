package com.galsavio.android.uvp.player.util;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.util.dao.AnalyticsLoggerInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Static helpers for the player. Most methods forward to core Util. The ping methods, JSON
 * building and the analytics logging hooks are implemented here. The class is final and has only
 * static members, so analyticsLogger and deviceIP are process-wide state shared by every player.
 */
public final class UVPUtil {

	
	// constants
	public static final String TRUE_CONSTANT_TAG = Boolean.toString(true);
	/**
	 * TRUE_CONSTANT_TAG and FALSE_CONSTANT_TAG are the strings Boolean.toString gives, "true" and
	 * "false".
	 */
	public static final String FALSE_CONSTANT_TAG = Boolean.toString(false);
		
	// tags
	public static final String HTTP_RESPONSE_CODE_TAG = "CODE";
	/**
	 * CODE, CONTENT and EXCEPTION are keys the ping methods write themselves. CODE holds an
	 * Integer, -1 for failures. CONTENT holds the body String or null. EXCEPTION holds the
	 * IOException.
	 */
	public static final String HTTP_CONTENT_TAG = "CONTENT";
	public static final String HTTP_EXCEPTION_TAG = "EXCEPTION";
	/**
	 * These keys match response header names after the ping code uppercases them, so they only
	 * appear for 2xx replies that carried the header.
	 */
	public static final String HTTP_LOCATION_TAG = "LOCATION";
	public static final String HTTP_CONTENT_LOCATION_TAG = "CONTENT-LOCATION";
	public static final String HTTP_CONTENT_TYPE_TAG = "CONTENT-TYPE";
	public static final String HTTP_CONTENT_LENGTH_TAG = "CONTENT-LENGTH";

	// tag name
	public static final String TAG = UVPUtil.class.getName();

	// default
	public static final String DEFAULT_CLOSED_CAPTION_LANGUAGE = "en";
	
	/**
	 * Handles null Strings and returns empty string instead returns original string otherwise
	 * 
	 * @param str - string to parse
	 * @return String - original string or empty string if original string is null
	 */
	public static String emptyIfNull(String str){
		return Util.emptyIfNull(str);
	}
	
	/**
	 * URL string encodes a UTF-8 string
	 * 
	 * @param value - string to encode
	 * @return String - encoded string
	 */
	public static String urlEncode(String value){
		return Util.urlEncode(value);
	}
	
	/**
	 * URL string decodes a UTF-8 string
	 * 
	 * @param value - string to decode
	 * @return String - decoded string
	 */
	public static String urlDecode(String value){
		return Util.urlDecode(value);
	}
	
	/**
	 * Return a time in short format (mm:ss) or long format (HH:mm:ss)
	 * 
	 * @param time - time value
	 * @param shortTime - boolean flag to return short format (mm:ss) or long format (HH:mm:ss)
	 * @return String - string representation of time
	 */
	public static String getTimeFormat(long time, boolean shortTime){
		return Util.getTimeFormat(time, shortTime);
	}
	
	
	/**
	 * Returns time left in live stream countdown timer
	 * 
	 * @param videoData - video data holding the player id
	 * @return long - time left in millis
	 */
	public static long getCountDownTimer(VideoPlayer.VideoData videoData) {
		
		// get countdown timer from API
		return UVPAPI.getInstance().getTimer(videoData.getPlayerId());
		
	}
	
	
	/**
	 * Check if an URI starts with one of http or https
	 * 
	 * @param uri - URI to check
	 * @return boolean - boolean value for valid http or https uri
	 */
	public static boolean isValidUriPrefix(String uri){
		return Util.isValidUriPrefix(uri);
	}
	
	
	/**
	 * Return value from string format Wd Xh Ym Z or Wd Xh Ym Zs or Wd Xh Ym Zms to long format
	 * 
	 * @param timeString - string format for time
	 * @return long - long format for time
	 */
	public static long getTimeValue(String timeString){
		return Util.getTimeValue(timeString);
	}
	
	
	/**
	 * Returns an MD5 Hash for the supplied base
	 * 
	 * @param base - base string
	 * @return String - MD5 Hash string
	 */
	public static String getMD5Hash(String base){
		return Util.getMD5Hash(base);
	}
	
	
	/**
	 * Sends a ping to the specified URL with an optional POST body
	 * 
	 * @param isSync - flag selecting how the request thread is started
	 * @param usePost - boolean flag for using POST
	 * @param postBody - String post body of content if using POST
	 * @param urlString - URL String for asset to make request
	 * @return Map - response
	 */
	public static Map<String, Object> sendPing(boolean isSync, boolean usePost, String postBody, String urlString) {

		// Uses an empty trackerId, so callbacks and the HTTP client are looked up for "".
		return sendPing("", isSync, usePost, postBody, urlString);
		
	} 	
	
	/**
	 * Sends a ping to the specified URL with an optional POST body
	 * 
	 * @param isSync - flag selecting how the request thread is started
	 * @param usePost - boolean flag for using POST
	 * @param postBody - String post body of content if using POST
	 * @param urlString - URL String for asset to make request
	 * @return Map - response
	 */
	public static Map<String, Object> sendPing(String trackerId, boolean isSync, boolean usePost, String postBody, String urlString) {

		// This overload returns a map only when isSync is false. The request then runs on a
		// PlayListManager thread, and the caller gets the still-empty map at once; the OkHttp
		// callbacks fill it in later. When isSync is true, a plain thread named "UVPUtil.sendPing"
		// is started and null is returned. In that case the only consumers of the reply are the
		// type-3 callbacks run in the GET branch.
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(
					TAG, 
					Util.concatenate(
							(isSync ? "Synchronous Ping: " : "Asynchronous Ping: "), 
							urlString
					)
			);			
		}
		
		// initialize response
		final Map<String,Object> response = Collections.synchronizedMap(new HashMap<String, Object>());

		
		// Check if not sync
		if (!isSync){
			
			// create new ping runnable
			Runnable pingRunnable = new Runnable() {
				public void run() {
					
					// The finally block removes this runnable from PlayListManager whether the
					// request succeeded, failed, threw or timed out.
					try{
		
						// initialize start time
						final long startTime = System.currentTimeMillis();
		
						// Check if using POST
						if (usePost){
							
							// initialize http client
							OkHttpClient connection = Util.getHttpClient(trackerId, false);
							
							// determine post body
							String bodyContent = postBody == null ? "" : postBody;
							
							// get body
							RequestBody body = RequestBody.create(MediaType.parse(""), bodyContent.getBytes());
							
							// Add the body and the User-Agent header to the request
							Request.Builder builder = new Request.Builder();
							
							// device user agent
							String userAgent = Util.getUserAgent(null);
							// The device user agent is added only when Util.getUserAgent returns
							// one. This overload takes no caller headers.
							if (userAgent != null){
								builder.addHeader("User-Agent", userAgent);
							}
							// Cookies must be attached to the builder before build(), since a
							// built Request cannot take further headers.
							Util.addSystemCookies(builder, urlString);
							Request request = builder
									.url(urlString)
									.post(body)
									.build();
				
				            // Walks the built request, so the log shows the final header set as it
				            // will be sent.
				            if (UVPAPI.getInstance().isDebugMode()) {
					            for (String name: request.headers().names()) {
				            	    LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", name, " -> ", request.header(name)));
					            }
				            }
				
				            // enqueue returns at once and the callbacks run on an OkHttp
				            // dispatcher thread. That is why this thread waits on the shared map
				            // below instead of reading a result.
				            connection.newCall(request).enqueue(new Callback() {
				
				            	@Override
				                public void onFailure(Call call, IOException e) {
				                    // A transport failure stores code -1, null content and the
				                    // IOException under HTTP_EXCEPTION_TAG. Callers tell it apart
				                    // from an HTTP error status by the negative code.
				                    response.put(HTTP_RESPONSE_CODE_TAG, -1);
				                    response.put(HTTP_CONTENT_TAG, null);
				                    response.put(HTTP_EXCEPTION_TAG, e);
				                }
				
				            	@Override
				                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
				                    try {
				                    	// Content is set to null first so the key exists even for
				                    	// a non-2xx reply. For such a reply, headers and body are
				                    	// not copied and only the code is recorded.
				                    	response.put(HTTP_CONTENT_TAG, null);
				                        if (res.isSuccessful()) {
				                            if (res.headers() != null && res.headers().names() != null){
				                            	for (String name: res.headers().names()) {
				                            		// Header names are uppercased so callers can look
				                            		// them up with the HTTP_*_TAG constants; for
				                            		// example, "Content-Type" is stored under
				                            		// "CONTENT-TYPE". Only one value per name is kept.
				                            		// The body is written after this loop, so it
				                            		// replaces a header that uppercases to "CONTENT".
				                            		response.put(name.toUpperCase(), res.headers().get(name));
				                            	}
				                            }
				                            if (res.body() != null){
				                                response.put(HTTP_CONTENT_TAG, res.body().string());
				                            }
				                            res.body().close();
				                        }
		                            	// The response code must be written last. The waiting loop
		                            	// below treats its presence as completion, so headers and
		                            	// content have to be in the map before it appears. Writing
		                            	// it last also overrides any response header whose name
		                            	// uppercases to "CODE".
		                            	response.put(HTTP_RESPONSE_CODE_TAG, res.code());
				                    } catch (Exception e) {
				                        // Any failure while reading the reply is recorded as code
				                        // -1 with the wrapped exception. This lets the waiting
				                        // loop still end. The exception is then rethrown to
				                        // OkHttp.
				                        IOException exException = new IOException(e);
				                        response.put(HTTP_EXCEPTION_TAG, exException);
				                        response.put(HTTP_RESPONSE_CODE_TAG, -1);
				                        throw exException;
				                    }
				                }
				            });
				            
				            // wait for completion timeout is 30 seconds
				            boolean timedOut = false;
				            // Polls every 10 ms until a callback writes the response code, or
				            // until 30 000 ms (1000 * 30) have passed since startTime, which is
				            // about 3000 checks at most. startTime is taken before the client and
				            // request are built, so setup time counts against the limit.
				            while (response.get(HTTP_RESPONSE_CODE_TAG) == null && !timedOut) {
				            	if (System.currentTimeMillis() - startTime > 1000 * 30) {
				            		timedOut = true;
				            		continue;
				            	}
				            	Util.delay(10);
				            	if (UVPAPI.getInstance().isDebugMode()) {
				            		LogManager.getInstance().debug(TAG, "Waiting for Response");
				            	}
				            }
				            
				            // On timeout the runnable ends with no logging and no callbacks, and
				            // the map stays without HTTP_RESPONSE_CODE_TAG. The call is not
				            // cancelled, so a reply that arrives later can still write into the
				            // map.
				            if (timedOut) {
				            	return;
				            }
							
							if (UVPAPI.getInstance().isDebugMode()) {
								// The loop only exits without a timeout once the code is present,
								// so this unboxing has a value.
								int responseCode = (Integer) response.get(HTTP_RESPONSE_CODE_TAG);
								LogManager.getInstance().debug(
										TAG, 
										Util.concatenate(
												"sendPing(POST): ", 
												urlString, 
												", RequestBody: ", 
												postBody, 
												", ResponseCode: ", 
												responseCode,
												", Time: ", 
												(System.currentTimeMillis() - startTime), 
												"mSecs"
										)
								);							
							}
									    
						} else {
							
							// don't use POST
							OkHttpClient connection = Util.getHttpClient(trackerId, false);
							
							// Add the User-Agent header to the request
							Request.Builder builder = new Request.Builder();
							
							// device user agent
							String userAgent = Util.getUserAgent(null);
							if (userAgent != null){
								builder.addHeader("User-Agent", userAgent);
							}
							Util.addSystemCookies(builder, urlString);
							Request request = builder
									.url(urlString)
									.build();
						
				            if (UVPAPI.getInstance().isDebugMode()) {
				            	for (String name: request.headers().names()) {
				            		LogManager.getInstance().debug(
				            				TAG, 
				            				Util.concatenate(
				            						"Header: ", 
				            						name, 
				            						" -> ", 
				            						request.header(name)
				            				)
				            		);
				            	}
				            }
				            
				            connection.newCall(request).enqueue(new Callback() {
			
				            	@Override
				                public void onFailure(Call call, IOException e) {
				                    response.put(HTTP_RESPONSE_CODE_TAG, -1);
				                    response.put(HTTP_CONTENT_TAG, null);
				                    response.put(HTTP_EXCEPTION_TAG, e);
				                }
			
				            	@Override
				                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
				                    try {
				                    	response.put(HTTP_CONTENT_TAG, null);
				                        if (res.isSuccessful()) {
				                            if (res.headers() != null && res.headers().names() != null){
				                            	for (String name: res.headers().names()) {
				                            		response.put(name.toUpperCase(), res.headers().get(name));
				                            	}
				                            }
				                            if (res.body() != null){
				                                response.put(HTTP_CONTENT_TAG, res.body().string());
				                            }
				                            res.body().close();
				                        }
				                        response.put(HTTP_RESPONSE_CODE_TAG, res.code());
				                    } catch (Exception e) {
				                        IOException exException = new IOException(e);
				                        response.put(HTTP_EXCEPTION_TAG, exException);
				                        response.put(HTTP_RESPONSE_CODE_TAG, -1);
				                        throw exException;
				                    }
				                }
			                });
					            
				            // wait for completion timeout is 30 seconds
				            boolean timedOut = false;
				            while (response.get(HTTP_RESPONSE_CODE_TAG) == null && !timedOut) {
				            	if (System.currentTimeMillis() - startTime > 1000 * 30) {
				            		timedOut = true;
				            		continue;
				            	}
				            	Util.delay(10);
				            	if (UVPAPI.getInstance().isDebugMode()) {
				            		LogManager.getInstance().debug(TAG, "Waiting for Response");
				            	}
					        }
				            
				            if (timedOut) {
				            	return;
				            }
				            
			            	// get callbacks
			            	List<com.galsavio.android.uvp.player.dao.Callback> callbacks = UVPAPI.getInstance().getPlayerCallbacks(trackerId);
			            	// Only callbacks of type 3 whose object name Util.callStackContains
			            	// accepts receive the response map. This step exists in the GET branch
			            	// only; a POST never reaches these callbacks.
			            	if (callbacks != null){
			            		for (com.galsavio.android.uvp.player.dao.Callback callback : callbacks){
				            		if (callback.getType() == 3 && Util.callStackContains(callback.getObjectName())){
				            			callback.run(response);
				            		}
				            	}
				            }

							if (UVPAPI.getInstance().isDebugMode()) {
								int responseCode = (Integer) response.get(HTTP_RESPONSE_CODE_TAG);
								LogManager.getInstance().debug(
										TAG, 
										Util.concatenate(
												"sendPing(GET): ", 
												urlString, 
												", ResponseCode: ", 
												responseCode,
												", Time: ", 
												(System.currentTimeMillis() - startTime), 
												"mSecs"
												)
										);							
							}
				            
						}
						
					} catch(Exception e){
						
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(
									TAG,
									Util.concatenate(
											"Exception (114): ",
											e.getMessage()
											)
									);							
						}

					} finally {
	
						// remove this thread from playlist manager
						PlayListManager.getInstance().removeCustomThread(trackerId, this);
						
					}
					
				}
			};
			
			// run through a playlist manager custom thread
			PlayListManager.getInstance().newCustomThread(
					trackerId, 
					pingRunnable, 
					1, 
					true, 
					Util.concatenate("UVP.", "ping_", trackerId));

			
			// The map is returned before the request has run. HTTP_RESPONSE_CODE_TAG appearing in
			// it marks completion. The thread name is built from trackerId; an empty trackerId
			// gives "UVP.ping_".
			return response;
			
		} else {
			
			// initiate asynchronous thread
			new Thread( 
					new Runnable() {
			    		public void run() {
			    	
							// Same steps as the registered-thread path above. Here the map is not
							// handed back to the caller.
							try{
								
								// initialize start time
								final long startTime = System.currentTimeMillis();
		
								// Check if using POST
								if (usePost){
									
									// initialize http client
									OkHttpClient connection = Util.getHttpClient(trackerId, false);
									
									// determine post body
									String bodyContent = postBody == null ? "" : postBody;
									
									// get body
									RequestBody body = RequestBody.create(MediaType.parse(""), bodyContent.getBytes());
									
									// Add the body and the User-Agent header to the request
									Request.Builder builder = new Request.Builder();
									
									// device user agent
									String userAgent = Util.getUserAgent(null);
									if (userAgent != null){
										builder.addHeader("User-Agent", userAgent);
									}
									Util.addSystemCookies(builder, urlString);
									Request request = builder
											.url(urlString)
											.post(body)
											.build();
						
						            if (UVPAPI.getInstance().isDebugMode()) {
						            	for (String name: request.headers().names()) {
						            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
						            	}
						            }
						
						            // Same callback contract as above: code -1 on failure, and the
						            // code written last on a reply.
						            connection.newCall(request).enqueue(new Callback() {
						
						            	@Override
						                public void onFailure(Call call, IOException e) {
						                    response.put(HTTP_RESPONSE_CODE_TAG, -1);
						                    response.put(HTTP_CONTENT_TAG, null);
						                    response.put(HTTP_EXCEPTION_TAG, e);
						                }
						
						            	@Override
						                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
						                    try {
						                    	response.put(HTTP_CONTENT_TAG, null);
						                        if (res.isSuccessful()) {
						                            if (res.headers() != null && res.headers().names() != null){
						                            	for (String name: res.headers().names()) {
						                            		response.put(name.toUpperCase(), res.headers().get(name));
						                            	}
						                            }
						                            if (res.body() != null){
						                                response.put(HTTP_CONTENT_TAG, res.body().string());
						                            }
						                            res.body().close();
						                        }
				                            	response.put(HTTP_RESPONSE_CODE_TAG, res.code());
						                    } catch (Exception e) {
						                        IOException exException = new IOException(e);
						                        response.put(HTTP_EXCEPTION_TAG, exException);
						                        response.put(HTTP_RESPONSE_CODE_TAG, -1);
						                        throw exException;
						                    }
						                }
						            });
						            
						            // wait for completion timeout is 30 seconds
									boolean timedOut = false;
						            // Same 30 000 ms wait as above, measured from startTime.
						            while (response.get(HTTP_RESPONSE_CODE_TAG) == null && !timedOut) {
						            	if (System.currentTimeMillis() - startTime > 1000 * 30) {
						            		timedOut = true;
						            		continue;
						            	}
						            	Util.delay(10);
						            	if (UVPAPI.getInstance().isDebugMode()) {
						            		LogManager.getInstance().debug(TAG, "Waiting for Response");
						            	}
						            }
						            
						            if (timedOut) {
						            	return;
						            }
									
									if (UVPAPI.getInstance().isDebugMode()) {
										int responseCode = (Integer) response.get(HTTP_RESPONSE_CODE_TAG);
										LogManager.getInstance().debug(
												TAG, 
												Util.concatenate(
														"sendPing(POST): ", 
														urlString, 
														", RequestBody: ", 
														postBody, 
														", ResponseCode: ", 
														responseCode,
														", Time: ", 
														(System.currentTimeMillis() - startTime), 
														"mSecs"
												)
										);							
									}
									
								} else {
									
									// don't use POST
									OkHttpClient connection = Util.getHttpClient(trackerId, false);
									
									// Add User-Agent header to the request
									Request.Builder builder = new Request.Builder();
									
									// device user agent
									String userAgent = Util.getUserAgent(null);
									if (userAgent != null){
										builder.addHeader("User-Agent", userAgent);
									}
									Util.addSystemCookies(builder, urlString);
									Request request = builder
											.url(urlString)
											.build();
								
						            if (UVPAPI.getInstance().isDebugMode()) {
						            	for (String name: request.headers().names()) {
						            		LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", name, " -> ", request.header(name)));
						            	}
						            }
						            
						            connection.newCall(request).enqueue(new Callback() {
					
						            	@Override
						                public void onFailure(Call call, IOException e) {
						                    response.put(HTTP_RESPONSE_CODE_TAG, -1);
						                    response.put(HTTP_CONTENT_TAG, null);
						                    response.put(HTTP_EXCEPTION_TAG, e);
						                }
					
						            	@Override
						                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
						                    try {
						                    	response.put(HTTP_CONTENT_TAG, null);
						                        if (res.isSuccessful()) {
						                            if (res.headers() != null && res.headers().names() != null){
						                            	for (String name: res.headers().names()) {
						                            		response.put(name.toUpperCase(), res.headers().get(name));
						                            	}
						                            }
						                            if (res.body() != null){
						                               response.put(HTTP_CONTENT_TAG, res.body().string());
						                            }
						                            res.body().close();
						                        }
						                        response.put(HTTP_RESPONSE_CODE_TAG, res.code());
						                    } catch (Exception e) {
						                        IOException exException = new IOException(e);
						                        response.put(HTTP_EXCEPTION_TAG, exException);
						                        response.put(HTTP_RESPONSE_CODE_TAG, -1);
						                        throw exException;
						                    }
						                }
					                });
							            
						            // wait for completion timeout is 30 seconds
						            boolean timedOut = false;
						            while (response.get(HTTP_RESPONSE_CODE_TAG) == null && !timedOut) {
						            	if (System.currentTimeMillis() - startTime > 1000 * 30) {
						            		timedOut = true;
						            		continue;
						            	}
						            	Util.delay(10);
						            	if (UVPAPI.getInstance().isDebugMode()) {
						            		LogManager.getInstance().debug(TAG, "Waiting for Response");
						            	}
						            }
						            
						            if (timedOut) {
						            	return;
						            }
						            
					            	// get callbacks
					            	List<com.galsavio.android.uvp.player.dao.Callback> callbacks = UVPAPI.getInstance().getPlayerCallbacks(trackerId);
					            	if (callbacks != null){
					            		for (com.galsavio.android.uvp.player.dao.Callback callback : callbacks){
						            		if (callback.getType() == 3 && Util.callStackContains(callback.getObjectName())){
						            			callback.run(response);
						            		}
						            	}
					            	}
		
									if (UVPAPI.getInstance().isDebugMode()) {
										int responseCode = (Integer) response.get(HTTP_RESPONSE_CODE_TAG);
										LogManager.getInstance().debug(
												TAG, 
												Util.concatenate(
														"sendPing(GET): ", 
														urlString, 
														", ResponseCode: ", 
														responseCode,
														", Time: ", 
														(System.currentTimeMillis() - startTime), 
														"mSecs"
														)
												);							
									}
					
								}
								
							} catch(Exception e){
								
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().error(
											TAG,
											Util.concatenate(
													"Exception (114): ",
													e.getMessage()
													)
											);							
								}
								

							} finally {
			
								// remove this thread from playlist manager
								PlayListManager.getInstance().removeCustomThread(trackerId, this);
								
							}
							
			    		}
			    	}, "UVPUtil.sendPing"
			 ).start();
			
			// This path gives the caller nothing to wait on. Only the callbacks in the GET branch
			// see the outcome.
			return null;
		}
		
	}

	/**
	 * Sends a ping to the specified URL with an optional POST body
	 * 
	 * @param isSync - flag selecting how the request thread is started
	 * @param usePost - boolean flag for using POST
	 * @param postBody - String post body of content if using POST
	 * @param urlString - URL String for asset to make request
	 * @param props - request headers
	 */
	public static void firePing(boolean isSync, boolean usePost, String postBody, String urlString, Map<String, String> props) {

		// Uses an empty trackerId for the client lookup and the thread name.
		firePing("", isSync, usePost, postBody, urlString, props);
		
	} 
	
	/**
	 * Sends a ping to the specified URL with an optional POST body
	 * 
	 * @param isSync - flag selecting how the request thread is started
	 * @param usePost - boolean flag for using POST
	 * @param postBody - String post body of content if using POST
	 * @param urlString - URL String for asset to make request
	 * @param props - request headers
	 */
	public static void firePing(String trackerId, boolean isSync, boolean usePost, String postBody, String urlString, Map<String, String> props) {

		// Fire-and-forget: nothing is returned, failures are dropped, and the reply is only logged
		// in debug mode. isSync selects only between a PlayListManager-registered thread (false)
		// and a plain thread named "UVPUtil.firePing" (true). In both cases the thread finishes
		// right after enqueue, before any reply arrives.
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(
					TAG, 
					Util.concatenate(
							(isSync ? "Asynchronous Ping: " : "Synchronous Ping: "), 
							urlString
					)
			);			
		}
		
		// Check if not sync
		if (!isSync){
			
	
			// create new ping runnable
			Runnable pingRunnable = new Runnable() {
				public void run() {
					
					// The finally block deregisters this runnable as soon as the request is
					// enqueued, not when the reply arrives.
					try{
		
						// Check if using POST
						if (usePost){
							
							// initialize http client
							OkHttpClient connection = Util.getHttpClient(trackerId, false);
							
							// determine post body
							String bodyContent = postBody == null ? "" : postBody;
							
							// get body
							RequestBody body = RequestBody.create(MediaType.parse(""), bodyContent.getBytes());
							Request.Builder builder = new Request.Builder();
							
							// add device user agent unless supplied in headers
							if (props == null || !Util.hasHeader(props, "User-Agent")){
								// The device user agent is used only when props has no User-Agent
								// entry, so a caller-supplied agent is not sent alongside it.
								String userAgent = Util.getUserAgent(null);
								if (userAgent != null){
									builder.addHeader("User-Agent", userAgent);
								}
							}
							
							// add headers
							if (props != null) {
								// Each props entry is appended with addHeader. A name already
								// present on the builder is sent twice.
								for (String key : props.keySet()){
									builder.addHeader(key, props.get(key));
								}
							}
							// Cookies are added after the caller headers and before build().
							Util.addSystemCookies(builder, urlString);
							Request request = builder
									.url(urlString)
									.post(body)
									.build();
				
				            if (UVPAPI.getInstance().isDebugMode()) {
					            for (String name: request.headers().names()) {
				            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
					            }
				            }
				
				           	// onFailure is empty, so a failed ping leaves no trace, even in debug
				           	// mode.
				           	connection.newCall(request).enqueue(new Callback() {
				           		
				            	@Override
				                public void onFailure(Call call, IOException e) {
				            		// do nothing
				                }
				
				            	@Override
				                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
									res.close();
									if (UVPAPI.getInstance().isDebugMode()) {
								        LogManager.getInstance().debug(
								        		TAG,  
								        		Util.concatenate(
								        			(isSync ? "Asynchronous Ping: " : "Synchronous Ping: "),  
								        			urlString, 
								        			", Body: ",
								        			postBody,
								        			", Response Code: ",
								        			res.code()
								        		)
								        );
									}
				                }
					
				            });
						
						} else {
							
							// don't use POST
							OkHttpClient connection = Util.getHttpClient(trackerId, false);
							
							// Add the User-Agent header to the request
							Request.Builder builder = new Request.Builder();
							
							// add device user agent unless supplied in headers
							if (props == null || !Util.hasHeader(props, "User-Agent")){
								String userAgent = Util.getUserAgent(null);
								if (userAgent != null){
									builder.addHeader("User-Agent", userAgent);
								}
							}
							
							// add headers
							if (props != null) {
								for (String key : props.keySet()){
									builder.addHeader(key, props.get(key));
								}
							}
							Util.addSystemCookies(builder, urlString);
							Request request = builder
									.url(urlString)
									.build();
							
				            if (UVPAPI.getInstance().isDebugMode()) {
				            	for (String name: request.headers().names()) {
				            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
				            	}
				            }
				            
				           	connection.newCall(request).enqueue(new Callback() {
				           		
				            	@Override
				                public void onFailure(Call call, IOException e) {
				            		// do nothing
				                }
				
				            	@Override
				                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
									res.close();
									if (UVPAPI.getInstance().isDebugMode()) {
								        LogManager.getInstance().debug(
								        		TAG,  
								        		Util.concatenate(
								        			(isSync ? "Asynchronous Ping: " : "Synchronous Ping: "),  
								        			urlString, 
								        			", Response Code: ",
								        			res.code()
								        		)
								        );
									}
				                }
					
				            });
							
						}
						
					} catch(Exception e){
						
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(
									TAG,
									Util.concatenate(
											"Exception (114): ",
											e.getMessage()
											)
									);							
						}
						

					} finally {
	
						// remove this thread from playlist manager
						PlayListManager.getInstance().removeCustomThread(trackerId, this);
						
					}
					
				}
			};
			
			// run through a playlist manager custom thread
			PlayListManager.getInstance().newCustomThread(
					trackerId, 
					pingRunnable, 
					1, 
					true, 
					Util.concatenate("UVP.", "ping_", trackerId));
			
		} else {
			
			// initiate asynchronous thread
			new Thread( 
					new Runnable() {
			    		public void run() {
			    	
							try{
		
								// Check if using POST
								if (usePost){
									
									// initialize http client
									OkHttpClient connection = Util.getHttpClient(trackerId, false);
									
									// determine post body
									String bodyContent = postBody == null ? "" : postBody;
									
									// get body
									RequestBody body = RequestBody.create(MediaType.parse(""), bodyContent.getBytes());
									Request.Builder builder = new Request.Builder();
									
									// add device user agent unless supplied in headers
									if (props == null || !Util.hasHeader(props, "User-Agent")){
										String userAgent = Util.getUserAgent(null);
										if (userAgent != null){
											builder.addHeader("User-Agent", userAgent);
										}
									}
									
									// add headers
									if (props != null) {
										for (String key : props.keySet()){
											builder.addHeader(key, props.get(key));
										}
									}
									Util.addSystemCookies(builder, urlString);
									Request request = builder
											.url(urlString)
											.post(body)
											.build();
						
						            if (UVPAPI.getInstance().isDebugMode()) {
						            	for (String name: request.headers().names()) {
						            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
						            	}
						            }
						
						           	connection.newCall(request).enqueue(new Callback() {
						           		
						            	@Override
						                public void onFailure(Call call, IOException e) {
						            		// do nothing
						                }
						
						            	@Override
						                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
											res.close();
											if (UVPAPI.getInstance().isDebugMode()) {
										        LogManager.getInstance().debug(
										        		TAG,  
										        		Util.concatenate(
										        			(isSync ? "Asynchronous Ping: " : "Synchronous Ping: "),  
										        			urlString, 
										        			", Body: ",
										        			postBody,
										        			", Response Code: ",
										        			res.code()
										        		)
										        );
											}
						                }
							
						            });
									
								} else {
									
									// don't use POST
									OkHttpClient connection = Util.getHttpClient(trackerId, false);
									
									// Add User-Agent header to the request
									Request.Builder builder = new Request.Builder();
									
									// add device user agent unless supplied in headers
									if (props == null || !Util.hasHeader(props, "User-Agent")){
										String userAgent = Util.getUserAgent(null);
										if (userAgent != null){
											builder.addHeader("User-Agent", userAgent);
										}
									}
									
									// add headers
									if (props != null) {
										for (String key : props.keySet()){
											builder.addHeader(key, props.get(key));
										}
									}
									Util.addSystemCookies(builder, urlString);
									Request request = builder
											.url(urlString)
											.build();

						            if (UVPAPI.getInstance().isDebugMode()) {
						            	for (String name: request.headers().names()) {
						            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
						            	}
						            }
						            
						           	connection.newCall(request).enqueue(new Callback() {
						           		
						            	@Override
						                public void onFailure(Call call, IOException e) {
						            		// do nothing
						                }
						
						            	@Override
						                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
											res.close();
											if (UVPAPI.getInstance().isDebugMode()) {
										        LogManager.getInstance().debug(
										        		TAG,  
										        		Util.concatenate(
										        			(isSync ? "Asynchronous Ping: " : "Synchronous Ping: "),  
										        			urlString, 
										        			", Response Code: ",
										        			res.code()
										        		)
										        );
											}
						                }
							
						            });
					
								}
								
							} catch(Exception e){
								
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().error(
											TAG,
											Util.concatenate(
													"Exception (114): ",
													e.getMessage()
													)
											);							
								}
								

							} finally {
			
								// remove this thread from playlist manager
								PlayListManager.getInstance().removeCustomThread(trackerId, this);
								
							}
							
			    		}
			    	}, "UVPUtil.firePing"
			 ).start();
			
		}

	} 
	

	/**
	 * Sends a ping to the specified URL with an optional POST body
	 * 
	 * @param isSync - flag selecting how the request thread is started
	 * @param usePost - boolean flag for using POST
	 * @param postBody - String post body of content if using POST
	 * @param urlString - URL String for asset to make request
	 */
	public static void firePing(boolean isSync, boolean usePost, String postBody, String urlString) {

		// Uses an empty trackerId for the client lookup and the thread name.
		firePing("", isSync, usePost, postBody, urlString);
		
	} 
	
	/**
	 * Sends a ping to the specified URL with an optional POST body
	 * 
	 * @param isSync - flag selecting how the request thread is started
	 * @param usePost - boolean flag for using POST
	 * @param postBody - String post body of content if using POST
	 * @param urlString - URL String for asset to make request
	 */
	public static void firePing(String trackerId, boolean isSync, boolean usePost, String postBody, String urlString) {
		
		// Same as the props overload, except that the device user agent, when available, is always
		// sent and no caller headers are added.
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(
					TAG, 
					Util.concatenate(
							(isSync ? "Synchronous Ping: " : "Asynchronous Ping: "), 
							urlString
					)
			);			
		}
	
		// Check if not sync
		if (!isSync){
			
			// create new ping runnable
			Runnable pingRunnable = new Runnable() {
				public void run() {
					
					// As with every ping runnable, the finally block deregisters this runnable
					// once enqueue returns.
					try{
		
						// Check if using POST
						if (usePost){
							
							// initialize http client
							OkHttpClient connection = Util.getHttpClient(trackerId, false);
							
							// determine post body
							String bodyContent = postBody == null ? "" : postBody;
							
							// get body
							RequestBody body = RequestBody.create(MediaType.parse(""), bodyContent.getBytes());
							Request.Builder builder = new Request.Builder();
							
							// device user agent
							String userAgent = Util.getUserAgent(null);
							if (userAgent != null){
								builder.addHeader("User-Agent", userAgent);
							}
							Util.addSystemCookies(builder, urlString);
							Request request = builder
									.url(urlString)
									.post(body)
									.build();
				
				            if (UVPAPI.getInstance().isDebugMode()) {
				            	for (String name: request.headers().names()) {
				            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
				            	}
				            }
				
				           	connection.newCall(request).enqueue(new Callback() {
				           		
				            	@Override
				                public void onFailure(Call call, IOException e) {
				            		// do nothing
				                }
				
				            	@Override
				                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
									res.close();
									if (UVPAPI.getInstance().isDebugMode()) {
								        LogManager.getInstance().debug(
								        		TAG,  
								        		Util.concatenate(
								        			(isSync ? "Asynchronous Ping: " : "Synchronous Ping: "),  
								        			urlString, 
								        			", Body: ",
								        			postBody,
								        			", Response Code: ",
								        			res.code()
								        		)
								        );
									}
				                }
					
				            });
						
						} else {
							
							// don't use POST
							OkHttpClient connection = Util.getHttpClient(trackerId, false);
							
							// Add User-Agent header to the request
							Request.Builder builder = new Request.Builder();
							
							// device user agent
							String userAgent = Util.getUserAgent(null);
							if (userAgent != null){
								builder.addHeader("User-Agent", userAgent);
							}
							Util.addSystemCookies(builder, urlString);
							Request request = builder
									.url(urlString)
									.build();
						
				            if (UVPAPI.getInstance().isDebugMode()) {
				            	for (String name: request.headers().names()) {
				            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
				            	}
				            }
				            
				           	connection.newCall(request).enqueue(new Callback() {
				           		
				            	@Override
				                public void onFailure(Call call, IOException e) {
				            		// do nothing
				                }
				
				            	@Override
				                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
									res.close();
									if (UVPAPI.getInstance().isDebugMode()) {
								        LogManager.getInstance().debug(
								        		TAG,  
								        		Util.concatenate(
								        			(isSync ? "Asynchronous Ping: " : "Synchronous Ping: "),  
								        			urlString, 
								        			", Response Code: ",
								        			res.code()
								        		)
								        );
									}
				                }
					
				            });
							
						}
						
					} catch(Exception e){
						
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(
									TAG,
									Util.concatenate(
											"Exception (114): ",
											e.getMessage()
											)
									);							
						}
						

					} finally {
	
						// remove this thread from playlist manager
						PlayListManager.getInstance().removeCustomThread(trackerId, this);
						
					}
					
				}
			};
			
			// run through a playlist manager custom thread
			PlayListManager.getInstance().newCustomThread(
					trackerId, 
					pingRunnable, 
					1, 
					true, 
					Util.concatenate("UVP.", "ping_", trackerId));
			
		} else {
			
			// initiate asynchronous thread
			new Thread( 
					new Runnable() {
			    		public void run() {
			    	
							try{
		
								// Check if using POST
								if (usePost){
									
									// initialize http client
									OkHttpClient connection = Util.getHttpClient(trackerId, false);
									
									// determine post body
									String bodyContent = postBody == null ? "" : postBody;
									
									// get body
									RequestBody body = RequestBody.create(MediaType.parse(""), bodyContent.getBytes());
									Request.Builder builder = new Request.Builder();
									
									// device user agent
									String userAgent = Util.getUserAgent(null);
									if (userAgent != null){
										builder.addHeader("User-Agent", userAgent);
									}
									Util.addSystemCookies(builder, urlString);
									Request request = builder
											.url(urlString)
											.post(body)
											.build();
						
						            if (UVPAPI.getInstance().isDebugMode()) {
						            	for (String name: request.headers().names()) {
						            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
						            	}
						            }
						
						           	connection.newCall(request).enqueue(new Callback() {
						           		
						            	@Override
						                public void onFailure(Call call, IOException e) {
						            		// do nothing
						                }
						
						            	@Override
						                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
											res.close();
											if (UVPAPI.getInstance().isDebugMode()) {
										        LogManager.getInstance().debug(
										        		TAG,  
										        		Util.concatenate(
										        			(isSync ? "Asynchronous Ping: " : "Synchronous Ping: "),  
										        			urlString, 
										        			", Body: ",
										        			postBody,
										        			", Response Code: ",
										        			res.code()
										        		)
										        );
											}
						                }
							
						            });
									
								} else {
									
									// don't use POST
									OkHttpClient connection = Util.getHttpClient(trackerId, false);
									
									// Add User-Agent header to the request
									Request.Builder builder = new Request.Builder();
									
									// device user agent
									String userAgent = Util.getUserAgent(null);
									if (userAgent != null){
										builder.addHeader("User-Agent", userAgent);
									}
									Util.addSystemCookies(builder, urlString);
									Request request = builder
											.url(urlString)
											.build();
								
						            if (UVPAPI.getInstance().isDebugMode()) {
						            	for (String name: request.headers().names()) {
						            		LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", name, " -> ", request.header(name)));
						            	}
						            }
						            
						           	connection.newCall(request).enqueue(new Callback() {
						           		
						            	@Override
						                public void onFailure(Call call, IOException e) {
						            		// do nothing
						                }
						
						            	@Override
						                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
											res.close();
											if (UVPAPI.getInstance().isDebugMode()) {
										        LogManager.getInstance().debug(
										        		TAG,  
										        		Util.concatenate(
										        			(isSync ? "Asynchronous Ping: " : "Synchronous Ping: "),  
										        			urlString, 
										        			", Response Code: ",
										        			res.code()
										        		)
										        );
											}
						                }
							
						            });
					
								}
								
							} catch(Exception e){
								
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().error(
											TAG,
											Util.concatenate(
													"Exception (114): ",
													e.getMessage()
													)
											);							
								}
								

							} finally {
			
								// remove this thread from playlist manager
								PlayListManager.getInstance().removeCustomThread(trackerId, this);
								
							}
							
			    		}
			    	}, "UVPUtil.firePing"
			 ).start();
			
		}
	}
	
	
	/**
	 * Sends a ping to the specified URL with an optional POST body
	 * 
	 * @param usePost - boolean flag for using POST
	 * @param postBody - String post body of content if using POST
	 * @param urlString - URL String for asset to make request
	 * @return Map - response
	 */
	public static Map<String, Object> sendPing(boolean usePost, String postBody, String urlString) {

		// Passes isSync true, so this overload always starts a plain thread and returns null.
		return sendPing("", true, usePost, postBody, urlString);
		
	} 
	
	/**
	 * Sends a ping to the specified URL, the request waits for the response from server
	 * or until the 30 sec timeout is reached
	 * 
	 * @param trackerId - tracker id associated with call
	 * @param isSync - flag selecting how the request thread is started
	 * @param usePost - whether to use post
	 * @param postBody - post body if using post
	 * @param urlString - url for call
	 * @param headers - headers to send in request
	 * @return Map - response containing response code and header values
	 */
	public static Map<String, Object> sendPing(String trackerId, boolean isSync, boolean usePost, String postBody, String urlString, Map<String, String> headers) {
		
		// Same flow as the five-argument sendPing, with caller headers merged as in firePing. The
		// returned map is non-null only when isSync is false.
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(
					TAG, 
					Util.concatenate(
							(isSync ? "Asynchronous Ping: " : "Synchronous Ping: "), 
							urlString
					)
			);			
		}
		
		// initialize response
		final Map<String,Object> response = Collections.synchronizedMap(new HashMap<String, Object>());

		
		// Check if not sync
		if (!isSync){
			
			// create new ping runnable
			Runnable pingRunnable = new Runnable() {
				public void run() {
					
					try{
		
						// initialize start time
						final long startTime = System.currentTimeMillis();
		
						// Check if using POST
						if (usePost){
							
							// initialize http client
							OkHttpClient connection = Util.getHttpClient(trackerId, false);
							
							// determine post body
							String bodyContent = postBody == null ? "" : postBody;
							
							// get body
							RequestBody body = RequestBody.create(MediaType.parse(""), bodyContent.getBytes());
							
							// Add the body and the User-Agent header to the request
							Request.Builder builder = new Request.Builder();
							
							// add device user agent unless supplied in headers
							if (headers == null || !Util.hasHeader(headers, "User-Agent")){
								// The device user agent is used only when headers has no
								// User-Agent entry, so a caller-supplied agent is not sent
								// alongside it.
								String userAgent = Util.getUserAgent(null);
								if (userAgent != null){
									builder.addHeader("User-Agent", userAgent);
								}
							}
							
							// add headers
							if (headers != null) {
								// addHeader appends rather than replaces, so a name already on the
								// builder is sent twice. Only User-Agent is guarded above.
								for (String key : headers.keySet()){
									builder.addHeader(key, headers.get(key));
								}
							}
					        // Cookies are added after the caller headers.
					        Util.addSystemCookies(builder, urlString);

							Request request = builder
									.url(urlString)
									.post(body)
									.build();
				
				            if (UVPAPI.getInstance().isDebugMode()) {
					            for (String name: request.headers().names()) {
				            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
					            }
				            }
				
				            connection.newCall(request).enqueue(new Callback() {
				
				            	@Override
				                public void onFailure(Call call, IOException e) {
				                    response.put(HTTP_RESPONSE_CODE_TAG, -1);
				                    response.put(HTTP_CONTENT_TAG, null);
				                    response.put(HTTP_EXCEPTION_TAG, e);
				                }
				
				            	@Override
				                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
				                    try {
				                    	response.put(HTTP_CONTENT_TAG, null);
				                        if (res.isSuccessful()) {
				                            if (res.headers() != null && res.headers().names() != null){
				                            	for (String name: res.headers().names()) {
				                            		response.put(name.toUpperCase(), res.headers().get(name));
				                            	}
				                            }
				                            if (res.body() != null){
				                                response.put(HTTP_CONTENT_TAG, res.body().string());
				                            }
				                            res.body().close();
				                        }
				                        // Written last for the same reason as in the five-argument
				                        // overload: its presence ends the waiting loop.
				                        response.put(HTTP_RESPONSE_CODE_TAG, res.code());
				                    } catch (Exception e) {
				                        IOException exException = new IOException(e);
				                        response.put(HTTP_EXCEPTION_TAG, exException);
				                        response.put(HTTP_RESPONSE_CODE_TAG, -1);
				                        throw exException;
				                    }
				                }
				            });
				            
				            // wait for completion timeout is 30 seconds
				            boolean timedOut = false;
				            // Polls every 10 ms for up to 30 000 ms from startTime.
				            while (response.get(HTTP_RESPONSE_CODE_TAG) == null && !timedOut) {
				            	if (System.currentTimeMillis() - startTime > 1000 * 30) {
				            		timedOut = true;
				            		continue;
				            	}
				            	Util.delay(10);
				            	if (UVPAPI.getInstance().isDebugMode()) {
				            		LogManager.getInstance().debug(TAG, "Waiting for Response");
				            	}
				            }
				            
				            if (timedOut) {
				            	return;
				            }
							
							if (UVPAPI.getInstance().isDebugMode()) {
								int responseCode = (Integer) response.get(HTTP_RESPONSE_CODE_TAG);
								LogManager.getInstance().debug(
										TAG, 
										Util.concatenate(
												"sendPing(POST): ", 
												urlString, 
												", RequestBody: ", 
												postBody, 
												", ResponseCode: ", 
												responseCode,
												", Time: ", 
												(System.currentTimeMillis() - startTime), 
												"mSecs"
										)
								);							
							}
									    
						} else {
							
							// don't use POST
							OkHttpClient connection = Util.getHttpClient(trackerId, false);
							
							// Add the User-Agent header to the request
							Request.Builder builder = new Request.Builder();
							
							// add device user agent unless supplied in headers
							if (headers == null || !Util.hasHeader(headers, "User-Agent")){
								String userAgent = Util.getUserAgent(null);
								if (userAgent != null){
									builder.addHeader("User-Agent", userAgent);
								}
							}
							
							// add headers
							if (headers != null) {
								for (String key : headers.keySet()){
									builder.addHeader(key, headers.get(key));
								}
							}
					        Util.addSystemCookies(builder, urlString);

							Request request = builder
									.url(urlString)
									.build();
						
				            if (UVPAPI.getInstance().isDebugMode()) {
				            	for (String name: request.headers().names()) {
				            		LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", name, " -> ", request.header(name)));
				            	}
				            }
				            
				            connection.newCall(request).enqueue(new Callback() {
			
				            	@Override
				                public void onFailure(Call call, IOException e) {
				                    response.put(HTTP_RESPONSE_CODE_TAG, -1);
				                    response.put(HTTP_CONTENT_TAG, null);
				                    response.put(HTTP_EXCEPTION_TAG, e);
				                }
			
				            	@Override
				                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
				                    try {
				                    	response.put(HTTP_CONTENT_TAG, null);
				                        if (res.isSuccessful()) {
				                            if (res.headers() != null && res.headers().names() != null){
				                            	for (String name: res.headers().names()) {
				                            		response.put(name.toUpperCase(), res.headers().get(name));
				                            	}
				                            }
				                            if (res.body() != null){
				                                response.put(HTTP_CONTENT_TAG, res.body().string());
				                            }
				                            res.body().close();
				                        }
				                        response.put(HTTP_RESPONSE_CODE_TAG, res.code());
				                    } catch (Exception e) {
				                        IOException exException = new IOException(e);
				                        response.put(HTTP_EXCEPTION_TAG, exException);
				                        response.put(HTTP_RESPONSE_CODE_TAG, -1);
				                        throw exException;
				                    }
				                }
			                });
					            
				            // wait for completion timeout is 30 seconds
				            boolean timedOut = false;
				            while (response.get(HTTP_RESPONSE_CODE_TAG) == null && !timedOut) {
				            	if (System.currentTimeMillis() - startTime > 1000 * 30) {
				            		timedOut = true;
				            		continue;
				            	}
				            	Util.delay(10);
				            	if (UVPAPI.getInstance().isDebugMode()) {
				            		LogManager.getInstance().debug(TAG, "Waiting for Response");
				            	}
					        }
				            
				            // On timeout no callbacks run and the map is left without a code.
				            if (timedOut) {
				            	return;
				            }

				            // get callbacks
				            List<com.galsavio.android.uvp.player.dao.Callback> callbacks = UVPAPI.getInstance().getPlayerCallbacks(trackerId);
				            // Only type-3 callbacks accepted by Util.callStackContains get the
				            // map, and only after a GET.
				            if (callbacks != null){
				            	for (com.galsavio.android.uvp.player.dao.Callback callback : callbacks){
				            		if (callback.getType() == 3 && Util.callStackContains(callback.getObjectName())){
				            			callback.run(response);
				            		}
				            	}
				            }

		            
							if (UVPAPI.getInstance().isDebugMode()) {
								int responseCode = (Integer) response.get(HTTP_RESPONSE_CODE_TAG);
								LogManager.getInstance().debug(
										TAG, 
										Util.concatenate(
												"sendPing(GET): ", 
												urlString, 
												", ResponseCode: ", 
												responseCode,
												", Time: ", 
												(System.currentTimeMillis() - startTime), 
												"mSecs"
												)
										);							
							}
				            
						}
						
					} catch(Exception e){
						
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(
									TAG,
									Util.concatenate(
											"Exception (114): ",
											e.getMessage()
											)
									);							
						}

					} finally {
	
						// remove this thread from playlist manager
						PlayListManager.getInstance().removeCustomThread(trackerId, this);
						
					}
					
				}
			};
			
			// run through a playlist manager custom thread
			PlayListManager.getInstance().newCustomThread(
					trackerId, 
					pingRunnable, 
					1, 
					true, 
					Util.concatenate("UVP.", "ping_", trackerId));

			
			// Returned empty; it is filled in once the reply or failure arrives.
			return response;
			
		} else {
			
			// initiate asynchronous thread
			new Thread( 
					new Runnable() {
			    		public void run() {
			    	
							try{
								
								// initialize start time
								final long startTime = System.currentTimeMillis();
		
								// Check if using POST
								if (usePost){
									
									// initialize http client
									OkHttpClient connection = Util.getHttpClient(trackerId, false);
									
									// determine post body
									String bodyContent = postBody == null ? "" : postBody;
									
									// get body
									RequestBody body = RequestBody.create(MediaType.parse(""), bodyContent.getBytes());
									
									// Add the body and the User-Agent header to the request
									Request.Builder builder = new Request.Builder();
									
									// add device user agent unless supplied in headers
									if (headers == null || !Util.hasHeader(headers, "User-Agent")){
										String userAgent = Util.getUserAgent(null);
										if (userAgent != null){
											builder.addHeader("User-Agent", userAgent);
										}
									}
									
									// add headers
									if (headers != null) {
										for (String key : headers.keySet()){
											builder.addHeader(key, headers.get(key));
										}
									}
							        Util.addSystemCookies(builder, urlString);

									Request request = builder
											.url(urlString)
											.post(body)
											.build();
						
						            if (UVPAPI.getInstance().isDebugMode()) {
						            	for (String name: request.headers().names()) {
						            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
						            	}
						            }
						
						            // Same callback contract as the registered-thread path of this
						            // overload.
						            connection.newCall(request).enqueue(new Callback() {
						
						            	@Override
						                public void onFailure(Call call, IOException e) {
						                    response.put(HTTP_RESPONSE_CODE_TAG, -1);
						                    response.put(HTTP_CONTENT_TAG, null);
						                    response.put(HTTP_EXCEPTION_TAG, e);
						                }
						
						            	@Override
						                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
						                    try {
						                    	response.put(HTTP_CONTENT_TAG, null);
						                        if (res.isSuccessful()) {
						                            if (res.headers() != null && res.headers().names() != null){
						                            	for (String name: res.headers().names()) {
						                            		response.put(name.toUpperCase(), res.headers().get(name));
						                            	}
						                            }
						                            if (res.body() != null){
						                                response.put(HTTP_CONTENT_TAG, res.body().string());
						                            }
						                            res.body().close();
						                        }
				                            	response.put(HTTP_RESPONSE_CODE_TAG, res.code());
						                    } catch (Exception e) {
						                        IOException exException = new IOException(e);
						                        response.put(HTTP_EXCEPTION_TAG, exException);
						                        response.put(HTTP_RESPONSE_CODE_TAG, -1);
						                        throw exException;
						                    }
						                }
						            });
						            
						            // wait for completion timeout is 30 seconds
						            boolean timedOut = false;
						            while (response.get(HTTP_RESPONSE_CODE_TAG) == null && !timedOut) {
						            	if (System.currentTimeMillis() - startTime > 1000 * 30) {
						            		timedOut = true;
						            		continue;
						            	}
						            	Util.delay(10);
						            	if (UVPAPI.getInstance().isDebugMode()) {
						            		LogManager.getInstance().debug(TAG, "Waiting for Response");
						            	}
					            }
						            
						            if (timedOut) {
						            	return;
						            }
									
									if (UVPAPI.getInstance().isDebugMode()) {
										int responseCode = (Integer) response.get(HTTP_RESPONSE_CODE_TAG);
										LogManager.getInstance().debug(
												TAG, 
												Util.concatenate(
														"sendPing(POST): ", 
														urlString, 
														", RequestBody: ", 
														postBody, 
														", ResponseCode: ", 
														responseCode,
														", Time: ", 
														(System.currentTimeMillis() - startTime), 
														"mSecs"
												)
										);							
									}
									
								} else {
									
									// don't use POST
									OkHttpClient connection = Util.getHttpClient(trackerId, false);
									
									// Add User-Agent header to the request
									Request.Builder builder = new Request.Builder();
									
									// add device user agent unless supplied in headers
									if (headers == null || !Util.hasHeader(headers, "User-Agent")){
										String userAgent = Util.getUserAgent(null);
										if (userAgent != null){
											builder.addHeader("User-Agent", userAgent);
										}
									}
									
									// add headers
									if (headers != null) {
										for (String key : headers.keySet()){
											builder.addHeader(key, headers.get(key));
										}
									}
							        Util.addSystemCookies(builder, urlString);

									Request request = builder
											.url(urlString)
											.build();

						            if (UVPAPI.getInstance().isDebugMode()) {
						            	for (String name: request.headers().names()) {
						            		LogManager.getInstance().debug(TAG, Util.concatenate( "Header: ", name, " -> ", request.header(name)));
						            	}
						            }
						            
						            connection.newCall(request).enqueue(new Callback() {
					
						            	@Override
						                public void onFailure(Call call, IOException e) {
						                    response.put(HTTP_RESPONSE_CODE_TAG, -1);
						                    response.put(HTTP_CONTENT_TAG, null);
						                    response.put(HTTP_EXCEPTION_TAG, e);
						                }
					
						            	@Override
						                public void onResponse(Call call, final okhttp3.Response res) throws IOException {
						                    try {
						                    	response.put(HTTP_CONTENT_TAG, null);
						                        if (res.isSuccessful()) {
						                            if (res.headers() != null && res.headers().names() != null){
						                               	for (String name: res.headers().names()) {
						                            		response.put(name.toUpperCase(), res.headers().get(name));
						                            	}
						                            }
						                            if (res.body() != null){
						                               response.put(HTTP_CONTENT_TAG, res.body().string());
						                            }
						                            res.body().close();
						                        }
						                        response.put(HTTP_RESPONSE_CODE_TAG, res.code());
						                    } catch (Exception e) {
						                        IOException exException = new IOException(e);
						                        response.put(HTTP_EXCEPTION_TAG, exException);
						                        response.put(HTTP_RESPONSE_CODE_TAG, -1);
						                        throw exException;
						                    }
						                }
					                });
							            
						            // wait for completion timeout is 30 seconds
						            boolean timedOut = false;
						            while (response.get(HTTP_RESPONSE_CODE_TAG) == null && !timedOut) {
						            	if (System.currentTimeMillis() - startTime > 1000 * 30) {
						            		timedOut = true;
						            		continue;
						            	}
						            	Util.delay(10);
						            	if (UVPAPI.getInstance().isDebugMode()) {
						            		LogManager.getInstance().debug(TAG, "Waiting for Response");
						            	}
						            }
						            
						            if (timedOut) {
						            	return;
						            }
						            
					        		// get callbacks
					            	List<com.galsavio.android.uvp.player.dao.Callback> callbacks = UVPAPI.getInstance().getPlayerCallbacks(trackerId);
					            	// Type-3 callbacks are the only consumers of the result on
					            	// this path.
					            	if (callbacks != null){
					            		for (com.galsavio.android.uvp.player.dao.Callback callback : callbacks){
					            			if (callback.getType() == 3 && Util.callStackContains(callback.getObjectName())){
					            				callback.run(response);
					            			}
						            	}
					            	}

									if (UVPAPI.getInstance().isDebugMode()) {
										int responseCode = (Integer) response.get(HTTP_RESPONSE_CODE_TAG);
										LogManager.getInstance().debug(
												TAG, 
												Util.concatenate(
														"sendPing(GET): ", 
														urlString, 
														", ResponseCode: ", 
														responseCode,
														", Time: ", 
														(System.currentTimeMillis() - startTime), 
														"mSecs"
														)
												);							
									}
					
								}
								
							} catch(Exception e){
								
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().error(
											TAG,
											Util.concatenate(
													"Exception (114): ",
													e.getMessage()
													)
											);							
								}
								

							} finally {
			
								// remove this thread from playlist manager
								PlayListManager.getInstance().removeCustomThread(trackerId, this);
								
							}
							
			    		}
			    	}, "UVPUtil.sendPing"
			 ).start();
			
			return null;
		}
		
	}	

	
	/**
	 * Determines whether the current device and video player is touch enabled
	 * 
	 * @param context - Context to check
	 * @return boolean - boolean value to determine if player is touch enabled
	 */
	public static boolean isTouchEnabled(Context context){
		
		// A null context counts as not touch enabled. Every UI mode other than television counts
		// as touch enabled.
		if (context == null){
			return false;
		}
		
		// return false for tv otherwise true
		return ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION;		
		
	}

	
	/**
	 * Gets formatted tracking class name
	 * 
	 * @param clazz - class name to format
	 * @param sPrefix - string class extension i.e. "tracker"
	 * @return String - formatted class name
	 */
	public static String getTrackingClassName(String clazz, String sPrefix){
		return Util.getTrackingClassName(clazz, sPrefix);
	}

	
	/**
	 * Gets reverse formatted tracking class name
	 * 
	 * @param clazz - class name to format
	 * @param sPrefix - string class extension i.e. "tracker"
	 * @return String - formatted class name
	 */
	public static String getReverseTrackingClassName(String clazz, String sPrefix){
		return Util.getReverseTrackingClassName(clazz, sPrefix);
	}
	
	
	/**
	 * Use a thread sync to delay time
	 * 
	 * @param delay - time in mSecs to pause
	 * @return boolean - delay success or failure
	 */
	public static boolean delay(long delay){
		return Util.delay(delay);
	}
	
	
	/**
	 * Get formatted value abbreviated with "k" or "m"
	 * 
	 * @param value - value calculated
	 * @param formatted - boolean value for one decimal place or whole numbers
	 * @return - formatted value in string format
	 */
	public static String getFormattedValue(long value, boolean formatted){
		
		// determine format
		if (formatted){
			// With formatted true, values of 1 000 000 and up get one decimal and "m", values of
			// 1000 and up get "k", and smaller values get one decimal. For example, 1 500 000
			// gives "1.5m", 2500 gives "2.5k" and 42 gives "42.0". String.format uses the default
			// locale, so the decimal mark may be a comma. Negative values always take the last
			// branch.
			return (value >= 1000000l ? Util.concatenate(String.format("%.1f", (double)value/(double)1000000), "m") : (value >= 1000l ? Util.concatenate(String.format("%.1f", (double)value/(double)1000), "k") : String.format("%.1f", (double)value/(double)1)));
		} else {
			// Integer division truncates: 1999 gives "1k" and 2 500 000 gives "2m". Values below
			// 1000, including negatives, are printed whole.
			return (value >= 1000000l ? Util.concatenate(String.format("%d", value/1000000l), "m") : (value >= 1000l ? Util.concatenate(String.format("%d", value/1000l), "k") : String.format("%d", value)));
		}
		
	}
	
	
	/**
	 * Run system garbage collector
	 * 
	 * @param gcRequested - reason for garbage collection
	 */
	public static void gc(String gcRequested){
		Util.gc(gcRequested);
	}	


	/**
	 * Determines whether a media source URL is local
	 * 
	 * @param url - url to check
	 * @return boolean - flag for local or not
	 */
	public static boolean isLocalAsset(String url){
		return Util.isLocalAsset(url);
	}
	
	
	/**
	 * Gets the number of threads for the application
	 * 
	 * @param application - application name
	 * @return int - thread count
	 **/
	public static int getThreadCount(String application){
		return Util.getThreadCount(application);
	}

	
	/**
	 * Load content from url to String
	 * 
	 * @param srcUrl - source media url
	 * @param c - context of the app
	 * @param os - operating system type
	 * @return String - content of the source url
	 */
	public static String loadContentFromUrl(String srcUrl, Context c, String os){

		// Any exception becomes a null return and is logged only in debug mode.
		try {
			return Util.loadContentFromUrl(srcUrl, c, os);
		} catch (Exception e) {
    		if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Exception (113): ", e.getMessage()));
    		}
		}
		return null;
	}
	

	/**
	 * Follow redirects if specified
	 * 
	 * @param srcUrl - source media url
	 * @param c - context of the app
	 * @param os - operating system type
	 * @return String - url destination
	 */
	public static String followRedirects(String srcUrl, Context c, String os){
		return Util.followRedirects(srcUrl, c, os);
	}
	
	
	/**
	 * Determines whether MIME type is Video
	 * 
	 * @param mimeType - type to check
	 * @return boolean - indication of true of false
	 */
	public static boolean isMimeTypeVideo(String mimeType){
		// ExoPlayer checks only the top-level type, so "video/mp4" qualifies while a playlist type
		// under "application/" does not. A null type gives false.
		return MimeTypes.isVideo(mimeType);
	}
	
	
	/**
	 * Determines whether MIME type is Audio
	 * 
	 * @param mimeType - type to check
	 * @return boolean - indication of true of false
	 */
	public static boolean isMimeTypeAudio(String mimeType){
		return MimeTypes.isAudio(mimeType);
	}
	
	
	/**
	 * Logs the metadata of an ad
	 * 
	 * @param videoAd - ad to log
	 */
	public static void logAdMetadata(VideoAd videoAd){
	
		// build log message
		String logMessage = Util.concatenate(
				  "AD ["		
				, "Title='"
				, videoAd.getTitle()
				, "',"
				, "Desc='"
				, videoAd.getDescription()
				, "',"
				, "Id="
				, videoAd.getAdId()
				, ","
				, "CreativeId="
				, videoAd.getCreativeId()
				, ","
				, "Pod="
				, videoAd.getPod()
				, ","
				, "AdSys="
				, videoAd.getAdSystem()
				, ","
				, "PodPos="
				, videoAd.getPodPos()
				, ","
				, "TotalAds="
				, videoAd.getTotalAds()
				, ","
				, "PodType="
				, videoAd.getAdPodType()
				, "]"
		);
		
		// log in info
		LogManager.getInstance().info(TAG, logMessage);		
		
	}

	/**
	 * Gets player for a given player id
	 * 
	 * @param playerId - player id of a play in in a set of players
	 * @return Player - player associated to the player id
	 */
	public static VideoPlayer getPlayer(String playerId){
		return Util.getPlayer(playerId);
	}
	
	
	/**
	 * Gets random number with requested number of digits
	 * 
	 * @param digits - number of digits for random number
	 * @return String - random number string
	 */
	public static String getRandomNumber(int digits){
		return Util.getRandomNumber(digits);
	}
	
	
	/**
	 * Send Http post with options
	 * 
	 * @param requestUrl - url for post call
	 * @param context - context from player
	 * @param headers - http header with content info
	 * @param content - content to send with request
	 */
	public static byte[] httpPost(String requestUrl, Context context, String userAgent, byte[] content, Map<String, String> headers){

		// Exceptions are swallowed without logging, so null is the only failure signal a caller
		// sees.
		try {
			return Util.httpPost(requestUrl, context, userAgent, content, headers);
		} catch (Exception e) {
		}
		return null;
		
	}
	
	
	/**
	 * Send Http post with options
	 * 
	 * @param requestUrl - url for post call
	 * @param context - context from player
	 * @param headers - http header with content info
	 * @param content - content to send with request
	 * @return response
	 */
	public static Map<String, Object> httpPostWithCookies(String requestUrl, Context context, String userAgent, byte[] content, Map<String, String> headers){

		// Exceptions are swallowed without logging, so null is the only failure signal a caller
		// sees.
		try {
			return Util.httpPostWithCookies(requestUrl, context, userAgent, content, headers);
		} catch (Exception e) {
		}
		return null;
		
	}	

	/**
	 * Make http GET call
	 * 
	 * @param requestUrl - url for get call
	 * @param context - context from player
	 * @param headers - http header with content info
	 */
	public static Map<String, Object> httpGetWithCookies(String requestUrl, Context context, String userAgent, Map<String, String> headers){

		// Exceptions are swallowed without logging, so null is the only failure signal a caller
		// sees.
		try {
			return Util.httpGetWithCookies(requestUrl, context, userAgent, headers);
		} catch (Exception e) {
		}
		return null;
		
	}
	
	
	/**
	 * Posts runnable asynchronously or synchronously.  If synch, then current thread will block while for runnable to execute.
	 * 
	 * @param runnable - runnable to simulate
	 * @param sync - whether or not to run through handler synchronous otherwise posted asynchronously
	 */
	public static void postRunnable(Runnable runnable, boolean sync){
		Util.postRunnable(runnable, sync);
	}
	
	
	/**
	 * Opens a modal view of the player
	 * 
	 * @param playerId - player id passed to the modal activity
	 * @param caller - context that started the player
	 * @param modalActivity - activity to run modal view
	 */
	public static void showModalView(String playerId, Context caller, Class modalActivity){
		
		// create intent
		Intent modalIntent = new Intent(caller, modalActivity);
		
		// set flags
		modalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		// add extras to intent
		modalIntent.putExtra("playerId", playerId);
		
		// start modal activity
		caller.startActivity(modalIntent);
		
	}
	
	
	/**
	 * Gets a localized design format language
	 * 
	 * @param langShort2 - short 2 char language
	 * @return string - localized language
	 */
	public static String getLocalizedLanguage(String langShort2){
		
		try {
		    // The two-letter code is turned into its three-letter ISO form and back into a Locale,
		    // whose name is given in the device's default locale. An unknown code makes
		    // getISO3Language throw MissingResourceException, and the input is then returned
		    // unchanged. A null input also ends in the catch and returns null.
		    Locale locale = new Locale(new Locale(langShort2).getISO3Language());
		    String localizedLang = locale.getDisplayName();
		    if (localizedLang != null){
		    	return localizedLang;
		    }
		} catch (Exception e){}
		
		return langShort2;
	    
	}	
	
	
	/**
	 * Determines the screen diagonal size class of the current display
	 * 
	 * @param context - the current context
	 * @return boolean - true if the screen diagonal is at least 7 inches
	 */
	public static boolean isMobile(Context context){
		
		// get the activity
		Activity activity = (Activity) context;

		// get display for resolution
		Display display = activity.getWindowManager().getDefaultDisplay();
		// The cast above requires context to be an Activity; any other Context throws
		// ClassCastException.
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		// determine size
		double x = (outMetrics.widthPixels / (double) outMetrics.densityDpi);
		// Width and height in inches are pixel counts divided by densityDpi. The diagonal then
		// follows from Pythagoras.
		double y = (outMetrics.heightPixels / (double) outMetrics.densityDpi);
		double screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
		
		// determine if the screen is at least tablet size
		return screenInches >= 7;
	
	}
	 
	
	
	/**
	 * Gets API level for current version of Android
	 * 
	 * @return int - API level
	 */
	public static int getAPILevel(){
		return Util.getAPILevel();
	}


	/**
	 * Builds the JSON string for a given object
	 * 
	 * @param object - object to convert to JSON string
	 * @return String - JSON string for object
	 */
	@SuppressWarnings("unchecked")
	static public String buildJSON(Object object){
		
		// null renders as the bare token undefined, not as null, at any nesting depth.
		if (object == null){
			return "undefined";
		}
		
		String content = "";
		
		if (object instanceof Map){

			content = "";

			// Keys must be Strings; another key type makes this loop throw ClassCastException.
			// Entries follow the map's own iteration order, which for a HashMap is unspecified.
			Map<String, Object> map = (Map) object;
			
			for (String key : map.keySet()){

				String keyValue = Util.concatenate("\"", escapeJSON(key), "\": ", buildJSON(map.get(key)));

				// The first entry is taken as is and later ones get a leading comma. This works
				// because every entry starts with a quoted key and is never empty.
				if (content.equals("")){
					content = keyValue;
				} else {
					content = Util.concatenate(content, ",", keyValue);
				}

			}
			
			// Only the braces get CRLF line breaks; entries are joined with a bare comma. An empty
			// map renders as the braces with two CRLFs between them.
			content = Util.concatenate("{", "\r\n", content, "\r\n", "}");
			
		} else if (object instanceof Object[]){

			content = "";

			// Only object arrays land here. Primitive arrays and Lists fall through to
			// String.valueOf below.
			Object[] array = (Object[]) object;
			
			for (Object item : array){

				if (content.equals("")){
					content = buildJSON(item);
				} else {
					content = Util.concatenate(content, ",", buildJSON(item));
				}

			}
			
			content = Util.concatenate("[", "\r\n", content, "\r\n", "]");
			
		} else if (object instanceof String){
			
			// Strings are wrapped in double quotes with quotes, backslashes and control characters escaped.
			content = Util.concatenate("\"", escapeJSON((String) object), "\"");			
			
		} else {
			
			// Numbers, booleans and any other object use String.valueOf, so a Boolean becomes true
			// or false and other objects their toString.
			content = String.valueOf(object);
			
		}
		
		return content;
		
	}

	
	/*
	 * Generate random number in a range
	 * 
	 * @param min - minimum random number in range value
	 * @param max - maximum random number in range value
	 */
	public static int getRandomNumberInRange(int min, int max){
		// The result lies in [min, max), so max itself is never returned; for example, min 10 and
		// max 20 gives 10 to 19. max must be greater than min, because Random.nextInt throws
		// IllegalArgumentException for a bound of zero or less. max - min must also fit in an int.
		return new Random().nextInt(max - min) + min;
	}


	/**
	 * Shared by every player in the process. null means analytics logging is off.
	 */
	private static AnalyticsLoggerInterface analyticsLogger = null;
	
	/**
	 * Passing null turns off both analyticsLogging and analyticsLoggingInternal.
	 */
	public static void setAnalysticsLogger(AnalyticsLoggerInterface logger) {
		analyticsLogger = logger;
	}
	
	/**
	 * Holder for a type and message, passed from analyticsLogging to TrackerManager.
	 */
	public final static class LoggingEntry {
		
		private String type;
		private String message;

		public LoggingEntry(String type, String message) {
			this.type = type;
			this.message = message;
		}
		
		public String getType() {
			return type;
		}
		
		public void setType(String type) {
			this.type = type;
		}
		
		public String getMessage() {
			return message;
		}
		
		public void setMessage(String message) {
			this.message = message;
		}
	}
	
	/**
	 * True only while a logger is registered.
	 */
	public static boolean doAnalyticsLogging() {
		return analyticsLogger != null;
	}
	
	/**
	 * Writes straight to the registered logger, bypassing TrackerManager. Does nothing when no
	 * logger is set.
	 */
	public static void analyticsLoggingInternal(LoggingEntry entry) {
		if (analyticsLogger != null) {
			analyticsLogger.log(entry.getType(), entry.getMessage());
		}
	}
	
	/**
	 * Appended to every analyticsLogging message; null renders as an empty suffix.
	 */
	private static String deviceIP = null;
	
	public static void analyticsLogging(String type, String message) {
		if (analyticsLogger != null) {
			// The message gets a device suffix; for example, "start" with no IP set becomes
			// "start->Device:". The entry goes through TrackerManager rather than to the logger
			// directly, and nothing is built when no logger is set.
			LoggingEntry entry = new LoggingEntry(type, Util.concatenate(message, "->Device:", deviceIP == null ? "" : deviceIP));
			TrackerManager.getInstance().sendAnalyticsLogging(entry);
		}
	}

	/**
	 * Affects only messages built after this call.
	 */
	public static void setDeviceIP(String ip) {
		deviceIP = ip;
	}
	
	/**
	 * Escapes quotes, backslashes and control characters for use inside a JSON string.
	 */
	private static String escapeJSON(String value){
		if (value == null){
			return null;
		}
		StringBuilder escaped = new StringBuilder();
		for (int i = 0; i < value.length(); i++){
			char c = value.charAt(i);
			if (c == '"' || c == '\\'){
				escaped.append('\\').append(c);
			} else if (c == '\n'){
				escaped.append("\\n");
			} else if (c == '\r'){
				escaped.append("\\r");
			} else if (c == '\t'){
				escaped.append("\\t");
			} else if (c < 0x20){
				escaped.append(String.format("\\u%04x", (int) c));
			} else {
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	@Deprecated
	public static boolean isPostRollAd(long time) {
		// Always false, whatever the time.
		return false;
	}
	
}
