/*
 * Binds PhotoViewActivity's photo and delete views from the given root and routes clicks on both
 * to the single onClick method, which tells them apart by view id. The lookups are required, so a
 * missing id or a wrong type fails in the constructor. unbind clears the fields and both listeners
 * and may run only once.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.meldatra.tmyl.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
    private PhotoViewActivity target;

    /**
     * Both views are kept so unbind can detach their listeners.
     */
    private View viewPhotoviewImg;
    private View viewPhotoviewDel;

    public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.photoview_img, "field 'photoviewImg' and method 'onClick'");
        target.photoviewImg = Utils.castView(view, R.id.photoview_img, "field 'photoviewImg'", PhotoView.class);
        viewPhotoviewImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                // The clicked view is passed on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photoview_del, "field 'photoviewDel' and method 'onClick'");
        target.photoviewDel = Utils.castView(view, R.id.photoview_del, "field 'photoviewDel'", TextView.class);
        viewPhotoviewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public final void unbind() {
        PhotoViewActivity target = this.target;
        // A second unbind throws, since the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoviewImg = null;
        target.photoviewDel = null;

        // Removing the listeners drops the views' references back to the activity.
        viewPhotoviewImg.setOnClickListener(null);
        viewPhotoviewImg = null;
        viewPhotoviewDel.setOnClickListener(null);
        viewPhotoviewDel = null;
    }
}
