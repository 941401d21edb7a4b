/*
 * Holds one day's calendar data; all fields are set only by the constructors and exposed through
 * getters. Any field a constructor does not receive stays null, so callers must expect null from
 * the matching getter.
 */
package com.drabenor.android.drabenor;

public class Month {
    private String mDesc;
    private String mDivide;
    private String mEv;
    private String mExtra;
    private String mMid;
    private String mSarb;
    private String mZiua;

    /**
     * Sets only the id and ev, so getZiua, getSarb, getDescr, getDivide and getExtra return null.
     */
    public Month(String mid, String ev) {
        this.mMid = mid;
        this.mEv = ev;
    }

    /**
     * Leaves ev unset, so getEv returns null.
     */
    public Month(String mid, String ziua, String sarb, String desc, String divide, String extra) {
        this.mMid = mid;
        this.mZiua = ziua;
        this.mSarb = sarb;
        this.mDesc = desc;
        this.mDivide = divide;
        this.mExtra = extra;
    }

    public Month(String mid, String ziua, String sarb, String desc, String divide, String extra, String ev) {
        this.mMid = mid;
        this.mZiua = ziua;
        this.mSarb = sarb;
        this.mDesc = desc;
        this.mDivide = divide;
        this.mExtra = extra;
        this.mEv = ev;
    }

    public String getMid() {
        return this.mMid;
    }

    public String getZiua() {
        return this.mZiua;
    }

    public String getSarb() {
        return this.mSarb;
    }

    public String getDescr() {
        return this.mDesc;
    }

    public String getDivide() {
        return this.mDivide;
    }

    public String getExtra() {
        return this.mExtra;
    }

    public String getEv() {
        return this.mEv;
    }
}
