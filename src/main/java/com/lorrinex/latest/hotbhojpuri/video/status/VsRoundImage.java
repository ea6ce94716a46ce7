/*
 * Paints a bitmap through a BitmapShader into the oval held in mRectF. onBoundsChange copies each
 * new bounds into that rect and draw fills it with the shader paint, so nothing appears until
 * bounds are set. The shader places the bitmap at its own size from the canvas origin and does not
 * scale it to the bounds.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap clipped to the oval of its bounds, a circle when the bounds are square.
 */
public class VsRoundImage extends Drawable {
    private final Bitmap mBitmap;
    private final Paint mPaint;
    private final RectF mRectF;
    private final int mBitmapWidth;
    private final int mBitmapHeight;

    /**
     * A null bitmap (for example an icon that is not a bitmap resource) draws nothing.
     */
    public VsRoundImage(Bitmap bitmap) {
        mBitmap = bitmap;
        mRectF = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        if (bitmap != null) {
            // CLAMP repeats the bitmap's edge pixels past its edges, so an oval larger than the
            // bitmap is filled with edge colour rather than a tiled copy.
            final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mPaint.setShader(shader);
            mBitmapWidth = mBitmap.getWidth();
            mBitmapHeight = mBitmap.getHeight();
        } else {
            // -1 is the Drawable value for having no intrinsic size, so the view sizes the
            // drawable itself.
            mBitmapWidth = -1;
            mBitmapHeight = -1;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawOval(mRectF, mPaint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // draw reads this rect, which stays empty (nothing drawn) until setBounds has been called
        // at least once.
        mRectF.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Invalidating only on a real change avoids a redraw when the same alpha is set
        // repeatedly.
        if (mPaint.getAlpha() != alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT, because the area outside the oval is left transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmapWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmapHeight;
    }
}
