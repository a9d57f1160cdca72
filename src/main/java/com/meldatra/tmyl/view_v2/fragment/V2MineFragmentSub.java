package com.meldatra.tmyl.view_v2.fragment;

public class V2MineFragmentSub extends V2MineFragment {
}
