package com.youth.banner;

/**
 * Stand-in for the banner library's page animations: the stand-in turns pages without one.
 */
public enum Transformer {
    Default, Tablet
}
