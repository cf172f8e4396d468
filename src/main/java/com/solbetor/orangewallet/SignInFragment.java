/*
 * Checks both fields locally, then posts a JSON body with userid and password through api.postData
 * under the result key "login". The reply comes back later to backgroundResult, which matches the
 * key, parses a JSON array with Gson and, if there is a record, fills User and opens MainActivity.
 * The dialog returned by postData is kept in a field so that the callback can dismiss it. The
 * sign-up link swaps this fragment for SignUpFragment in the same container.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.UserLogin;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.api;
import com.solbetor.orangewallet.Utils.resultData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in with user id and password. On success the member is stored in User, which every screen
 * reads, and MainActivity opens. The id is pre-filled from the "userid" extra that
 * CongratulationActivity hands to RegisterActivity.
 */
public class SignInFragment extends Fragment {

    private EditText etUserId, etPassword;
    private Button btnSignIn;
    private TextView tvSignUp;
    private Dialog dialog;
    private User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        user = new User(getContext());
        etUserId = (EditText) view.findViewById(R.id.etSignInUserId);
        etPassword = (EditText) view.findViewById(R.id.etSignInPassword);
        btnSignIn = (Button) view.findViewById(R.id.btnSignIn);
        tvSignUp = (TextView) view.findViewById(R.id.tvSignInSignUp);
        // When the "userid" extra is absent, getStringExtra gives null, and setText(null) leaves
        // the field empty.
        etUserId.setText(getActivity().getIntent().getStringExtra("userid"));

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is trimmed before the check and before sending, so "  " counts as
                // empty. The password is checked and sent untrimmed, so any spaces in it are kept.
                if (etUserId.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), "Enter user id!", Toast.LENGTH_SHORT).show();
                } else if (etPassword.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "Enter password!", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("userid", etUserId.getText().toString().trim());
                        object.put("password", etPassword.getText().toString());
                        // "login" is the key that backgroundResult matches when the reply arrives;
                        // the dialog returned here is what that callback dismisses.
                        dialog = api.postData(getContext(), "login", "UserLogin", object, backgroundResult);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same container that RegisterActivity fills. No back-stack entry is
                // added, so Back does not return to sign-in through the fragment stack.
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate, R.anim.out_animation)
                        .replace(R.id.registert_frameLayout, new SignUpFragment()).commit();
            }
        });
        return view;
    }

    /**
     * This field initializer runs when the fragment is constructed, before onCreateView. The
     * callback reads user and dialog only when a result arrives, and by then both have been set.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData result) {
            // Results under any other key are not handled here.
            if (result.getKey().equals("login")) {
                // Null data marks a failed request and is reported as a slow connection.
                if (result.getData() != null) {
                    // One record for a matching id and password, none otherwise.
                    UserLogin[] userLogins = new Gson().fromJson(result.getData(), UserLogin[].class);
                    // Only the first record is used.
                    if (userLogins.length > 0) {
                        // getUsername goes into setName, which is the member id other screens
                        // send, and getUsername2 goes into setUsername. All four values are stored
                        // before MainActivity starts, so it can read them.
                        user.setName(userLogins[0].getUsername());
                        user.setUsername(userLogins[0].getUsername2());
                        user.setProfileImage(userLogins[0].getUserImage());
                        user.setSponserId(userLogins[0].getSponserId());
                        startActivity(new Intent(getContext(), MainActivity.class));
                        // Finishing the host activity means Back from MainActivity does not return
                        // to sign-in.
                        getActivity().finish();
                    } else {
                        Toast.makeText(getContext(), "Invalid user id or password!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
                }
                // Reached on both the success and failure branches for the "login" key.
                dialog.dismiss();
            }
        }
    };
}
