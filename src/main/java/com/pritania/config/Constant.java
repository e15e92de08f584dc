package com.pritania.config;

public class Constant {
    /** The app exchanges skins (not physical goods). */
    public static final boolean IS_SKIN = true;
}
