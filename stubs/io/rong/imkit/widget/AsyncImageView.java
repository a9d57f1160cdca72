// Stand-in for RongCloud IMKit 2.x io.rong.imkit.widget.AsyncImageView (an ImageView that loads a URL, here with Glide).
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AsyncImageView extends AppCompatImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setResource(String url, int defaultResId) {
        if (url == null || url.isEmpty()) {
            if (defaultResId != 0) {
                setImageResource(defaultResId);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        if (defaultResId != 0) {
            options = options.placeholder(defaultResId).error(defaultResId);
        }
        Glide.with(getContext()).load(url).apply(options).into(this);
    }

    public void setResource(Uri uri) {
        setResource(uri == null ? null : uri.toString(), 0);
    }

    public void setAvatar(String url, int defaultResId) {
        setResource(url, defaultResId);
    }

    public void setAvatar(Uri uri) {
        setResource(uri);
    }
}
