/*
 * Hosts the two bottom tabs in one container: the home and me fragments are created lazily, kept
 * alive and switched by hiding and showing. onCreate wires the tab buttons and a camera button
 * that opens TakePhotoActivity, recovers fragments restored under the "home" and "user" tags, then
 * selects the home tab.
 */
package com.garnevel.cn.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garnevel.cn.R;
import com.garnevel.cn.base.BaseActivity;
import com.garnevel.cn.databinding.ActivityMainBinding;
import com.garnevel.cn.uitls.ActivityUtil;

public class MainActivity extends BaseActivity {
    private HomeFragment homeFragment;
    private UserFragment userFragment;
    private ActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.homeTabLayout.tabLlHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectTab(0);
            }
        });
        binding.homeTabLayout.tabLlMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectTab(1);
            }
        });
        binding.ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentActivity(MainActivity.this, TakePhotoActivity.class);
            }
        });

        // After a recreation the manager has restored the tabs' fragments; they are kept, not added again.
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        userFragment = (UserFragment) getSupportFragmentManager().findFragmentByTag("user");
        // Starts on home even after recreation, because the selected tab is not saved.
        setSelectTab(0);
    }


    /**
     * Builds one transaction: hide both known fragments, then show the chosen one or add it under
     * its tag on first selection. For example, tapping the me tab the first time hides home and
     * adds a new UserFragment tagged "user". A type other than 0 or 1 hides everything and leaves
     * the highlights unchanged.
     */
    private void setSelectTab(int type) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        hideAllFragment(transaction);

        switch (type) {
            case 0:  //首页
                binding.homeTabLayout.tabLlHome.setSelected(true);
                binding.homeTabLayout.tabLlMe.setSelected(false);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag must match the lookup in onCreate, or a recreated activity would add
                    // a second copy over the restored one.
                    transaction.add(R.id.fl_body, homeFragment, "home");
                } else {
                    transaction.show(homeFragment);
                }

                break;
            case 1:    //我的
                binding.homeTabLayout.tabLlHome.setSelected(false);
                binding.homeTabLayout.tabLlMe.setSelected(true);
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    transaction.add(R.id.fl_body, userFragment, "user");
                } else {
                    transaction.show(userFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a tap after state saving go through without throwing, at
        // the cost of the change being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }


    private void hideAllFragment(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }

        if (userFragment != null) {
            ft.hide(userFragment);
        }
    }
}
