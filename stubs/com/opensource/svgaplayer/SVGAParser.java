package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Stand-in for the SVGA parser: checks that the asset exists and hands on an entity naming it;
 * it decodes no animation.
 */
public class SVGAParser {
    private final Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        try (InputStream ignored = context.getAssets().open(name)) {
            callback.onComplete(new SVGAVideoEntity(name));
        } catch (IOException e) {
            callback.onError();
        }
    }
}
