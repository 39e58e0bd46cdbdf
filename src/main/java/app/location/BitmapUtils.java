/*
 * Decodes a drawable resource downsampled to the screen width, and builds new bitmaps from
 * existing ones by a circular mask, per-axis scaling or a centered square crop. The methods are
 * static and independent of each other. Only decodeResourceScaled reads outside state: the
 * application resources and ScreenUtil.getScreenWidth.
 */
package app.location;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.belratec.travelerroute.base.MyApp;

public class BitmapUtils {

    public static Bitmap decodeResourceScaled(int resId, boolean alpha) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;

        Resources resources = MyApp.getInstance().getResources();
        BitmapFactory.decodeResource(resources, resId, options);

        int imageWidth = options.outWidth;
        int screenWidth = ScreenUtil.getScreenWidth();
        int scaleFactor = 1;
        // Doubles the factor until the width fits, giving the power of two that inSampleSize
        // rounds to. For example, 3000 px on a 1080 px screen goes 1, 2, 4, since 1500 still
        // exceeds 1080 and 750 does not.
        if (imageWidth > screenWidth) {
            while (imageWidth / scaleFactor > screenWidth) scaleFactor *= 2;
        }

        // A fresh Options object leaves inJustDecodeBounds false, so this pass returns pixels.
        // RGB_565 halves memory per pixel but has no alpha channel.
        options = new BitmapFactory.Options();
        options.inPreferredConfig = alpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = scaleFactor;

        return BitmapFactory.decodeStream(resources.openRawResource(resId), null, options);
    }

    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        Canvas canvas = new Canvas(output);
        // The radius is half the shorter side and the circle is centered, so 200x100 gives radius
        // 50 at (100, 50). Pixels outside the circle stay transparent in the ARGB_8888 output.
        float radius = width > height ? height : width;
        radius /= 2;
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        paint.setShader(null);

        return output;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each axis has its own factor, so the aspect ratio changes unless the targets keep it;
        // 200x100 to 100x100 gives 0.5 and 1.0.
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static Bitmap cropToSquare(Bitmap source) {
        int size = source.getWidth() > source.getHeight()
                ? source.getHeight()
                : source.getWidth();
        // Centers the square on the longer side: 300x200 gives size 200 with offsets 50 and 0. Any
        // failure from createBitmap yields null.
        int xOffset = (source.getWidth() - size) / 2;
        int yOffset = (source.getHeight() - size) / 2;
        try {
            return Bitmap.createBitmap(source, xOffset, yOffset, size, size);
        } catch (Exception e) {
            return null;
        }
    }


}
