/*
 * Holds one string, set in the constructor and returned by getPost.
 */
package com.drabenor.android.drabenor;

public class Rules {
    private String mMpost;


    public Rules(String mpost) {
        mMpost=mpost;
    }
    public String getPost(){
        return mMpost;
    }

}
