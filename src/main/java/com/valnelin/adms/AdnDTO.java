/*
 * Holds two key strings for one ad network, one per ad type; both start as empty strings rather
 * than null.
 */
package com.valnelin.adms;

public class AdnDTO {
    private String bad_key;
    private String fad_key;

    public AdnDTO() {
        this.setBad_key("");
        this.setFad_key("");
    }


    public String getBad_key() {
        return bad_key;
    }
    public void setBad_key(String bad_key) {
        this.bad_key = bad_key;
    }

    public String getFad_key() {
        return fad_key;
    }
    public void setFad_key(String fad_key) {
        this.fad_key = fad_key;
    }
}
