/*
 * Price display made of two text views from layout_price_view, a currency symbol and an amount.
 * Sizes and colors come from PriceView XML attributes at construction, and the setters change them
 * later.
 */
package com.product.show.widget_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.widget.VariedTextView;
import com.product.show.R;

//价格
public class PriceView extends FrameLayout {
    public VariedTextView symbol;
    public VariedTextView price;

    /**
     * Defaults only. The constructor overwrites all four fields with attribute values or the
     * fallbacks used there.
     */
    public int symbolColor = Color.WHITE;
    public int symbolSize = 0;
    public int priceColor = Color.WHITE;
    public int priceSize = 0;

    public PriceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        TypedArray arr = context.obtainStyledAttributes(attributeSet, R.styleable.PriceView, 0, 0);

        // The index arguments are positions in R.styleable.PriceView. Reordering that styleable's
        // attributes changes what each read returns. A missing size stays -1 and leaves the
        // layout's text size, and a missing color becomes white.
        symbolSize = arr.getDimensionPixelSize(3, -1);
        priceSize = arr.getDimensionPixelSize(1, -1);
        symbolColor = arr.getColor(2, Color.WHITE);
        priceColor = arr.getColor(0, Color.WHITE);

        // Recycled after the last read. The values are already copied into fields by then.
        arr.recycle();

        View root = LayoutInflater.from(context).inflate(R.layout.layout_price_view, this, false);

        symbol = root.findViewById(R.id.priceSymbol);
        // Zero counts as set, so a size of 0 is applied. Only the -1 fallback is skipped.
        if (symbolSize >= 0) {
            symbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, symbolSize);
        }
        symbol.setTextColor(symbolColor);

        price = root.findViewById(R.id.priceText);
        if (priceSize >= 0) {
            price.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSize);
        }
        price.setTextColor(priceColor);

        addView(root);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on text it cannot parse.
     */
    public void setSymbolColor(String color) {
        symbol.setTextColor(Color.parseColor(color));
    }
    public void setPriceColor(String color) {
        price.setTextColor(Color.parseColor(color));
    }
    /**
     * Uses TextView's default unit, scaled pixels, while the constructor applies raw pixels. So 14
     * here means 14sp, not the 14px a size attribute of 14 would give.
     */
    public void setSymbolSize(float size) {
        symbol.setTextSize(size);
    }
    public void setPriceSize(float size) { price.setTextSize(size); }

    public void setSizeToAllView(float size) {
        setSymbolSize(size);
        setPriceSize(size);
    }

    public void setColorToAllView(String color) {
        setSymbolColor(color);
        setPriceColor(color);
    }

    public void setPrice(String p) {
        price.setText(p);
    }

    public VariedTextView getSymbol() {
        return symbol;
    }

    public VariedTextView getPrice() {
        return price;
    }
}
