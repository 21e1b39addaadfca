/*
 * Home tab: a set of entries, each of which opens EditPhotoActivity with a string extra under
 * "key" naming the chosen mode. The binding is created in onCreateView, its click listeners are
 * wired in onViewCreated, and it is cleared in onDestroyView, so it may only be touched between
 * those two callbacks.
 */
package com.garnevel.cn.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garnevel.cn.databinding.FragmentHomeBinding;
import com.garnevel.cn.uitls.ActivityUtil;

public class HomeFragment extends Fragment {
    /**
     * Holds the view binding only while the view exists; it is null before onCreateView and after
     * onDestroyView.
     */
    private FragmentHomeBinding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The six listeners differ only in the value passed with "key" (free, video, faxing,
        // gender, heibai, tools), which is what tells the entries apart for the opened screen.
        binding.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentExtraActivity(getActivity(),EditPhotoActivity.class,"key","free");
            }
        });
        binding.ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentExtraActivity(getActivity(),EditPhotoActivity.class,"key","video");
            }
        });
        binding.llBottom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentExtraActivity(getActivity(),EditPhotoActivity.class,"key","faxing");
            }
        });
        binding.llBottom2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentExtraActivity(getActivity(),EditPhotoActivity.class,"key","gender");
            }
        });
        binding.llBottom3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentExtraActivity(getActivity(),EditPhotoActivity.class,"key","heibai");
            }
        });
        binding.llBottom6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentExtraActivity(getActivity(),EditPhotoActivity.class,"key","tools");
            }
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment, which can outlive its view while hidden or on the
        // back stack, does not keep the destroyed view hierarchy alive.
        binding = null;
    }
}
