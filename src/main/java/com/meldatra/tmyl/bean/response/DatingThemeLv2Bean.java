package com.meldatra.tmyl.bean.response;

public class DatingThemeLv2Bean {
}
