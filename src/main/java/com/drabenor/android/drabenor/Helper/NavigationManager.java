/*
 * Contract for showing a screen identified by a title string.
 */
package com.drabenor.android.drabenor.Helper;

public interface NavigationManager {

    void showFragment(String title);
}
