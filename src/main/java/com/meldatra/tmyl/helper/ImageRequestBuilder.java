package com.meldatra.tmyl.helper;

import android.content.Context;

import com.a.a.e_2;
import com.a.a.k;
import com.a.a.l;
import com.meldatra.tmyl.R;

/**
 * Every option method first makes sure the stored options in aof are an ImageRequestOptions, then
 * applies the change to them.
 */
public final class ImageRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    /**
     * Package-private. Instances are created by ImageRequestManager.
     */
    ImageRequestBuilder(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public ImageRequestBuilder<TranscodeType> error(int resourceId) {
        // If the current options already have this type, they are updated directly. Otherwise they
        // are copied into a new ImageRequestOptions through applyOptions, so the cast stays valid.
        if (this.jJ() instanceof ImageRequestOptions) {
            this.aof = ((ImageRequestOptions) this.jJ()).error(resourceId);
        } else {
            this.aof = new ImageRequestOptions().applyOptions(this.aof).error(resourceId);
        }
        return this;
    }


    /**
     * Takes no argument and always uses rc_ic_location_item_default as the placeholder.
     */
    public ImageRequestBuilder<TranscodeType> placeholder() {
        if (this.jJ() instanceof ImageRequestOptions) {
            this.aof = ((ImageRequestOptions) this.jJ()).placeholder(R.drawable.rc_ic_location_item_default);
        } else {
            this.aof = new ImageRequestOptions().applyOptions(this.aof).placeholder(R.drawable.rc_ic_location_item_default);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> centerCrop() {
        if (this.jJ() instanceof ImageRequestOptions) {
            this.aof = ((ImageRequestOptions) this.jJ()).centerCrop();
        } else {
            this.aof = new ImageRequestOptions().applyOptions(this.aof).centerCrop();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> fitCenter() {
        if (this.jJ() instanceof ImageRequestOptions) {
            this.aof = ((ImageRequestOptions) this.jJ()).fitCenter();
        } else {
            this.aof = new ImageRequestOptions().applyOptions(this.aof).fitCenter();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> circleCrop() {
        if (this.jJ() instanceof ImageRequestOptions) {
            this.aof = ((ImageRequestOptions) this.jJ()).circleCrop();
        } else {
            this.aof = new ImageRequestOptions().applyOptions(this.aof).circleCrop();
        }
        return this;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (ImageRequestBuilder<?>) super.jK();
    }
}
