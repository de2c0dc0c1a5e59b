/*
 * Loads JPEG images from a private app directory on a background thread and puts them into an
 * ImageView. A single static LRU cache, keyed by the file name without extension, is shared by all
 * instances. A file that cannot be opened is replaced by the bundled placeholder, and the
 * placeholder is cached under that file's key.
 */
package ua.com.jalvalix.helpersfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import ua.com.jalvalix.R;

public class BitmapHelper {
    private Context context;
    /**
     * Heap limit in kilobytes, e.g. 256 MB gives 262144, so the cache gets 32768 KB.
     */
    final int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1024);
    final int cacheSize = maxMemory/8;
    /**
     * Static, so it is created by the first instance, with that instance's size, and reused by
     * every later one.
     */
    static LruCache<String, Bitmap> mMemoryCache = null;

    public BitmapHelper(Context context) {
        this.context = context;
        if (mMemoryCache == null) {
            mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // The cache size will be measured in kilobytes rather than
                    // number of items.
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
    }

    public void setBitmapFromCache(ImageView iv, String filename, String dirSrc){
        // The task reads its arguments by position: view, file name, then directory name.
        new LoadBitmapFromCache().execute(iv, filename, dirSrc);
    }

    private Bitmap getBitmapFromCache(String key) {
        return mMemoryCache.get(key);
    }

    private void addBitmapToCache(String key, Bitmap bitmap) {
        // Only the first bitmap stored under a key is kept. A task that decoded the same file at
        // the same time leaves the cached one in place.
        if (getBitmapFromCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    private class LoadBitmapFromCache extends AsyncTask<Object, Void, Bitmap> {
        ImageView imageView;

        @Override
        protected Bitmap doInBackground(Object... params) {
            imageView = (ImageView)params[0];
            if (getBitmapFromCache(params[1].toString()) == null){
                Bitmap bitmap;
                try {
                    File sdPathDirectory = context.getDir(params[2].toString(), Context.MODE_PRIVATE);
                    // The ".jpg" extension is added here, so callers pass the bare name, which is
                    // also the cache key.
                    File f = new File(sdPathDirectory, params[1].toString() + ".jpg");
                    // A missing file throws FileNotFoundException, an IOException, so it also
                    // leads to the placeholder.
                    FileInputStream in = new FileInputStream(f);
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (IOException e) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.noimage);
                }
                addBitmapToCache(params[1].toString(), bitmap);
            }
            return getBitmapFromCache(params[1].toString());
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Runs on the UI thread with the view captured in the background step.
            imageView.setImageBitmap(result);
        }
    }


}
