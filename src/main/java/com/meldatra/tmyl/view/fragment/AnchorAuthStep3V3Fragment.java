package com.meldatra.tmyl.view.fragment;

/**
 * Step three of the V2 anchor authentication screen: the video step, as in AnchorAuthStep3Fragment.
 */
public class AnchorAuthStep3V3Fragment extends AnchorAuthStep3Fragment {
}
