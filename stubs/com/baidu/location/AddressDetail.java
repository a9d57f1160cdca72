// Stand-in for part of the Baidu location SDK (com.baidu.location.AddressDetail; vendor SDK, not available): a structured address.
package com.baidu.location;

public class AddressDetail {
    public String country;
    public String province;
    public String city;
    public String district;
    public String street;
    public String address;
}
