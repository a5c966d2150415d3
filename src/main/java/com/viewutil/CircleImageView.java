/*
 * Draws the view's drawable as a circle filled by a bitmap shader, scaled to cover the padded
 * content box and centred on it, so the picture is centre-cropped. onDraw turns the drawable into
 * a bitmap once per drawable instance and caches it with its shader in the paint. On every draw it
 * then recomputes the shader's scale and offset and paints a circle as wide as the box's shorter
 * side. super.onDraw is never called, so ImageView's own scaleType drawing does not take place.
 */
package com.viewutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its picture centre-cropped into a circle.
 */
public class CircleImageView extends ImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    /**
     * Compared by identity in onDraw: the cached bitmap and shader belong to this exact drawable
     * instance.
     */
    private Drawable mShaderDrawable;
    private Bitmap mBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable or an empty content box nothing is drawn. This also keeps toBitmap from
        // creating a bitmap with a zero or negative size.
        if (drawable == null || w <= 0 || h <= 0) {
            return;
        }
        // The shader is rebuilt only when a new picture was set (placeholder, then the loaded one).
        if (drawable != mShaderDrawable) {
            mShaderDrawable = drawable;
            // w and h only matter here for drawables that report no intrinsic size.
            mBitmap = toBitmap(drawable, w, h);
            mPaint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // The larger of the two ratios makes the bitmap cover the box. For a 100×100 box and a
        // 200×100 bitmap, scale is max(0.5, 1) = 1, and the x offset is (100 − 200) / 2 = −50, so
        // the middle 100 pixels show.
        float scale = Math.max((float) w / mBitmap.getWidth(), (float) h / mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(getPaddingLeft() + (w - mBitmap.getWidth() * scale) / 2f,
                getPaddingTop() + (h - mBitmap.getHeight() * scale) / 2f);
        mPaint.getShader().setLocalMatrix(mMatrix);
        // For a non-square box the circle's diameter is the shorter side, and the spare length on
        // the longer side is left empty.
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, mPaint);
    }

    private static Bitmap toBitmap(Drawable drawable, int w, int h) {
        // A BitmapDrawable that holds a bitmap gives that bitmap straight to the shader, and no
        // drawing pass is needed.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports a value of 0 or less. It is then rendered at
        // the content box size.
        int bw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w;
        int bh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h;
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bw, bh);
        drawable.draw(canvas);
        return bitmap;
    }
}
