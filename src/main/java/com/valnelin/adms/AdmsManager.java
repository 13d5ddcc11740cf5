/*
 * Keeps one process-wide manager that fetches an ad-network policy from a server, turns it into a
 * list of PolicyDTO entries per ad type, and picks which network to show next. The constructor
 * registers only those network view classes that can be loaded. setApp_id stores the IDs, starts a
 * background POST for the policy, and applies the policy JSON cached in shared preferences, or
 * defaults. Each HttpThread posts form data and passes the response body to AdmsHandler, which
 * calls handleMessageWeak. handleMessageWeak applies a policy that differs from the cached one,
 * sets change_policy, and stores the policy and its fetch time. isChange_policy() starts a new
 * fetch once the stored time is more than ten minutes old; changed_policy clears the flag.
 */
package com.valnelin.adms;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AdmsManager implements AdmsHandlerMessage{

    /**
     * Shared by random and rate-based selection for both ad types.
     */
    public static final Random rnd                  = new Random();

    public static final String TAG                  = "ADMS";
    public static final String APP_ID               = "app_id";
    public static final String AD_KEY               = "ad_key";
    public static final String AD_ORDER             = "ad_order";
    public static final String AD_RATE              = "ad_rate";
    public static final String AD_TYPE              = "ad_type";
    public static final String AD_TYPE_BAD          = "1";
    public static final String AD_TYPE_FAD          = "2";
    public static final String PTYPE                = "ptype";
    public static final String LOCAL_CD             = "local_cd";
    public static final String REQ_SEC              = "req_sec";
    public static final String RSET                 = "rset";
    public static final String RESULT               = "result";

    public static final String ADN_ID               = "adn_id";
    public static final String ADN_ID_AMAZON        = "amazon";
    public static final String ADN_ID_ADPOST        = "adpost";
    public static final String ADN_ID_ADAM          = "adam";
    public static final String ADN_ID_ADMOB         = "admob";
    public static final String ADN_ID_MEDIBA        = "mediba";
    public static final String ADN_ID_CAULY         = "cauly";
    public static final String ADN_ID_INMOBI        = "inmobi";
    public static final String ADN_ID_TAD           = "tad";
    public static final String ADN_ID_ADMIXER       = "admixer";
    public static final String ADN_ID_SHALLWE       = "shallwe";

    /**
     * 30 000 ms; setDefaultPolicy uses it, and getBad_req_sec falls back to it.
     */
    private static final long def_req_sec           = 1000 * 30;

    public static final String ADM_POL              = "adm_pol";
    public static final String ADM_POL_ORDER        = "1";
    public static final String ADM_POL_RATE         = "2";

    /**
     * Sent as ptype in every POST through addCommonPostParam.
     */
    private static final String ptype               = "2";

    public static final String ADMS_URL             = "http://adms.example";
    public static final String ADM_POLICY           = "adm_policy";
    public static final String POLICY_DATE          = "policy_date";

    public static final int HTTP_TIMEOUT            = 10000;

    /**
     * Created on the first getInstance call, so the preferences come from the Context passed on
     * that call.
     */
    private static AdmsManager  manager             = null;
    /**
     * Holds only the most recently started thread; each new request replaces the reference.
     */
    private HttpThread mHttp;
    private AdmsHandler handler;

    public static final int WHAT_GET_POLICY         = 301;
    public static final int WHAT_SET_REQUEST        = 302;
    public static final int WHAT_SET_IMPRESSION     = 303;
    public static final int WHAT_SET_CLICK          = 304;
    public static final int WHAT_ERROR              = -1;

    /**
     * Network ID to class name, only for classes Class.forName could find; setPolicy drops server
     * rows whose ID is not a key here.
     */
    private HashMap<String, String> loadAdns;

    private SharedPreferences mConfig;

    /**
     * Set from the server response in handleMessageWeak and cleared only by changed_policy.
     */
    private boolean change_policy = false;

    /**
     * 10 minutes = 600 000 ms between policy fetches.
     */
    private static final long REFRESH_TIME    = 1000 * 60 * 10;

    private String app_id;
    private String local_cd;

    /**
     * Type "1" state: adm_pol "1" selects by order, "2" by rate, anything else at random; req_sec
     * is in milliseconds; rnd_max is the sum of the entries' ad_rate values.
     */
    private String bad_adm_pol;
    private long   bad_req_sec;
    private int    bad_rnd_max;
    private List<PolicyDTO>    bads;

    /**
     * Same meaning as the type "1" fields, for every ad type other than "1".
     */
    private String fad_adm_pol;
    private long   fad_req_sec;
    private int    fad_rnd_max;
    private List<PolicyDTO>    fads;

    /**
     * The policy fields stay unset until setApp_id runs.
     */
    private AdmsManager(Context context) {
        logMessage("AdmsManager::Constructor");
        handler = new AdmsHandler(this);
        loadAdns = new HashMap<String, String>();

        registAdn(ADN_ID_ADAM,      "com.valnelin.adms.AdViewAdam");
        registAdn(ADN_ID_ADMOB,     "com.valnelin.adms.AdViewAdmob");
        registAdn(ADN_ID_ADPOST,    "com.valnelin.adms.AdViewAdpost");
        registAdn(ADN_ID_AMAZON,    "com.valnelin.adms.AdViewAmazon");
        registAdn(ADN_ID_CAULY,     "com.valnelin.adms.AdViewCauly");
        registAdn(ADN_ID_INMOBI,    "com.valnelin.adms.AdViewInmobi");
        registAdn(ADN_ID_MEDIBA,    "com.valnelin.adms.AdViewMediba");
        registAdn(ADN_ID_TAD,       "com.valnelin.adms.AdViewTad");
        registAdn(ADN_ID_ADMIXER,   "com.valnelin.adms.AdViewAdMixer");

        bads = new ArrayList<PolicyDTO>();
        fads = new ArrayList<PolicyDTO>();

        // One private file holds both the cached policy JSON and its fetch time.
        mConfig = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);

    }

    /**
     * Applies a 10 s limit to the connection and to each socket read.
     */
    public static HttpParams getTimeoutHttpParams(){
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, HTTP_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParameters, HTTP_TIMEOUT);
        return httpParameters;
    }

    /**
     * A missing app_id or local_cd is only logged and left out, so the request is still sent
     * without it.
     */
    private void addCommonPostParam(List<NameValuePair> postParams){
        postParams.add(new BasicNameValuePair(PTYPE,  ptype));

        if(app_id != null && app_id.length() > 0)
            postParams.add(new BasicNameValuePair(APP_ID, app_id));
        else
            logMessage("app_id is required parameter");

        if(local_cd != null && local_cd.length() > 0)
            postParams.add(new BasicNameValuePair(LOCAL_CD, local_cd));
        else
            logMessage("local_cd is required parameter");
    }

    /**
     * The IDs are stored before getPolicy because the HttpThread constructor copies them into its
     * parameters. The cached policy is applied at once, and the server response replaces it later
     * through handleMessageWeak.
     */
    public void setApp_id(String app_id, String local_cd) {
        this.app_id = app_id;
        this.local_cd = local_cd;

        getPolicy();
        String policy = getSharedPreferencesString(ADM_POLICY,"");
        if(policy != null && policy.length() > 0){
            try {
                JSONObject record = new JSONObject(policy);
                setPolicy(record);
            } catch (Exception e) {
                setDefaultPolicy();
            }
        }else{
            setDefaultPolicy();
        }
    }


    /**
     * Returns true and registers the network only when its class is on the classpath.
     */
    private boolean registAdn(String adn_id, String library_name) {
        boolean isLoad = false;
    	try{
        	Class.forName(library_name);
            loadAdns.put(adn_id, library_name);
            isLoad = true;
        } catch (ClassNotFoundException e) {
            logMessage(adn_id + " Library Missing");
        }
        return isLoad;
    }

    /**
     * An empty policy string means random selection, and rnd_max 0 would also send rate selection
     * to random. The entry lists are left as they are.
     */
    private void setDefaultPolicy(){
        logMessage("setDefaultPolicy");

        bad_adm_pol = "";
        bad_req_sec = def_req_sec;
        bad_rnd_max = 0;

        fad_adm_pol = "";
        fad_req_sec = def_req_sec;
        fad_rnd_max = 0;
    }

    /**
     * Any ad_type other than "1" goes to the type "2" list.
     */
    public void setDefaultAdKey(String ad_type, String adn_id, String ad_key) {
        if(AD_TYPE_BAD.equals(ad_type))
            setDefaultAdKey(ad_type, adn_id, ad_key, bad_adm_pol, bads);
        else
            setDefaultAdKey(ad_type, adn_id, ad_key, fad_adm_pol, fads);
    }

    /**
     * Under the order policy nothing is added. Otherwise an entry with only an ID and key is
     * appended with no duplicate check, so calling this twice adds two entries.
     */
    private void setDefaultAdKey(String ad_type, String adn_id, String ad_key, String adm_pol, List<PolicyDTO> ads) {

        if(ADM_POL_ORDER.equals(adm_pol))
            return;

        // A fallback entry has ad_rate 0 and the range [0,0), so rate-based selection never lands
        // on it. It is reachable by random selection, or when it is the only entry.
        PolicyDTO dto = new PolicyDTO();
        dto.setAdn_id(adn_id);
        dto.setAd_key(ad_key);
        ads.add(dto);
    }


    /**
     * Later calls return the existing instance and ignore their Context.
     */
    public static AdmsManager getInstance(Context context) {
        if(null == manager) {
            manager = new AdmsManager(context);
        }
        return manager;
    }

    /**
     * The refresh may start a fetch. The flag only reflects responses already handled, so a fetch
     * started here shows up on a later call.
     */
    public boolean isChange_policy() {
        refreshPolicy();
        return change_policy;
    }

    /**
     * Callers reset the flag after acting on it so the same change is not reported twice.
     */
    public void changed_policy(){
        change_policy = false;
    }

    /**
     * Values of 10 or less count as unset. setPolicy stores milliseconds, so a policy from the
     * server always passes this check.
     */
    public long getBad_req_sec() {
        return (bad_req_sec > 10) ? bad_req_sec : def_req_sec;
    }

    public void setBad_req_sec(long bad_req_sec) {
        this.bad_req_sec = bad_req_sec;
    }

    /**
     * except_id names a network to avoid when there is an alternative. An empty list gives "".
     */
    public String selectBAdn_id(String except_id){
        return selectAdn_id(bad_adm_pol, bad_rnd_max, except_id, bads);
    }

    public String selectFAdn_id(String except_id){
        return selectAdn_id(fad_adm_pol, fad_rnd_max, except_id, fads);
    }

    public List<PolicyDTO> getBads() {
        return bads;
    }

    public List<PolicyDTO> getFads() {
        return fads;
    }

    /**
     * A single entry is returned even if it equals except_id. With two or more entries, selection
     * follows adm_pol.
     */
    private String selectAdn_id(String adm_pol,  int rnd_max, String except_id, List<PolicyDTO> ads){
        String adn_id = "";
        if(ads.size() > 0){
            if(ads.size() > 1){
                if(ADM_POL_ORDER.equals(adm_pol)){
                    adn_id = getOrderAdn_id(except_id, ads);
                    logMessage("selectAdn_id::getOrderAdn_id: " + adn_id);
                }else if(ADM_POL_RATE.equals(adm_pol)){
                    adn_id = getRateAdn_id(rnd_max, except_id, ads);
                    logMessage("selectAdn_id::getRateAdn_id: " + adn_id);
                }else{
                    adn_id = getRandomAdn_id(except_id, ads);
                    logMessage("selectAdn_id::getRandomAdn_id: " + adn_id);
                }
            }else{
                adn_id = getAdn_id(0, ads);
            }
        }
        return adn_id;
    }

    /**
     * Draws up to ten times. An empty except_id keeps the first draw. If all ten draws hit
     * except_id, that ID is returned anyway; with two entries this happens with probability
     * (1/2)^10.
     */
    private String getRandomAdn_id(String except_id, List<PolicyDTO> ads){
        String adn_id = "";
        for(int i=0; i < 10; i++){
            int rnd_no = rnd.nextInt(ads.size());
            adn_id = getAdn_id(rnd_no, ads);
            if(except_id == null || except_id.length() == 0)
                break;

            if(!adn_id.equals(except_id))
                break;
        }
        return adn_id;
    }

    /**
     * A sum of rates of 0 or less falls back to random selection. Otherwise it draws in [0,
     * rnd_max) and retries up to ten times, like random selection.
     */
    private String getRateAdn_id(int rnd_max, String except_id, List<PolicyDTO> ads){
        if(rnd_max <= 0)
            return getRandomAdn_id(except_id, ads);

        String adn_id = "";
        for(int i=0; i < 10; i++){
            int rnd_no = rnd.nextInt(rnd_max);
            adn_id = getRateAdn_id(rnd_no, ads);
            if(except_id == null || except_id.length() == 0)
                break;

            if(!adn_id.equals(except_id))
                break;
        }
        return adn_id;
    }

    /**
     * Ranges are contiguous and half-open, so a draw falls in at most one range with positive
     * rate. Zero-rate entries never match. Example: rates 50, 30, 20 give [0,50), [50,80),
     * [80,100), and a draw of 63 picks the second entry. No match returns "".
     */
    private String getRateAdn_id(int rnd_no, List<PolicyDTO> ads){
        String adn_id = "";
        for (PolicyDTO ad : ads) {
            if(ad.getRnd_fr() <= rnd_no && rnd_no < ad.getRnd_to()){
                adn_id = ad.getAdn_id();
            }
        }
        logMessage("selectAdn_id::getRateAdn_id: " + adn_id + " rnd_no : " + rnd_no);
        return adn_id;
    }

    /**
     * Round robin: returns the entry after except_id and wraps at the end. An unknown except_id
     * gives index -1, which becomes 0, the first entry. Example: size 3, except_id at index 2
     * becomes 3 and wraps to 0.
     */
    private String getOrderAdn_id(String except_id, List<PolicyDTO> ads){
        int adn_index = getAdn_index(except_id, ads);
        adn_index++;
        adn_index = (adn_index < ads.size()) ? adn_index : 0;
        return  getAdn_id(adn_index, ads);
    }


    /**
     * Returns the first matching position, or -1 when adn_id is empty or not found.
     */
    private int getAdn_index(String adn_id, List<PolicyDTO> ads){
        int index = -1;
        if(adn_id.length() > 0) {
            for(int i=0; i < ads.size(); i++){
                PolicyDTO dto = ads.get(i);
                if(dto.getAdn_id().equals(adn_id)){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * An index at or past the end gives "". Callers pass only indexes of 0 or more.
     */
    private String getAdn_id(int index, List<PolicyDTO> ads){
        String adn_id = "";

        if(ads.size() > 0){
            if(ads.size() > index){
                PolicyDTO dto = ads.get(index);
                adn_id = dto.getAdn_id();
            }
        }

        return adn_id;
    }


    public String getFAd_key(String adn_id) {
        return getAd_key(adn_id, fads);
    }

    /**
     * Returns the key of the first entry with this ID, or "" when there is none.
     */
    private String getAd_key(String adn_id, List<PolicyDTO> ads){
        String ad_key = "";
        for (PolicyDTO dto: ads) {
            if(dto.getAdn_id().equals(adn_id)){
                ad_key = dto.getAd_key();
                break;
            }
        }
        return ad_key;
    }


    /**
     * 광고 정책을 가져온다.
     * 최초 한번만 실행되거나 10분마다 실행된다.
     */
    private void getPolicy(){
    	// The POST carries only the common parameters. The response comes back to
    	// handleMessageWeak as WHAT_GET_POLICY.
    	logMessage("AdmsManager::getPolicy");
    	List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        mHttp = new HttpThread(ADMS_URL + "/adms/policy", postParams,  WHAT_GET_POLICY);
        mHttp.start();
    }


    private void refreshPolicy(){
        // A missing timestamp reads as 0, so the first check always counts as expired and starts a
        // fetch.
        long policy_date = getSharedPreferencesLong(POLICY_DATE, 0);
        switch (isTimeLimit(policy_date, REFRESH_TIME)){
            case 0 : /* 유지*/ break;
            case 1 : getPolicy(); break;
            // A stored time in the future is reset to now without fetching.
            case -1 : setSharedPreferences(POLICY_DATE, getCalenderTimeInMillis()); break;
        }
    }


    /**
     * Returns 1 when now is past old_time + expire_time, -1 when now is before old_time, and 0
     * otherwise. Example: old_time 0 gives 1.
     */
    private int isTimeLimit(long old_time, long expire_time){
        int time_out = 0;
        long nowTime = getCalenderTimeInMillis();
        if(nowTime > old_time + expire_time) {
            time_out = 1;
        }else if(nowTime < old_time){
            time_out = -1;
        }
        return time_out;
    }

    public long getCalenderTimeInMillis(){
        return getCalenderTimeInMillis(Calendar.getInstance());
    }

    /**
     * Returns 0 if reading the calendar throws.
     */
    public long getCalenderTimeInMillis(Calendar cal){
        long calender = 0;
        try {
            calender = cal.getTimeInMillis();
        } catch (Exception e){
            logPrintStackTrace(e);
        }

        return calender;
    }

     /**
      * 광고 요청을 서버에 보낸다.
      * @param ad_type
      * @param adn_id
      */
     public void sendRequest(String ad_type, String adn_id){
    	 sendReport(ad_type, adn_id, "/adms/request", WHAT_SET_REQUEST);
     }

     /**
      * 광고 노출을 서버에 보낸다.
      * @param ad_type
      * @param adn_id
      */
     public void sendImpression(String ad_type, String adn_id){
    	 sendReport(ad_type, adn_id, "/adms/impression", WHAT_SET_IMPRESSION);
     }

     /**
      * 광고 클릭을 서버에 보낸다.
      * @param ad_type
      * @param adn_id
      */
     public void sendClick(String ad_type, String adn_id){
    	 sendReport(ad_type, adn_id, "/adms/click", WHAT_SET_CLICK);
     }

     /**
      * Sends ad_type and adn_id plus the common parameters. handleMessageWeak does nothing with
      * the response.
      */
     private void sendReport(String ad_type, String adn_id, String sub_url, int what){
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair(AD_TYPE, ad_type));
        postParams.add(new BasicNameValuePair(ADN_ID,  adn_id));
        mHttp = new HttpThread(ADMS_URL + sub_url, postParams, what);
        mHttp.start();
     }

     /**
      * The parameter list, including app_id and local_cd, is fixed when the thread is constructed,
      * not when it runs.
      */
     private class HttpThread extends Thread {
        private String url;
        private List<NameValuePair> postParams;
        private int what;

        public HttpThread(String url, List<NameValuePair> postParams, int what){
            this.url = url;
            this.postParams = postParams;
            this.what = what;
            setCommonParam();
        }

        private void setCommonParam(){
            if(postParams == null)
                postParams = new ArrayList<NameValuePair>();
            addCommonPostParam(postParams);
        }

    	/**
    	 * Any response that arrives, whatever its HTTP status, is passed on with its body. Any
    	 * exception, including a timeout, sends WHAT_ERROR with "". handleMessageWeak has no case
    	 * for WHAT_ERROR.
    	 */
    	public void run(){

    		HttpClient client = new DefaultHttpClient(getTimeoutHttpParams());
    		try {
    			HttpPost request = new HttpPost(url);
    	        UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(postParams);
    	        request.setEntity(formEntity);
    			HttpResponse response = client.execute(request);
    			// The body String becomes msg.obj, which handleMessageWeak casts back to String.
    			handler.sendMessage(Message.obtain(handler, what, EntityUtils.toString(response.getEntity())));
    		} catch (Exception e) {
    			logMessage("url  : " + url);
    			logMessage("what : " + what);
    		    logPrintStackTrace(e);
    			handler.sendMessage(Message.obtain(handler, AdmsManager.WHAT_ERROR, ""));
    		} finally {
    			// The client's connections are closed on success and failure alike.
    			client.getConnectionManager().shutdown();
    		}
    	}
    }

    /**
     * 서버에서 받은 광고정책으로 셋팅하는 작업을 한다.
     * @param ad_type 광고 유형
     * @param record 서버에서 받은 광고정책
     * @param ads 광고타입별 광고정보
     * @throws Exception
     */
    public void setPolicy(String ad_type, JSONObject record, List<PolicyDTO> ads) throws Exception {
        // Empties the list in place, so a list already returned by getBads or getFads shows the
        // new contents.
        ads.removeAll(ads);
        String    adm_pol = "";
        long    req_sec = 30000;
        int        rnd_max = 100;

        if(record.has(ad_type)) {
            JSONObject policy = getJSONObject(record, ad_type);
            adm_pol = getJsonString(policy, ADM_POL);
            req_sec = getJsonInt(policy, REQ_SEC);
            // The server sends seconds. Example: 15 becomes 15 000 ms, while 5 becomes 30 000.
            req_sec = (req_sec > 9) ? req_sec * 1000 : 30000;

            rnd_max = 0;
            String adn_id;

            JSONArray rset = getJsonArray(policy, RSET);
            for(int i=0; i < rset.length(); i++){

                JSONObject row = rset.getJSONObject(i);
                adn_id = getJsonString(row, ADN_ID);

                // Rows for unregistered networks are skipped and take no part of the rate range.
                if(loadAdns.containsKey(adn_id)) {
                    PolicyDTO dto = new PolicyDTO();
                    dto.setAdn_id(adn_id);
                    dto.setAd_key(getJsonString(row, AD_KEY));
                    dto.setAd_rate(getJsonInt(row, AD_RATE));
                    dto.setAd_order(getJsonInt(row, AD_ORDER));
                    // Each entry takes the next slice of the running total. Example: rates 50 and
                    // 30 give [0,50) and [50,80), and rnd_max ends at 80.
                    dto.setRnd_fr(rnd_max);
                    rnd_max += dto.getAd_rate();
                    dto.setRnd_to(rnd_max);

                    ads.add(dto);
                    logMessage(adn_id + " : rate : " + dto.getAd_rate() + " from : " + dto.getRnd_fr() + " to : " + dto.getRnd_to());
                }
            }
            logMessage("rnd_max : " + rnd_max);
        }

        // Any ad_type other than "1" updates the type "2" fields.
        if(AD_TYPE_BAD.equals(ad_type)){
            bad_adm_pol = adm_pol;
            bad_req_sec = req_sec;
            bad_rnd_max = rnd_max;
        }else{
            fad_adm_pol = adm_pol;
            fad_req_sec = req_sec;
            fad_rnd_max = rnd_max;
        }

    }

    /**
     * 서버에서 받은 광고정책으로 셋팅하는 작업을 한다.
     * @param record
     * @throws Exception
     */
    public void setPolicy(JSONObject record) throws Exception {
        // When result is absent or false, neither list nor any setting changes.
        if(getJSONBoolean(record, RESULT)){
            setPolicy(AD_TYPE_BAD, record, bads);
            setPolicy(AD_TYPE_FAD, record, fads);
        }
        logMessage("AdmsManager::setPolicy::bads: " + bads.size());
        logMessage("AdmsManager::setPolicy::fads: " + fads.size());
    }

    /**
     * Reports a change when nothing is cached or the comparison throws. Otherwise only the "1"
     * sections are compared as strings, so a change in section "2" alone returns false.
     */
    private boolean isChange_policy(String local, JSONObject new_pol){
        boolean change = true;
        if(local != null && local.length() > 0){
            try {
                JSONObject old_pol = new JSONObject(local);
                String    bad_old_pol = getJSONObject(old_pol, AD_TYPE_BAD).toString();
                String    bad_new_pol = getJSONObject(new_pol, AD_TYPE_BAD).toString();

                change = !bad_new_pol.equals(bad_old_pol);
            } catch (Exception e) {
                logPrintStackTrace(e);
            }
        }
        logMessage("AdmsManager::isChange_policy: " + change);
        return change;
    }

    
    /* (non-Javadoc)
     * @see com.valnelin.adms.AdmsHandlerMessage#handleMessageWeak(android.os.Message) */
    @Override
    public void handleMessageWeak(Message msg) { 

        // For a policy reply, the policy is applied only when the text differs from the cached
        // text. The timestamp is saved whenever parsing succeeds, even if result is false. A parse
        // failure leaves the old timestamp, so the next check fetches again.
        switch(msg.what){
            case WHAT_GET_POLICY            :   
            	try {
                    String policy = (String) msg.obj;
                    logMessage("AdmsManager::WHAT_GET_POLICY: " + policy);

                    JSONObject record = new JSONObject(policy);
                    if(getJSONBoolean(record, RESULT)){
                        String local = getSharedPreferencesString(ADM_POLICY, "");
                        if(!policy.equals(local)){
                            setPolicy(record);

                            // This must run before the cache write below, because it compares the
                            // new policy with the previously cached text.
                            change_policy = isChange_policy(local, record);

                            setSharedPreferences(ADM_POLICY,    policy);
                        }
                    }
                    setSharedPreferences(POLICY_DATE, getCalenderTimeInMillis());

            		} catch (Exception e) {
            			logPrintStackTrace(e);
            		}
                    
                break;            	
            case WHAT_SET_REQUEST           :
            case WHAT_SET_IMPRESSION        :
            case WHAT_SET_CLICK             :
                break;
            
        }
    }
    
    
    public static int toInt(String str){
        return toInt(str, 0);
    }
    
    /**
     * Any parse failure, including null or "", returns def_int. Example: "abc" gives 0.
     */
    public static int toInt(String str, int def_int){
        try{
            return Integer.parseInt(str);
        }catch(Exception e){
            return def_int;
        }
    }

    /**
     * A missing key gives "". Non-string values are converted to text by org.json.
     */
    public static String getJsonString(JSONObject record, String name) throws Exception {
        String value = "";
        if(record.has(name))
            value = record.getString(name);
        
        return value;
    }
    
    /**
     * Reads the value as text and parses it, so 15 and "15" both give 15, while 1.5 gives 0.
     */
    public static int getJsonInt(JSONObject record, String name) throws Exception {
        String value = "";
        if(record.has(name))
            value = record.getString(name);
        
        return toInt(value);
    }

    /**
     * The getters below return an empty array, false or an empty object for a missing key. A value
     * of the wrong type makes org.json throw.
     */
    public static JSONArray getJsonArray(JSONObject record, String name) throws Exception {
        JSONArray value = new JSONArray();
        if(record.has(name))
            value = record.getJSONArray(name);
        
        return value;
    }

    public static boolean getJSONBoolean(JSONObject record, String name) throws Exception {
        boolean value = false;
        if(record.has(name))
            value = record.getBoolean(name);

        return value;
    }

    public static JSONObject getJSONObject(JSONObject record, String name) throws Exception {
        JSONObject value = new JSONObject();
        if(record.has(name))
            value = record.getJSONObject(name);

        return value;
    }

    public void setSharedPreferences(String key, String value){
        SharedPreferences.Editor sEdit = mConfig.edit();
        sEdit.putString(key, value);
        // commit writes synchronously before returning.
        sEdit.commit();
    }

    public void setSharedPreferences(String key, long value){
        SharedPreferences.Editor sEdit = mConfig.edit();
        sEdit.putLong(key, value);
        sEdit.commit();
    }

    public String getSharedPreferencesString(String key, String defValue){
        String value = defValue;
        try {
            // A value stored under this key with a different type makes getString throw, and the
            // default is returned.
            value = mConfig.getString(key, defValue);
        } catch (Exception e) {
            logPrintStackTrace(e);
        }
        return value;
    }
    
    public long getSharedPreferencesLong(String key, long defValue){
        long value = defValue;
        try {
            value = mConfig.getLong(key, defValue);
        } catch (Exception e) {
            logPrintStackTrace(e);
        }
        return value;
    }
    
    /**
     * Everything goes through logMessage, so nothing is printed while that method is empty.
     */
    public static void logPrintStackTrace(Exception e){
        logMessage(e.toString());
        for(StackTraceElement ste : e.getStackTrace()) 
        { 
            logMessage("  " +  ste.toString()); 
        } 
    }
    
    // 로그 출력은 비활성화되어 있다.
    public static void logMessage(String message){
    }
     
}
