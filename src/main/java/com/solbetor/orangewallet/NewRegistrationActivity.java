/*
 * Collects a new member's details under a sponsor, checks them, and posts them as JSON to a
 * registration endpoint. onCreate binds the widgets, fills the sponsor fields from the stored
 * User, sets the radio-button pairs and starts the plan request. Every network call runs through
 * MyAsyncTask with a string key, and the one backgroundResult callback branches on that key to
 * fill a spinner or a name field, or to act on the registration reply. Choosing a plan starts the
 * e-pin request for that plan. The Register button runs a fixed chain of checks before it builds
 * and sends the request body.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.solbetor.orangewallet.NetworkModel.CityModel;
import com.solbetor.orangewallet.model.GetEpinResponseModel;
import com.solbetor.orangewallet.NetworkModel.InsertUser;
import com.solbetor.orangewallet.NetworkModel.PlanModel;
import com.solbetor.orangewallet.NetworkModel.StateModel;
import com.solbetor.orangewallet.NetworkModel.UserNameModel;
import com.solbetor.orangewallet.Utils.BackgroundResult;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyAsyncTask;
import com.solbetor.orangewallet.Utils.URL;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.Utils.resultData;
import com.solbetor.orangewallet.adapter.SpinnerAdapter;
import com.solbetor.orangewallet.model.SpinnerModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the registration form. Its widgets are bound once in onCreate and then read by
 * the click handlers and by the result callback as later events arrive.
 */
public class NewRegistrationActivity extends AppCompatActivity
{
  /**
   * Text inputs that are read when the request body is built. The sponsor and parent name fields
   * are filled from the replies to the username lookups.
   */
  private EditText etSponserId, etSponsorName, etUsername, etMobileNumber,
          etAddress, etCreatePassword, etConfirmPassword, etEPinNo, etParentUserId, etParentUserName;
  private Button btnCheck, btnRegister, btnParentCheck;
  private TextView btnBackToLogin;
  /**
   * rbLeft and rbRight choose the standing position, and rbFree and rbEPin choose the registration
   * type. The listeners in onCreate make checking one button of a pair uncheck the other.
   */
  private RadioButton rbLeft, rbRight, rbFree, rbEPin;
  private Spinner stateSpinner, citySpinner, planSpinner, epinSpinner;
  /**
   * plandialog belongs to the plan request and epindialog to the e-pin requests. dialog is shared
   * by the requests that go through startAsyc, so a plan reply can close its own dialog without
   * closing one opened by another request.
   */
  private Dialog dialog, plandialog, epindialog;
  /**
   * Each list begins with a placeholder row whose id is "0". The check methods and the selection
   * listeners treat position 0 or id "0" as no choice made.
   */
  ArrayList<SpinnerModel> stateList, citylist, planList;
  SpinnerAdapter cityadapter;
  /**
   * Stored login data. Its getName value is used both as the sponsor id and as part of the e-pin
   * URL.
   */
  User user;
  /**
   * Request body of the latest registration attempt. It is rebuilt from the fields on each press
   * of Register that passes the checks.
   */
  JSONObject object;

