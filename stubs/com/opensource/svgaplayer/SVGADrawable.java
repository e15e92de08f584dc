/*
 * Unlike the SVGA player's drawable, it renders no frames of the video item: it stretches each
 * dynamic image over the bounds and sets each dynamic text centred on the bottom edge.
 */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * Stand-in for the SVGA player's drawable: draws the dynamic images over the bounds and the
 * dynamic texts centred below the middle, in their paints; no animation frames.
 */
public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public SVGADynamicEntity getDynamicItem() {
        return dynamicItem;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        for (Bitmap bitmap : dynamicItem.dynamicImage.values()) {
            canvas.drawBitmap(bitmap, null, bounds, null);
        }
        for (String key : dynamicItem.dynamicText.keySet()) {
            TextPaint paint = dynamicItem.dynamicTextPaint.get(key);
            String text = dynamicItem.dynamicText.get(key);
            canvas.drawText(text, bounds.exactCenterX() - paint.measureText(text) / 2, bounds.bottom - paint.descent(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return 200;
    }

    @Override
    public int getIntrinsicHeight() {
        return 200;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
