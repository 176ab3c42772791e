package com.brarovio.chalisa.service;

/**
 * The ad ids JSON that MainActivity.fetchAdIds reads; the keys are the field names.
 */
public class AdIdVO
{
    public String bannerAdId;
    public String interstitialAdId;
    public String nativeAdId;
    public String nativeExitAdId;
    public String appVersionCode;
}
