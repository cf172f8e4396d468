/*
 * Inflates the profile menu layout and gives each of its four text rows a click that starts one
 * fixed activity. The intents carry no extras. The fragment keeps no data and makes no network
 * calls, so each opened screen must load what it shows by itself.
 */
package com.solbetor.orangewallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Profile menu. Each row opens its own profile screen.
 */
public class ProfileFragment extends Fragment {
    /**
     * These fields are package-visible and are set only in onCreateView. They point into the
     * current view, so each time the fragment's view is created they are replaced.
     */
    TextView View_profile, Edit_profile, Change_password, Upload_photo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it a second time.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        View_profile = (TextView) view.findViewById(R.id.tvViewProfile);
        Edit_profile = (TextView) view.findViewById(R.id.tvEditProfile);
        Change_password = (TextView) view.findViewById(R.id.tvChangePassword);
        Upload_photo = (TextView) view.findViewById(R.id.tvUploadPhoto);

        View_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() serves as the intent's context. No extras are put, so
                // ViewProfileActivity gets nothing about the member from this fragment.
                startActivity(new Intent(getActivity(), ViewProfileActivity.class));
            }
        });
        Edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), EditProfileActivity.class));
            }
        });
        Change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
            }
        });
        Upload_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), UploadPhotoActivity.class));
            }
        });
        return view;
    }
}
