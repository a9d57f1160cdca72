/*
 * Glide request builder whose option methods keep its options typed as ImageRequestOptions. Each
 * method follows one pattern. When the mutable options already are ImageRequestOptions, the option
 * is set on them. Otherwise the current options are copied into a new ImageRequestOptions through
 * applyOptions, and the option is set on that copy. Each returns this, so calls chain, and
 * ImageRequestManager.as is where these builders are created.
 */
package com.meldatra.tmyl.helper;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meldatra.tmyl.R;

public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private; instances come from ImageRequestManager.as.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public ImageRequestBuilder<TranscodeType> error(int resourceId) {
        if (this.getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) this.getMutableOptions()).error(resourceId);
        } else {
            // First option call on plain options: copies them, so settings made earlier are kept,
            // then adds the error drawable, and the copy becomes this builder's options.
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).error(resourceId);
        }
        return this;
    }


    /**
     * Same as placeholder(int), with the fixed drawable rc_ic_location_item_default.
     */
    public ImageRequestBuilder<TranscodeType> placeholder() {
        if (this.getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) this.getMutableOptions()).placeholder(R.drawable.rc_ic_location_item_default);
        } else {
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).placeholder(R.drawable.rc_ic_location_item_default);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> centerCrop() {
        if (this.getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) this.getMutableOptions()).centerCrop();
        } else {
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).centerCrop();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> fitCenter() {
        if (this.getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) this.getMutableOptions()).fitCenter();
        } else {
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).fitCenter();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> circleCrop() {
        if (this.getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) this.getMutableOptions()).circleCrop();
        } else {
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).circleCrop();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        if (this.getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) this.getMutableOptions()).placeholder(resourceId);
        } else {
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).placeholder(resourceId);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        if (this.getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) this.getMutableOptions()).dontAnimate();
        } else {
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).dontAnimate();
        }
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // The cast holds because super.clone copies this object's runtime class.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }
}