  /**
   * Sets up the screen: the toolbar, the default choices, the listeners that keep each radio pair
   * exclusive, the plan request and the three button handlers.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_registration);
    ConstraintLayout layout = findViewById(R.id.new_Registration);
    // Plays the entry animation on the root layout as the screen opens.
    layout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.load_acttivity_animation));
    //toolbar
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setTitle("New Registration");
    // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the activity.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    //end toolbar
    user = new User(this);
    etSponserId = findViewById(R.id.etSingUpSponsorId);
    etSponsorName = findViewById(R.id.etSignUpSponsorName);
    btnCheck = findViewById(R.id.btnCheck);
    etUsername = findViewById(R.id.etSignUpUsername);
    etMobileNumber = findViewById(R.id.etSignUpMobile);
    etAddress = findViewById(R.id.etSignUpAddress);
    btnRegister = findViewById(R.id.btnSignUpRegisterNow);
    btnBackToLogin = findViewById(R.id.tvSignUpLoginNow);
    etCreatePassword = findViewById(R.id.etSignUpCreatePassword);
    etConfirmPassword = findViewById(R.id.etSignUpConfirmPassword);
    rbLeft = findViewById(R.id.rbSignUpLeft);
    rbRight = findViewById(R.id.rbSignUpRight);
    rbEPin = findViewById(R.id.rbEPin);
    rbFree = findViewById(R.id.rbFree);
    planSpinner = findViewById(R.id.planSpinner);
    epinSpinner = findViewById(R.id.epinSpinner);
    btnParentCheck = findViewById(R.id.btnParentCheck);
    etParentUserId = findViewById(R.id.etSingUpUplineId);
    etParentUserName = findViewById(R.id.etSignUpParentName);

    // The id field is filled from user.getName() and the name field from user.getUsername().
    // LoadPlanEpins also puts getName() into its URL.
    etSponserId.setText(user.getName());
    etSponsorName.setText(user.getUsername());
    // Defaults are the left position and free registration, so the plan and e-pin spinners start
    // hidden and appear only once rbEPin is checked.
    rbLeft.setChecked(true);
    rbFree.setChecked(true);
    planSpinner.setVisibility(View.GONE);
    epinSpinner.setVisibility(View.GONE);

    // The listener acts only when its button becomes checked. Unchecking does nothing, so the pair
    // can only move from one button to the other.
    rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        if (isChecked)
        {
          rbRight.setChecked(false);
        }
      }
    });
    rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        if (isChecked)
        {
          rbLeft.setChecked(false);
        }
      }
    });

    // Choosing free hides both spinners. Their adapters and current selections stay in place, so
    // switching back to e-pin shows the earlier choices again.
    rbFree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        if (isChecked)
        {
          rbEPin.setChecked(false);
          planSpinner.setVisibility(View.GONE);
          epinSpinner.setVisibility(View.GONE);
        }
      }
    });

    rbEPin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        if (isChecked)
        {
          rbFree.setChecked(false);
          planSpinner.setVisibility(View.VISIBLE);
          epinSpinner.setVisibility(View.VISIBLE);
        }
      }
    });

    // The plan list is requested once, under key "plan". Its reply fills planSpinner, and picking
    // a plan there starts the e-pin request.
    URL urls = new URL();
    urls.setMethod("GET");
    urls.setKey("plan");
    urls.setUrl("https://api.member-portal.example/getplan");
    plandialog = LoadingDialog.ShowDialog(this, false, plandialog);
    new MyAsyncTask(backgroundResult).execute(urls);


    btnCheck.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // The check only tests that the field is not empty. The typed id is appended to the URL as
        // it stands, and the reply comes back under "username", which fills etSponsorName.
        if (checkSponsorId())
        {
          startAsyc("https://api.member-portal.example/getusername/" + etSponserId.getText().toString(), "username", null, "GET");
        } else
        {
          Toast.makeText(NewRegistrationActivity.this, "Enter sponsor id!", Toast.LENGTH_SHORT).show();
        }
      }
    });

    btnParentCheck.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Same lookup for the parent id. The reply comes back under "parentname" and fills
        // etParentUserName.
        if (checkParentId())
        {
          startAsyc("https://api.member-portal.example/getusername/" + etParentUserId.getText().toString(), "parentname", null, "GET");
        } else
        {
          Toast.makeText(NewRegistrationActivity.this, "Enter Parent id!", Toast.LENGTH_SHORT).show();
        }
      }
    });

    // Checks run in this order: sponsor id, position, registration type, then the checks for the
    // chosen type. The first one that fails shows its toast and stops the chain. The body is
    // posted under "insertuser" only when every check passes.
    btnRegister.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if (checkSponsorId())
        {
          if (checkStandingPosition())
          {
            if (checkRegType())
            {
              // Free path: username, mobile and address are checked, then the two passwords are
              // compared. The plan and e-pin spinners are not read.
              if (rbFree.isChecked())
              {
                if (checkUsername())
                {
                  if (checkMobile())
                  {
                    if (checkAddress())
                    {
                      if (rbFree.isChecked())
                      {
                        // The passwords are compared as plain strings. Two empty fields are equal
                        // and pass, because no emptiness check runs on them.
                        if (!MatchPassword())
                        {
                          Toast.makeText(NewRegistrationActivity.this, "Confirm password not match..!", Toast.LENGTH_SHORT).show();
                          return;
                        }
                        // Every key is put even when its value is empty. In this body dateofbirth,
                        // gender, email, areaname, pincode, mentionby, othercity and epinno are
                        // all empty strings.
                        object = new JSONObject();
                        try
                        {
                          if (checkSponsorId())
                          {
                            object.put("sponsorid", etSponserId.getText().toString());
                          } else
                          {
                            object.put("sponsorid", "");
                          }
                          object.put("username", etUsername.getText().toString());
                          object.put("dateofbirth", "");
                          object.put("gender", "");
                          object.put("email", "");
                          object.put("mobile", etMobileNumber.getText().toString());
                          object.put("address", etAddress.getText().toString());
                          // State and city are sent as "0", the same id the spinner placeholders
                          // use.
                          object.put("cityid", "0");
                          object.put("stateid", "0");
                          object.put("areaname", "");
                          object.put("pincode", "");
                          object.put("mentionby", "");
                          object.put("password", etCreatePassword.getText().toString());
                          object.put("epinno", "");
                          // Left sends "1" and right sends "2". checkStandingPosition has already
                          // made sure that one of them is checked.
                          if (rbLeft.isChecked())
                          {
                            object.put("standingposition", "1");
                          }
                          if (rbRight.isChecked())
                          {
                            object.put("standingposition", "2");
                          }
                          object.put("regtype", "free");
                          object.put("othercity", "");
                          // Only the parent id is trimmed. If no parent id was entered, an empty
                          // string is sent, because the parent field is never checked before
                          // registration.
                          object.put("parentuserid", etParentUserId.getText().toString().trim());
                          startAsyc("https://api.member-portal.example/InsertUser", "insertuser", object, "POST");
                        } catch (JSONException e)
                        {
                          e.printStackTrace();
                        }
                      } else
                      {
                        Toast.makeText(NewRegistrationActivity.this, "Please select Epin", Toast.LENGTH_SHORT).show();
                      }
                    } else
                    {
                      Toast.makeText(NewRegistrationActivity.this, "Enter Address!", Toast.LENGTH_SHORT).show();
                    }
                  } else
                  {
                    // When the number is not empty but is not 10 digits, checkMobile has already
                    // shown its own toast, and this second toast also appears.
                    Toast.makeText(NewRegistrationActivity.this, "Enter Mobile Number!", Toast.LENGTH_SHORT).show();
                  }
                } else
                {
                  Toast.makeText(NewRegistrationActivity.this, "Enter username..!", Toast.LENGTH_SHORT).show();
                }
              }
              // end free reg type
              else if (rbEPin.isChecked())
              {
                planSpinner.setVisibility(View.VISIBLE);
                // E-pin path: a plan and then an e-pin must be chosen before the username, mobile,
                // address and password checks run.
                if (checkPlan())
                {
                  if (checkEPinSpinner())
                  {
                    if (checkUsername())
                    {
                      if (checkMobile())
                      {
                        if (checkAddress())
                        {
                          if (!MatchPassword())
                          {
                            Toast.makeText(NewRegistrationActivity.this, "Confirm password not match..!", Toast.LENGTH_SHORT).show();
                            return;
                          }
                          object = new JSONObject();
                          try
                          {
                            if (checkSponsorId())
                            {
                              object.put("sponsorid", etSponserId.getText().toString());
                            } else
                            {
                              object.put("sponsorid", "");
                            }
                            object.put("username", etUsername.getText().toString());
                            object.put("dateofbirth", "");
                            object.put("gender", "");
                            object.put("email", "");
                            object.put("mobile", etMobileNumber.getText().toString());
                            object.put("address", etAddress.getText().toString());
                            object.put("cityid", "0");
                            object.put("stateid", "0");
                            object.put("areaname", "");
                            object.put("pincode", "");
                            object.put("mentionby", "");
                            object.put("password", etCreatePassword.getText().toString());
                            // The e-pin number is read from the tv_id view of the selected row.
                            // The e-pin rows use the number as both id and label, and
                            // checkEPinSpinner has already ruled out the placeholder.
                            object.put("epinno", ((TextView) epinSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString());
                            if (rbLeft.isChecked())
                            {
                              object.put("standingposition", "1");
                            }
                            if (rbRight.isChecked())
                            {
                              object.put("standingposition", "2");
                            }
                            // The regtype value, "epin" here and "free" on the other path, is the
                            // only field that marks which path built the body.
                            object.put("regtype", "epin");
                            object.put("othercity", "");
                            object.put("parentuserid", etParentUserId.getText().toString().trim());

                            startAsyc("https://api.member-portal.example/InsertUser", "insertuser", object, "POST");
                          } catch (JSONException e)
                          {
                            e.printStackTrace();
                          }
                        } else
                        {
                          Toast.makeText(NewRegistrationActivity.this, "Enter Address!", Toast.LENGTH_SHORT).show();
                        }
                      } else
                      {
                        Toast.makeText(NewRegistrationActivity.this, "Enter Mobile Number!", Toast.LENGTH_SHORT).show();
                      }
                    } else
                    {
                      Toast.makeText(NewRegistrationActivity.this, "Enter username..!", Toast.LENGTH_SHORT).show();
                    }
                  } else
                  {
                    Toast.makeText(NewRegistrationActivity.this, "Select epin no...!", Toast.LENGTH_SHORT).show();
                  }
                } else
                {
                  Toast.makeText(NewRegistrationActivity.this, "Select plan...!", Toast.LENGTH_SHORT).show();
                }
                // if rbEpin Is checked end
              } else
              {
                // Reached when neither type button is checked. checkRegType lets that case
                // through.
                Toast.makeText(NewRegistrationActivity.this, "Select registration type...!", Toast.LENGTH_SHORT).show();
              }
            } else
            {
              // Reached only when both type buttons are checked at once.
              Toast.makeText(NewRegistrationActivity.this, "Select registration type...!", Toast.LENGTH_SHORT).show();
            }
          } else
          {
            // Neither left nor right is checked.
            Toast.makeText(NewRegistrationActivity.this, "Select Left OR Right", Toast.LENGTH_SHORT).show();
          }
        } else
        {
          Toast.makeText(NewRegistrationActivity.this, "Enter Sponsor Id!", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  /**
   * Shows the shared loading dialog and runs the request. jsonObject may be null for GET requests. The
   * reply arrives in backgroundResult under the given key.
   */
  private void startAsyc(String url, String key, JSONObject jsonObject, String method)
  {
    URL urls = new URL();
    urls.setKey(key);
    urls.setUrl(url);
    urls.setJsonObject(jsonObject);
    urls.setMethod(method);
    // dialog is passed in and the returned dialog is stored back. The username, parentname and
    // insertuser branches of backgroundResult dismiss it.
    dialog = LoadingDialog.ShowDialog(this, false, dialog);
    new MyAsyncTask(backgroundResult).execute(urls);
  }

