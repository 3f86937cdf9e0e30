package com.garvolor.mersal.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.channels.FileChannel;

public final class ScreenshotUtil {

    /**
     * The view is only measured here when both dp sizes are positive. Otherwise its last measured
     * size is used, and a zero width or height makes createBitmap throw.
     */
    public static Bitmap createBitmapFromView(View view, int dp_width, int dp_height, Context context) {


        if (dp_width > 0 && dp_height > 0) {
            // Uses the system display metrics, not the context's. For example, 100 dp at density
            // 2.0 gives 200 px, rounded before measuring.
            float px_width = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp_width, Resources.getSystem().getDisplayMetrics());
            float px_heigh = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp_height, Resources.getSystem().getDisplayMetrics());

            // Measure and layout the view with exactly specifications
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.round(px_width), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.round(px_heigh), View.MeasureSpec.EXACTLY)
            );
        }

        // Create bitmap
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        // Prepare canvas
        Canvas canvas = new Canvas(returnedBitmap);

        // Invalidate view (forced redraw)
        view.invalidate();

        // Getting drawable (background) from view and draw on canvas
        Drawable bgDrawable = view.getBackground();
        // The background is drawn before the view, so the view's own drawing lands on top of it.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);

        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Copies the pixels through a memory-mapped temp file into a new bitmap of the same size and
     * config. On an IOException the input bitmap is returned unchanged.
     */
    public static Bitmap convertToMutable(Context context, Bitmap imgIn) {
        try {
            // this is the file going to use temporally to save the bytes.
            // This file will not be a image, it will store the raw image data.
            File file = new File(context.getCacheDir(), "images");
            file.mkdirs();
            file = File.createTempFile("TEMP_", ".png", file);

            // Open an RandomAccessFile
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");

            // get the width and height of the source bitmap.
            int width = imgIn.getWidth();
            int height = imgIn.getHeight();
            Bitmap.Config type = imgIn.getConfig();

            // Copy the byte to the file
            FileChannel channel = randomAccessFile.getChannel();
            // The mapped size is row bytes times height. For example, a 100 px wide ARGB_8888
            // bitmap has 400-byte rows, so 50 rows need 20000 bytes.
            Buffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, imgIn.getRowBytes() * height);
            imgIn.copyPixelsToBuffer(map);
            // create a new bitmap to load the bitmap again.
            imgIn = Bitmap.createBitmap(width, height, type);
            // copyPixelsToBuffer left the position at the end, so it must be rewound or
            // copyPixelsFromBuffer would find no data to read.
            map.position(0);
            // load it back from temporary
            imgIn.copyPixelsFromBuffer(map);
            // close the temporary file and channel , then delete that also
            channel.close();
            randomAccessFile.close();

            // delete the temp file
            file.delete();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imgIn;
    }

    public static Bitmap takescreenshotOfRootView(View v, Context context) {
        return takescreenshot(v, context);
    }

    /**
     * Passes 0, 0, so the view's existing measured size is used. Returns null if drawing throws or
     * runs out of memory, so callers must null-check.
     */
    public static Bitmap takescreenshot(View v, Context context) {
        Bitmap b = null;
        try {
            b = createBitmapFromView(v, 0, 0, context);
            return b;
        } catch (Exception | OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
        }
        return b;
    }
}
