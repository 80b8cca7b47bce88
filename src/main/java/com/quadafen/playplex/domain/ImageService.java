/*
 * Declares one operation that maps a string id to a string result.
 */
package com.quadafen.playplex.domain;

public interface ImageService {

    String getImageForId(String id);
}