  /**
   * Single callback for every request started on this screen. It compares the key set on the URL
   * object, and a null getData() is treated as a connection problem and shown as a toast. Gson
   * parses each reply as a JSON array of the matching model.
   */
  BackgroundResult backgroundResult = new BackgroundResult()
  {
    @Override
    public void result(resultData data)
    {
      Gson gson = new Gson();
      if (data.getKey().equals("username"))
      {
        if (data.getData() != null)
        {
          // An empty array means the id matched no user. When the array has entries, only the
          // first one's name is used.
          UserNameModel[] userNameData = gson.fromJson(data.getData(), UserNameModel[].class);
          if (userNameData.length > 0)
          {
            etSponsorName.setText(userNameData[0].getUserName());
          } else
          {
            Toast.makeText(NewRegistrationActivity.this, "Sponsor Id Invalid!", Toast.LENGTH_SHORT).show();
          }
        } else
        {
          Toast.makeText(NewRegistrationActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
        }
        // Dismissed whether the lookup succeeded or not.
        dialog.dismiss();
      } else if (data.getKey().equals("parentname"))
      {
        if (data.getData() != null)
        {
          UserNameModel[] userNameData = gson.fromJson(data.getData(), UserNameModel[].class);
          if (userNameData.length > 0)
          {
            etParentUserName.setText(userNameData[0].getUserName());
          } else
          {
            Toast.makeText(NewRegistrationActivity.this, "Parent Id Invalid!", Toast.LENGTH_SHORT).show();
          }
        } else
        {
          Toast.makeText(NewRegistrationActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
      } else if (data.getKey().equals("state"))
      {
        if (data.getData() != null)
        {
          // The list is rebuilt on each reply. The placeholder goes first so that position 0 never
          // starts a city request.
          stateList = new ArrayList<>();
          stateList.add(new SpinnerModel("0", "Select State"));
          StateModel[] state = gson.fromJson(data.getData(), StateModel[].class);
          for (StateModel stateModel : state)
          {
            stateList.add(new SpinnerModel(stateModel.getStateId(), stateModel.getStateName()));
          }
          SpinnerAdapter adapter = new SpinnerAdapter(NewRegistrationActivity.this, stateList);
          stateSpinner.setAdapter(adapter);
          stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
          {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

              stateSpinner.setSelection(position);
              // For a real state, the id is taken from the row view's tv_id text. For example, a
              // row with id 12 requests getcitylist/12 under key "city".
              if (position != 0)
              {
                TextView tvId = view.findViewById(R.id.tv_id);
                loadCity(tvId.getText().toString());
              }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
          });
        } else
        {
          Toast.makeText(NewRegistrationActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
        }
      } else if (data.getKey().equals("city"))
      {
        if (data.getData() != null)
        {
          // A new adapter replaces the old one on each reply, so any earlier city choice is lost
          // when the state changes.
          citylist = new ArrayList<>();
          citylist.add(new SpinnerModel("0", "Select City"));
          CityModel[] city = gson.fromJson(data.getData(), CityModel[].class);
          for (CityModel cityModel : city)
          {
            citylist.add(new SpinnerModel(cityModel.getCityId(), cityModel.getCityName()));
          }

          cityadapter = new SpinnerAdapter(NewRegistrationActivity.this, citylist);
          citySpinner.setAdapter(cityadapter);
          citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
          {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

              citySpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
          });
        } else
        {
          Toast.makeText(NewRegistrationActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
        }
      } else if (data.getKey().equals("insertuser"))
      {
        if (data.getData() != null)
        {
          InsertUser[] userData = gson.fromJson(data.getData(), InsertUser[].class);
          // Column1 carries the outcome: "f" means registration failed, "a" means the mobile
          // number is already registered, "m" means the parent's side is taken, and any other
          // value is the new user id passed on to CongratulationActivity.
          if (!userData[0].getColumn1().equals("f"))
          {
            if (!userData[0].getColumn1().equals("a") && !userData[0].getColumn1().equals("m"))
            {
              // The new user id and the type "inside" are passed to CongratulationActivity. finish
              // removes this form, so Back does not return to it.
              Intent in = new Intent(NewRegistrationActivity.this, CongratulationActivity.class);
              in.putExtra("userid", userData[0].getColumn1());
              in.putExtra("type", "inside");
              startActivity(in);
              finish();
            } else
            {
              // Column1 "a" shows the mobile-number message, and any other value reaching here
              // ("m") asks for another parent id.
              Toast.makeText(NewRegistrationActivity.this, userData[0].getColumn1().equals("a") ? "Mobile number already exist!.." : "Please enter another parent id!..", Toast.LENGTH_SHORT).show();
            }
          } else
          {
            Toast.makeText(NewRegistrationActivity.this, "Registration failed!..", Toast.LENGTH_SHORT).show();
          }
        } else
        {
          Toast.makeText(NewRegistrationActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
        }
        // Dismissed after every insertuser reply, including the one that opens
        // CongratulationActivity.
        dialog.dismiss();
      } else if (data.getKey().equals("plan"))
      {
        if (data.getData() != null)
        {
          planList = new ArrayList<>();
          planList.add(new SpinnerModel("0", "Select Plan"));
          PlanModel[] plan = gson.fromJson(data.getData(), PlanModel[].class);
          for (PlanModel planModel : plan)
          {
            // The label shows the plan's name followed by its amount in brackets, for example
            // "Basic (500)". The id stays the plan id, which is passed to LoadPlanEpins.
            planList.add(new SpinnerModel(planModel.getId(), planModel.getPlanName() + " (" + planModel.getPlanAmount() + ")"));
          }
          SpinnerAdapter adapter = new SpinnerAdapter(NewRegistrationActivity.this, planList);
          planSpinner.setAdapter(adapter);
          // Picking a row other than the placeholder passes its plan id to LoadPlanEpins. Each new
          // pick fetches e-pins again and replaces the e-pin adapter.
          planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
          {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

              planSpinner.setSelection(position);
              if (position != 0)
              {
                TextView tvId = view.findViewById(R.id.tv_id);
                LoadPlanEpins(tvId.getText().toString());
              }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
          });
        } else
        {
          Toast.makeText(NewRegistrationActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
        }
        // The plan dialog is closed whether the plan list loaded or not.
        plandialog.dismiss();
      } else if (data.getKey().equals("epin"))
      {
        if (data.getData() != null)
        {
          // Local list rebuilt for each plan. Using the e-pin number as both id and label makes
          // tv_id hold the number that the register handler sends and that checkEPinSpinner
          // compares with "0".
          ArrayList<SpinnerModel> epinList = new ArrayList<>();
          epinList.add(new SpinnerModel("0", "Select E-Pin"));
          GetEpinResponseModel[] epinno = gson.fromJson(data.getData(), GetEpinResponseModel[].class);
          for (GetEpinResponseModel epinModel : epinno)
          {
            epinList.add(new SpinnerModel(epinModel.getEPinNo(), epinModel.getEPinNo()));
          }
          SpinnerAdapter adapter = new SpinnerAdapter(NewRegistrationActivity.this, epinList);
          epinSpinner.setAdapter(adapter);
          epinSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
          {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
              epinSpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
          });
        } else
        {
          Toast.makeText(NewRegistrationActivity.this, "Your Interenet Connection Slow ", Toast.LENGTH_SHORT).show();
        }
        // epindialog is opened only by LoadPlanEpins, so it is always set before this branch
        // runs.
        epindialog.dismiss();
      }
    }
  };

  /**
   * Requests the cities of one state under key "city", using the shared dialog through startAsyc.
   */
  public void loadCity(String id)
  {
    String url = "https://api.member-portal.example/getcitylist/" + id;
    startAsyc(url, "city", null, "GET");
  }

  /**
   * Requests the e-pins for one plan. The URL carries user.getName() and then the plan id, so plan
   * id 3 gives getepinnodetail/<name>/3. The reply arrives under "epin" and closes epindialog.
   */
  private void LoadPlanEpins(String planId)
  {
    URL urls = new URL();
    urls.setMethod("GET");
    urls.setKey("epin");
    urls.setUrl("https://api.member-portal.example/getepinnodetail/" + user.getName() + "/" + planId);
    epindialog = LoadingDialog.ShowDialog(this, false, epindialog);
    new MyAsyncTask(backgroundResult).execute(urls);
  }

  /**
   * True for any text that is not empty. No trimming is done, so a single space passes.
   */
  private boolean checkParentId()
  {
    if (!etParentUserId.getText().toString().equals(""))
      return true;
    else
      return false;
  }

  /**
   * Same rule for the sponsor id. The Check button and the Register handler both rely on it.
   */
  private boolean checkSponsorId()
  {
    if (!etSponserId.getText().toString().equals(""))
      return true;
    else
      return false;
  }

  // fails only when both registration types are checked at once
  private boolean checkRegType()
  {
    // With neither button checked this still returns true. That case falls to the last else of the
    // type branches in the Register handler.
    if (!rbFree.isChecked() || !rbEPin.isChecked())
      return true;
    else
      return false;
  }

  /**
   * Fails on the placeholder row, whose tv_id is "0". Any other plan row passes.
   */
  private boolean checkPlan()
  {
    // No row is selected while the plan request has failed and the spinner has no adapter.
    if (planSpinner.getSelectedView() == null) return false;
    String planId = ((TextView) planSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString();
    if (!planId.equals("0")) return true;
    else return false;
  }

  private boolean checkEPinSpinner()
  {
    // No row is selected until an e-pin list has been loaded for a chosen plan, and then this
    // returns false.
    if (epinSpinner.getSelectedView() == null) return false;
    String epinNo = ((TextView) epinSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString();
    if (!epinNo.equals("0")) return true;
    else return false;
  }

  /**
   * True when at least one position button is checked.
   */
  private boolean checkStandingPosition()
  {
    if (rbRight.isChecked() || rbLeft.isChecked())
      return true;
    else
      return false;
  }

  private boolean checkEPinNo()
  {
    // True when the e-pin text field holds any text.
    if (!etEPinNo.getText().toString().equals(""))
      return true;
    else
      return false;
  }

  /**
   * Only emptiness is tested. Any characters pass.
   */
  private boolean checkUsername()
  {
    if (!etUsername.getText().toString().equals(""))
      return true;
    else
      return false;
  }

  /**
   * Empty input fails silently. Anything but 10 digits fails with a toast.
   */
  private boolean checkMobile()
  {
    // matches needs the whole string to be exactly ten ASCII digits. "9876543210" passes, while
    // "98765 43210" or a leading "+" fails.
    if (etMobileNumber.getText().toString().equals(""))
      return false;
    else if (!etMobileNumber.getText().toString().matches("[0-9]{10}"))
    {
      Toast.makeText(this, "Enter 10 digit mobile number!", Toast.LENGTH_SHORT).show();
      return false;
    } else
      return true;
  }

  private boolean checkState()
  {
    // Same placeholder rule as checkPlan, applied to the selected state row.
    String stateId = ((TextView) stateSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString();
    if (!stateId.equals("0")) return true;
    else return false;
  }

  private boolean checkCity()
  {
    // Same placeholder rule, applied to the selected city row.
    String cityId = ((TextView) citySpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString();
    if (!cityId.equals("0")) return true;
    else return false;
  }

  private boolean checkAddress()
  {
    // Only emptiness is tested. The address text is sent as typed.
    if (!etAddress.getText().toString().equals(""))
      return true;
    else
      return false;
  }

  private boolean checkCreatePassword()
  {
    if (!etCreatePassword.getText().toString().equals(""))
      return true;
    else
      return false;
  }

  private boolean checkConfirmPassword()
  {
    if (!etConfirmPassword.getText().toString().equals(""))
      return true;
    else
      return false;
  }

  private boolean MatchPassword()
  {
    // Exact comparison, so case and spaces count and no trimming is done.
    if (etCreatePassword.getText().toString().equals(etConfirmPassword.getText().toString()))
      return true;
    else
      return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    // The toolbar's up arrow closes this screen. Other menu items go to the superclass.
    if (id == android.R.id.home)
    {
      this.finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
