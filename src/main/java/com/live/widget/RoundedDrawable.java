/*
 * Renders a bitmap through a BitmapShader whose matrix places the image inside the bounds
 * according to scaleType. applyScaleType, run on each bounds change, computes that matrix and
 * drawRect, the rectangle whose outline is filled and stroked. outline turns drawRect into an
 * oval, a uniform rounded rectangle or a four-radius rectangle. The border colour follows the view
 * state through borderColors. After changing public fields such as scaleType or borderWidth,
 * callers must run applyScaleType again for the placement to follow.
 */
package com.live.widget;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView.ScaleType;

/**
 * Draws a bitmap clipped to a rounded rectangle (one radius or four corners) or an oval, with an
 * optional border. RoundImageView copies its settings onto the public fields.
 */
public class RoundedDrawable extends Drawable {
    public final Bitmap bitmap;
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix shaderMatrix = new Matrix();
    /**
     * The bitmap's own size as a rectangle at the origin; it is the source of every scale and
     * mapping.
     */
    public final RectF bitmapRect;
    /**
     * Where the shape is drawn: the inset bounds for CENTER, CENTER_CROP, FIT_XY and MATRIX, or
     * the mapped image rectangle for the fit modes.
     */
    public final RectF drawRect = new RectF();

    public ScaleType scaleType = ScaleType.FIT_CENTER;
    public float cornerRadius;
    public float cornerRadiusTopLeft;
    public float cornerRadiusTopRight;
    public float cornerRadiusBottomLeft;
    public float cornerRadiusBottomRight;
    public float borderWidth;
    public ColorStateList borderColors = ColorStateList.valueOf(Color.BLACK);
    public boolean oval;

    public RoundedDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // bitmap must be non-null; its size is read here and by the intrinsic size methods.
        bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // CLAMP repeats the edge pixels, so any part of drawRect the image doesn't cover, as with
        // CENTER and a small bitmap, shows the stretched edges.
        bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
    }

    /**
     * Wraps a bitmap drawable (and every bitmap layer of a LayerDrawable) in a RoundedDrawable;
     * other drawables, RoundedDrawables and null come back as they are.
     */
    public static Drawable fromDrawable(Drawable drawable) {
        if (drawable == null || drawable instanceof RoundedDrawable) {
            return drawable;
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                // Each layer is replaced through its layer id with its converted drawable, so
                // nested LayerDrawables are converted too.
                layers.setDrawableByLayerId(layers.getId(i), fromDrawable(layers.getDrawable(i)));
            }
            return layers;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return new RoundedDrawable(((BitmapDrawable) drawable).getBitmap());
        }
        return drawable;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        applyScaleType();
    }

    /** Recomputes where the bitmap is drawn inside the bounds for the current scale type. */
    public void applyScaleType() {
        RectF bounds = new RectF(getBounds());
        // The border is stroked centred on the outline, so insetting by half its width keeps the
        // stroke inside the bounds. For example, width 4 in a 100x100 box gives a 96x96 area
        // starting at 2,2.
        float inset = borderWidth / 2f;
        bounds.inset(inset, inset);
        shaderMatrix.reset();
        float bw = bitmapRect.width(), bh = bitmapRect.height();
        float vw = bounds.width(), vh = bounds.height();
        switch (scaleType == null ? ScaleType.FIT_CENTER : scaleType) {
            case CENTER:
                drawRect.set(bounds);
                // The image is not scaled, only centred. For example, 40x40 in a 96x96 area at 2,2
                // is translated by 2+28 = 30 on each axis.
                shaderMatrix.setTranslate(bounds.left + (vw - bw) / 2f, bounds.top + (vh - bh) / 2f);
                break;
            case CENTER_CROP: {
                drawRect.set(bounds);
                // The larger ratio makes the image cover the area and crops the rest. For example,
                // 200x100 in 100x100 gives scale max(0.5, 1) = 1 and an x offset of (100-200)/2 =
                // -50, so the middle half shows.
                float scale = Math.max(vw / bw, vh / bh);
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate(bounds.left + (vw - bw * scale) / 2f, bounds.top + (vh - bh * scale) / 2f);
                break;
            }
            case FIT_XY:
            case MATRIX:
                drawRect.set(bounds);
                // MATRIX is handled as FIT_XY: the image is stretched to fill the area, ignoring
                // its aspect ratio.
                shaderMatrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.FILL);
                break;
            default: {
                Matrix.ScaleToFit fit = scaleType == ScaleType.FIT_START ? Matrix.ScaleToFit.START
                        : scaleType == ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
                // CENTER_INSIDE only translates when the whole image already fits, so it is never
                // enlarged. Otherwise it falls through to the CENTER fit chosen above and shrinks
                // to fit.
                if (scaleType == ScaleType.CENTER_INSIDE && bw <= vw && bh <= vh) {
                    shaderMatrix.setTranslate(bounds.left + (vw - bw) / 2f, bounds.top + (vh - bh) / 2f);
                } else {
                    shaderMatrix.setRectToRect(bitmapRect, bounds, fit);
                }
                // In the fit modes the outline follows the placed image rather than the bounds.
                // For example, a 200x100 image with FIT_CENTER in 100x100 gives a 100x50 drawRect
                // at y 25.
                shaderMatrix.mapRect(drawRect, bitmapRect);
                break;
            }
        }
        // The shader draws in canvas space through this matrix, so without setting it the bitmap
        // would sit at its own size in the top-left corner.
        bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
        invalidateSelf();
    }

    private Path outline(RectF rect) {
        Path path = new Path();
        // oval wins over any radius, and a positive cornerRadius wins over the four separate
        // corners, which apply only when it is zero or below.
        if (oval) {
            path.addOval(rect, Path.Direction.CW);
        } else if (cornerRadius > 0) {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            // Path expects x and y radius pairs clockwise from the top-left: top-left, top-right,
            // bottom-right, bottom-left.
            path.addRoundRect(rect, new float[]{
                    cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusTopRight,
                    cornerRadiusBottomRight, cornerRadiusBottomRight, cornerRadiusBottomLeft, cornerRadiusBottomLeft},
                    Path.Direction.CW);
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill and the border share the same outline, so the stroke sits half inside and half
        // outside drawRect, matching the inset made in applyScaleType.
        canvas.drawPath(outline(drawRect), bitmapPaint);
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(outline(drawRect), borderPaint);
        }
    }

    @Override
    public boolean isStateful() {
        return borderColors != null && borderColors.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Black is the fallback colour when borderColors has no entry for the state. Returning
        // true only on a real colour change tells the framework to redraw.
        int color = borderColors.getColorForState(state, Color.BLACK);
        if (borderPaint.getColor() != color) {
            borderPaint.setColor(color);
            return true;
        }
        return super.onStateChange(state);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter apply to the bitmap paint only; the border keeps its own
        // colour and opacity.
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded or oval corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
