/*
 * Swaps the fragment shown in the activity's container for a content fragment built from a title,
 * through one shared instance. getInstance creates that instance on first use and rebinds its
 * fragment manager to the given activity on every call. Each swap goes onto the back stack and
 * runs at once.
 */
package com.drabenor.android.drabenor.Helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drabenor.android.drabenor.Fragments.FragmentContent;
import com.drabenor.android.drabenor.MainActivity;
import com.drabenor.android.drabenor.R;

public class FragmentNavigationManager implements NavigationManager {


    private static FragmentNavigationManager mInstance;
    private FragmentManager mFragmentManager;
    private MainActivity mainActivity;

    public static FragmentNavigationManager getInstance(MainActivity mainActivity)
    {
      if (mInstance == null) {
          mInstance = new FragmentNavigationManager();
      }
      // Configuring on every call, not only on creation, makes later transactions use the fragment
      // manager of the activity passed most recently.
      mInstance.configure(mainActivity);
      return mInstance;
    }

    private void configure(MainActivity mainActivity) {
        mFragmentManager = mainActivity.getSupportFragmentManager();
    }

    @Override
    public void showFragment(String title) {
        FragmentContent fragmentContent = FragmentContent.newInstance(title);
        showFragment( fragmentContent, false);
    }

    private void showFragment(Fragment fragment, boolean allowStateLoss) {

        FragmentManager fragmentManager = mFragmentManager;
        FragmentTransaction ft = fragmentManager.beginTransaction()
                                           .replace(R.id.container, fragment);
                                           // Adding to the back stack with no name lets Back undo
                                           // this replacement.
                                           ft.addToBackStack(null);

        ft.commitAllowingStateLoss();

        // Running pending transactions here makes the replacement finish before showFragment
        // returns.
        fragmentManager.executePendingTransactions();
    }
}
