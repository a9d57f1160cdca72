// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.model.DiscountInfo (vendor SDK, not in source): a card discount.
package com.chinaums.pppay.model;

import java.io.Serializable;

public class DiscountInfo implements Serializable {
    public String discountAmount;
}
