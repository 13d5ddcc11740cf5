package com.valnelin.adms;

/**
 * Interstitial ad callbacks, each given the id of the network that served the ad.
 */
public interface InterstitialAdListener {

    /**
     * 광고가 로드 된후 화면에 보여질때 호출된다.
     */
	public void onInterstitialAdReceived(String adnId);

	/**
	 * 전면광고가 닫힐때 호출된다.
	 */
    public void onInterstitialAdClosed(String adnId);
	
	/**
	 * 광고가 로드에 실패했을때 호출된다.
	 */
	public void onInterstitialAdFailedToReceive(String adnId);

}
