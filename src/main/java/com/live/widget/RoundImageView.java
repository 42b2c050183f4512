/*
 * Image view that draws its image, and optionally its background, as a RoundedDrawable with corner
 * radii, a border, an oval mode and its own scale type. The constructor reads these settings from
 * layout attributes. Every image setter wraps the incoming image, and applyRoundedDrawable copies
 * the view's current settings into it, walking into LayerDrawable layers. The background is
 * wrapped only while mutateBackground is set. Property setters store a value, push it into the
 * current image and background, then redraw.
 */
package com.live.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private static final String TAG = "RoundedImageView";
    /**
     * Indexed by the integer of the scale-type attribute, so the order must match that attribute's
     * values; for example, 6 gives CENTER_CROP.
     */
    public static final ScaleType[] SCALE_TYPES = {
            ScaleType.MATRIX,
            ScaleType.FIT_XY,
            ScaleType.FIT_START,
            ScaleType.FIT_CENTER,
            ScaleType.FIT_END,
            ScaleType.CENTER,
            ScaleType.CENTER_CROP,
            ScaleType.CENTER_INSIDE
    };

    /**
     * Radii and border width are in pixels and are at least 0 after the constructor; all five
     * radii are passed to the drawable as they are.
     */
    public float cornerRadius = 0.0f;
    public float cornerRadiusTopLeft = 0.0f;
    public float cornerRadiusTopRight = 0.0f;
    public float cornerRadiusBottomLeft = 0.0f;
    public float cornerRadiusBottomRight = 0.0f;
    public float borderWidth = 0.0f;

    public Drawable backgroundDrawable;

    public ColorStateList borderColors = ColorStateList.valueOf(Color.BLACK);

    public boolean oval = false;

    /**
     * This is the scale type the caller asked for and the one getScaleType reports; the base
     * ImageView is usually given FIT_XY instead, as setScaleType shows.
     */
    public ScaleType scaleType;
    public boolean mutateBackground = false;

    /**
     * Id last loaded by setImageResource. It is reset to 0 when the image comes from a bitmap, a
     * drawable, a URI or a failed lookup, so a repeated id is skipped only while that image is
     * still shown.
     */
    public int imageResId;

    public Drawable imageDrawable;

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Attributes are read by position in StyleableAttributes.ROUNDED_IMAGE_VIEW: 0 scale type,
        // 1 radius, 2 to 5 the bottom-left, bottom-right, top-left and top-right radii, 6 border
        // colors, 7 border width, 8 mutateBackground, 9 oval.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttributes.ROUNDED_IMAGE_VIEW, 0, 0);
        int scaleType = array.getInt(0, -1);
        if (scaleType >= 0) {
            setScaleType(SCALE_TYPES[scaleType]);
        } else {
            setScaleType(ScaleType.FIT_CENTER);
        }
        cornerRadius = array.getDimensionPixelSize(1, -1);

        cornerRadiusTopLeft = array.getDimensionPixelSize(4, -1);
        cornerRadiusTopRight = array.getDimensionPixelSize(5, -1);
        cornerRadiusBottomLeft = array.getDimensionPixelSize(2, -1);
        cornerRadiusBottomRight = array.getDimensionPixelSize(3, -1);

        borderWidth = array.getDimensionPixelSize(7, -1);
        if (cornerRadius < 0) {
            cornerRadius = 0.0f;
        }

        if (cornerRadiusTopLeft < 0.0f) {
            cornerRadiusTopLeft = 0.0f;
        }
        if (cornerRadiusTopRight < 0.0f) {
            cornerRadiusTopRight = 0.0f;
        }
        if (cornerRadiusBottomLeft < 0.0f) {
            cornerRadiusBottomLeft = 0.0f;
        }
        if (cornerRadiusBottomRight < 0.0f) {
            cornerRadiusBottomRight = 0.0f;
        }
        if (borderWidth < 0.0f) {
            borderWidth = 0.0f;
        }
        borderColors = array.getColorStateList(6);
        if (borderColors == null) {
            borderColors = ColorStateList.valueOf(Color.BLACK);
        }
        mutateBackground = array.getBoolean(8, false);
        oval = array.getBoolean(9, false);
        // The values just read are applied to whatever the fields hold now. A background stored
        // while mutateBackground was still false was not wrapped, because updateBackground returns
        // early, so it is wrapped and reinstalled here.
        applyRoundedDrawable(imageDrawable);
        updateBackground(true);
        if (mutateBackground) {
            super.setBackgroundDrawable(backgroundDrawable);
        }
        array.recycle();
    }

    public final void applyRoundedDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // A RoundedDrawable takes the view's settings directly. Its scale type is reapplied only
        // when it differs, and a null scaleType counts as FIT_CENTER.
        if (drawable instanceof RoundedDrawable) {
            RoundedDrawable roundedDrawable = (RoundedDrawable) drawable;
            ScaleType scaleType = this.scaleType;
            if (scaleType == null) {
                scaleType = ScaleType.FIT_CENTER;
            }
            if (roundedDrawable.scaleType != scaleType) {
                roundedDrawable.scaleType = scaleType;
                roundedDrawable.applyScaleType();
            }
            roundedDrawable.cornerRadius = cornerRadius;
            roundedDrawable.cornerRadiusTopLeft = cornerRadiusTopLeft;
            roundedDrawable.cornerRadiusTopRight = cornerRadiusTopRight;
            roundedDrawable.cornerRadiusBottomLeft = cornerRadiusBottomLeft;
            roundedDrawable.cornerRadiusBottomRight = cornerRadiusBottomRight;
            roundedDrawable.borderWidth = borderWidth;
            roundedDrawable.borderPaint.setStrokeWidth(borderWidth);
            ColorStateList colorStateList = this.borderColors;
            if (colorStateList == null) {
                // A null list is drawn with valueOf(0), the transparent color. The paint takes the
                // color for the drawable's current state, or black when that state has none.
                colorStateList = ColorStateList.valueOf(0);
            }
            roundedDrawable.borderColors = colorStateList;
            roundedDrawable.borderPaint.setColor(colorStateList.getColorForState(roundedDrawable.getState(), Color.BLACK));
            roundedDrawable.oval = oval;
            return;
        }
        // Layer lists are walked recursively, so a RoundedDrawable layer at any depth gets the
        // settings; any other drawable type is left unchanged.
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            for (int i = 0; i < numberOfLayers; i++) {
                applyRoundedDrawable(layerDrawable.getDrawable(i));
            }
        }
    }

    public final void updateBackground(boolean mutate) {
        if (!mutateBackground) {
            return;
        }
        // true wraps the stored background anew, as when a new background arrives. Property
        // setters pass false, so an already wrapped background is only updated and not wrapped
        // again.
        if (mutate) {
            backgroundDrawable = RoundedDrawable.fromDrawable(backgroundDrawable);
        }
        applyRoundedDrawable(backgroundDrawable);
    }

    @Override
    public void drawableStateChanged() {
        try {
            super.drawableStateChanged();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getBorderColor() {
        return this.borderColors.getDefaultColor();
    }

    public ColorStateList getBorderColors() {
        return this.borderColors;
    }

    public float getBorderWidth() {
        return this.borderWidth;
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    public float getCornerRadiusBottomLeft() {
        return this.cornerRadiusBottomLeft;
    }

    public float getCornerRadiusBottomRight() {
        return this.cornerRadiusBottomRight;
    }

    public float getCornerRadiusTopLeft() {
        return this.cornerRadiusTopLeft;
    }

    public float getCornerRadiusTopRight() {
        return this.cornerRadiusTopRight;
    }

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public void setBackground(Drawable background) {
        setBackgroundDrawable(background);
    }

    @Deprecated
    @Override
    public void setBackgroundDrawable(Drawable background) {
        backgroundDrawable = background;
        updateBackground(true);
        super.setBackgroundDrawable(backgroundDrawable);
    }

    public void setBorderColor(int color) {
        setBorderColor(ColorStateList.valueOf(color));
    }

    /**
     * An int argument is read as a dimension resource id and converted to pixels.
     * setBorderWidth(4) with an int literal picks this overload, so pass a float to set pixels
     * directly; setCornerRadius(int) below works the same way.
     */
    public void setBorderWidth(int resId) {
        setBorderWidth(getResources().getDimension(resId));
    }

    public void setCornerRadius(int resId) {
        setCornerRadius(getResources().getDimension(resId));
    }

    /**
     * Each property setter returns early when the value is unchanged. Otherwise it reapplies
     * settings to the image and the existing background without re-wrapping, and redraws.
     */
    public void setCornerRadiusBottomLeft(float f) {
        if (cornerRadiusBottomLeft == f) {
            return;
        }
        cornerRadiusBottomLeft = f;
        applyRoundedDrawable(imageDrawable);
        updateBackground(false);
        invalidate();
    }

    public void setCornerRadiusBottomRight(float f) {
        if (cornerRadiusBottomRight == f) {
            return;
        }
        cornerRadiusBottomRight = f;
        applyRoundedDrawable(imageDrawable);
        updateBackground(false);
        invalidate();
    }

    public void setCornerRadiusTopLeft(float f) {
        if (cornerRadiusTopLeft == f) {
            return;
        }
        cornerRadiusTopLeft = f;
        applyRoundedDrawable(imageDrawable);
        updateBackground(false);
        invalidate();
    }

    public void setCornerRadiusTopRight(float f) {
        if (cornerRadiusTopRight == f) {
            return;
        }
        cornerRadiusTopRight = f;
        applyRoundedDrawable(imageDrawable);
        updateBackground(false);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        imageResId = 0;
        imageDrawable = bitmap != null
                ? new RoundedDrawable(bitmap) : null;
        applyRoundedDrawable(imageDrawable);
        super.setImageDrawable(imageDrawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        imageResId = 0;
        imageDrawable = RoundedDrawable.fromDrawable(drawable);
        applyRoundedDrawable(imageDrawable);
        super.setImageDrawable(imageDrawable);
    }

    @Override
    public void setImageResource(int resId) {
        if (imageResId != resId) {
            imageResId = resId;
            Drawable drawable = null;
            Resources resources = this.getResources();
            if (resources != null) {
                int currentResId = imageResId;
                if (currentResId != 0) {
                    try {
                        drawable = resources.getDrawable(currentResId);
                    } catch (Exception e) {
                        Log.w(TAG, "Unable to find resource: " + imageResId, e);
                        imageResId = 0;
                    }
                }
                drawable = RoundedDrawable.fromDrawable(drawable);
            }

            imageDrawable = drawable;
            applyRoundedDrawable(imageDrawable);
            super.setImageDrawable(imageDrawable);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // The base view resolves the URI, and its resulting drawable is then wrapped through
        // setImageDrawable, which also resets imageResId.
        setImageDrawable(getDrawable());
    }

    public void setMutateBackground(boolean mutate) {
        if (mutateBackground == mutate) {
            return;
        }
        mutateBackground = mutate;
        // Turning the flag on wraps and reinstalls the stored background. Turning it off makes
        // updateBackground return at once, so the base view gets the stored drawable as it is.
        updateBackground(true);
        super.setBackgroundDrawable(backgroundDrawable);
        invalidate();
    }

    public void setOval(boolean oval) {
        // Unlike the other setters there is no equality check, so every call reapplies and
        // redraws.
        this.oval = oval;
        applyRoundedDrawable(imageDrawable);
        updateBackground(false);
        invalidate();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            // Every type except MATRIX makes the base ImageView use FIT_XY, which fills the
            // bounds, while the requested type reaches each RoundedDrawable through
            // applyRoundedDrawable. MATRIX goes to the base unchanged.
            switch (scaleType) {
                case CENTER:
                case CENTER_CROP:
                case CENTER_INSIDE:
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    super.setScaleType(ScaleType.FIT_XY);
                    break;
                default:
                    super.setScaleType(scaleType);
                    break;
            }
            applyRoundedDrawable(imageDrawable);
            updateBackground(false);
            invalidate();
        }
    }

    public void setBorderColor(ColorStateList colorStateList) {
        if (borderColors.equals(colorStateList)) {
            return;
        }
        // null resets to black. Because the check above uses equals, setting an equal list does
        // nothing, and the redraw below happens only when borderWidth is positive.
        borderColors = colorStateList == null ? ColorStateList.valueOf(Color.BLACK) : colorStateList;
        applyRoundedDrawable(imageDrawable);
        updateBackground(false);
        if (borderWidth > 0.0f) {
            invalidate();
        }
    }

    public void setBorderWidth(float f) {
        if (borderWidth == f) {
            return;
        }
        borderWidth = f;
        applyRoundedDrawable(imageDrawable);
        updateBackground(false);
        invalidate();
    }

    public void setCornerRadius(float f) {
        if (cornerRadius == f) {
            return;
        }
        cornerRadius = f;
        applyRoundedDrawable(imageDrawable);
        updateBackground(false);
        invalidate();
    }
}
