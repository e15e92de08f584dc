package com.silas.toast.style;

/**
 * Stand-in for the toast library's dark style; the plain Toast underneath keeps its own look.
 */
public class BlackToastStyle {
}
