package com.meldatra.tmyl.view.widget.ninegrid;

import java.io.Serializable;

/**
 * One picture of a nine-grid: its thumbnail and its full-size address.
 */
public class PhotoInfo implements Serializable {
    public String thumbnailUrl;
    public String bigImageUrl;
}
