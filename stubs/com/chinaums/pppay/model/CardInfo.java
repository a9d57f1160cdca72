// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.model.CardInfo (vendor SDK, not in source): a bound card.
package com.chinaums.pppay.model;

import java.io.Serializable;

public class CardInfo implements Serializable {
    public String cardIdentity;
    public String cardType;
    public String bankName;
    public String cardNo;
}
