/*
 * Puts bitmaps into ImageViews, using a bitmap already held by BitmapCache when there is one and
 * otherwise starting an AsyncTask that calls the cache's load in the background and sets the
 * result on the UI thread. One lazily created instance owns the cache, so init must run before
 * display or displayAlt, because both dereference the cache. The two display methods differ only
 * in the refresh flag that the task passes on to load.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

public class ImageLoader2 {
	
	 /**
	  * Private so that getInstance is the only way to obtain an instance.
	  */
	 private ImageLoader2(){}

	 BitmapCache cache;
	public void init(Context context) {
		cache=new BitmapCache(context);
	}
	public boolean isInitialized() {
		return cache != null;
	}
	
       private static ImageLoader2 instance;
       public static ImageLoader2 getInstance() {
        if (instance == null) {
            // The second null check inside the lock covers a thread that waited here while another
            // thread created the instance.
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                	instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }
      
       
      
	 // Shows the cached bitmap right away, otherwise loads it in the background.
	 public void display(ImageView iv, String picUrl) {
	      
		 Bitmap img=cache.getCached(cache.toKey(picUrl));
		 if (img!=null) {
		 iv.setImageBitmap(img);
	}
		 else {
			 ImageLoadTask mTask=new ImageLoadTask(iv,false);
			 mTask.execute(picUrl);
		}
		 
	}
	 
	 public void displayAlt(ImageView iv, String picUrl) {
		 Bitmap img=cache.getCached(cache.toKey(picUrl));
		 if (img!=null) {
			 iv.setImageBitmap(img);
		}
		 else {
			 ImageLoadTask mTask=new ImageLoadTask(iv,true);
			 mTask.execute(picUrl);
		}
	}
	 
   class ImageLoadTask extends AsyncTask<String, Integer, Bitmap> {
	ImageView target;
	float measuredWidth=0,measuredWidthAlt=0;
	   boolean refresh;
		ImageLoadTask(ImageView iv,boolean refresh) {
			target = iv;
			this.refresh = refresh;
			// Read at construction on the calling thread, before the background load runs; this is
			// 0 if the view has not been measured yet.
			measuredWidth = iv.getMeasuredWidth();
			measuredWidthAlt = iv.getMeasuredWidth();
		}

		protected void onPreExecute() {
			
		}
		
	@Override
	protected Bitmap doInBackground(String... params) {
		return loadBitmap(params);
	}
    protected Bitmap loadBitmap(String... params){
		// Only the first URL is used.
		return cache.load(params[0], measuredWidth, measuredWidthAlt, refresh);
	}
    
	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);  
	}
	protected void updateProgress(Integer... values) {

    }
	
	
	@Override
	protected void onPostExecute(Bitmap bitmap) {
			showBitmap(bitmap);
	}
	protected void showBitmap(Bitmap bitmap) {
		// A null result leaves the view's current image unchanged.
		if (bitmap!=null) {
			target.setImageBitmap(bitmap);
		}
		
	}
	
	@Override
	protected void onCancelled() {
	}
	
	
 }

}
