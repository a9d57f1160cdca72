// Stand-in for RongCloud CallKit 2.x io.rong.callkit.util.GlideUtils (blurred background image; here a plain
// Glide load with centerCrop, as there is no blur transformation among the served libraries).
package io.rong.callkit.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    public static void showBlurTransformation(Context context, ImageView imageView, Uri uri) {
        if (imageView == null || uri == null) {
            return;
        }
        Glide.with(context).load(uri).apply(RequestOptions.centerCropTransform()).into(imageView);
    }
}
