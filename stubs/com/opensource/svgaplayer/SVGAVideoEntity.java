package com.opensource.svgaplayer;

/**
 * Stand-in for a decoded SVGA animation: the stand-in decodes none, so it keeps only the asset's
 * name.
 */
public class SVGAVideoEntity {
    public final String name;

    public SVGAVideoEntity(String name) {
        this.name = name;
    }
}
