package com.obvitro.olmec.media.flump.models;

import java.util.List;

/**
 * Contains info related to one flump animation
 */
public class FlumpAnimationInfo {
    /**
     * This is a plain mutable holder. Its fields stay null or zero until assigned.
     */
    public String location;
    public String id;
    public String title;
    public List<FlumpAnimation.Image> images;
    public int remoteIndex;
}
