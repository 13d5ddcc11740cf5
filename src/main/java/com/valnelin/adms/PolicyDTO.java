package com.valnelin.adms;

/**
 * Holds one policy row for a network. setPolicy fills it and gives it the half-open range [rnd_fr,
 * rnd_to), whose width is ad_rate, for rate selection. ad_order is stored, but order selection
 * uses list position instead.
 */
public class PolicyDTO {
	private String adn_id;	 			//광고네트워크 id
	private String ad_key;				//광고 키
	private int ad_rate;				//광고 비율
	private int ad_order;				//광고 순서
	/**
	 * rnd_to is exclusive. Entries added by setDefaultAdKey leave both bounds at 0.
	 */
	private int rnd_fr;					//임의의 수 from
	private int rnd_to;					//임의의 수 to
	
	public String getAdn_id() {
		return adn_id;
	}
	public void setAdn_id(String adn_id) {
		this.adn_id = adn_id;
	}
	public String getAd_key() {
		return ad_key;
	}
	public void setAd_key(String ad_key) {
		this.ad_key = ad_key;
	}
	public int getAd_rate() {
		return ad_rate;
	}
	public void setAd_rate(int ad_rate) {
		this.ad_rate = ad_rate;
	}
	public int getAd_order() {
		return ad_order;
	}
	public void setAd_order(int ad_order) {
		this.ad_order = ad_order;
	}
	public int getRnd_fr() {
		return rnd_fr;
	}
	public void setRnd_fr(int rnd_fr) {
		this.rnd_fr = rnd_fr;
	}
	public int getRnd_to() {
		return rnd_to;
	}
	public void setRnd_to(int rnd_to) {
		this.rnd_to = rnd_to;
	}
}
