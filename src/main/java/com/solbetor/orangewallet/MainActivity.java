/*
 * Hosts the main screen: a toolbar with a navigation drawer whose header shows the stored user's
 * name, username and profile picture, and a fragment_container whose content each drawer item
 * swaps out. onCreate builds the drawer and header from a User and shows HomeFragment on a fresh
 * start. onNavigationItemSelected then replaces the fragment, opens sign-up, or logs out. The
 * static tv_counter first points at the header's counter text and is repointed to the toolbar
 * badge when onCreateOptionsMenu shows one; showCounter writes to whichever view it holds. Back
 * closes the drawer first and exits only on a second press within ten seconds.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.solbetor.orangewallet.Utils.User;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
     public static int count =0;
    MenuItem menuItem;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TextView tvUserid, tvUsername;
    private CircleImageView profileImage;
    User user;
    private TextView wallettextView;
    /**
     * Static, so the last back-press time outlives any one instance in the process. It starts at
     * 0, which makes the very first press always show the exit toast.
     */
    private static long back_pressed;
    /**
     * Static so showCounter can reach it without an instance; it stays null until onCreate has
     * run.
     */
    public static TextView tv_counter;
    private Dialog dialog;
    /**
     * Count drawn in the toolbar badge. onCreateOptionsMenu only reads it, so a new value shows
     * only after the menu is built again.
     */
    int PendingNotification = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here. The up arrow is off, leaving the navigation icon to the drawer toggle below.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Acme Purse");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        user = new User(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar
                , R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // syncState runs after the listener is attached so the hamburger icon matches the drawer's
        // current open or closed state, including after a rotation.
        actionBarDrawerToggle.syncState();
        navigationView = findViewById(R.id.navigationview);
        navigationView.setNavigationItemSelectedListener(this);

        // The header is inflated at runtime, and its views are looked up on the returned
        // headerView.
        View headerView = navigationView.inflateHeaderView(R.layout.nav_header_layout);
        tvUserid = (TextView) headerView.findViewById(R.id.tvheader_userid);
        tvUsername = (TextView) headerView.findViewById(R.id.tv_haeder_username);
        profileImage = (CircleImageView) headerView.findViewById(R.id.profile_image);

        tvUserid.setText(user.getName());
        tvUsername.setText(user.getUsername());
        tv_counter = headerView.findViewById(R.id.notification_textView);
        // The picture address is a fixed base path plus the stored image name; R.drawable.unnamed
        // is drawn until Glide finishes loading.
        Glide.with(this).load("https://files.example/documents/"+user.getProfileImage())
                .apply(
                        new RequestOptions().placeholder(R.drawable.unnamed)

                ).into(profileImage);

        // savedInstanceState is null only on a fresh start. After recreation the FragmentManager
        // restores the shown fragment, and replacing it here would throw away the screen the user
        // was on.
        if (savedInstanceState == null){
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container,new HomeFragment()).commit();
            // setCheckedItem highlights Home to match the fragment just shown; it does not fire
            // onNavigationItemSelected.
            navigationView.setCheckedItem(R.id.nav_home);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.right_menu, menu);
        menuItem = menu.findItem(R.id.nav_notification);

        // With no pending notifications the action view is removed, so the item draws as its plain
        // menu icon. Otherwise the badge layout replaces it and tv_counter moves from the header
        // text to the badge text, e.g. 3 pending shows "3".
        if (PendingNotification == 0)
        menuItem.setActionView(null);

        else {
            menuItem.setActionView(R.layout.notification_badge);
            tv_counter = (TextView) menuItem.getActionView().findViewById(R.id.notification_textView);
            tv_counter.setText(String.valueOf(PendingNotification));

        }
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity and consumes the click. The add-new item opens
        // NewRegistrationActivity and still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.nav_add_new) {

            startActivity(new Intent(MainActivity.this, NewRegistrationActivity.class));

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Every content branch uses the same replace with the same enter and exit animations. Only
        // one fragment sits in fragment_container at a time, and none is added to the back stack,
        // so Back never steps to a previous fragment.
        switch (menuItem.getItemId()) {
            case R.id.nav_Repurchase:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container,new Repurchase_fragments()).commit();
                break;
            case R.id.nav_wallet:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container,new WalletFragment()).commit();
                break;
            case R.id.nav_deposit:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container,new DepositFragment()).commit();
                break;
            case R.id.nav_epin:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container,new EPinManagementFragment()).commit();
                break;
            case R.id.nav_home:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container,new HomeFragment()).commit();
                break;
            case R.id.nav_kycmenu:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container,new KYCMenuFragments()).commit();
                break;
            case R.id.nav_logout:
               // Logout clears the stored user before RegisterActivity starts. finish then removes
               // this screen so Back cannot return to it.
               user.remove();
                                Intent intent = new Intent(MainActivity.this, RegisterActivity.class);
                                startActivity(intent);
                                finish();
                break;
            case R.id.nav_reports:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container,new ReportFragment()).commit();
                break;
            case R.id.nav_widthrawl:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container,new WidthrawlFragment()).commit();
                break;

            case R.id.nav_rozpay:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container, new RazorPayAccountFragments()).commit();
                break;
            case R.id.nav_myprofile:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container, new ProfileFragment()).commit();
                break;
            case R.id.nav_newsignup:
                // Sign-up opens on top without finishing this screen, so Back comes back here.
                Intent intentSignup = new Intent(MainActivity.this,NewRegistrationActivity.class);
                startActivity(intentSignup);
                break;
            case R.id.nav_network:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.top_rotate,R.anim.out_animation).replace(R.id.fragment_container,new NetworkFragment()).commit();
        }
        // The drawer closes after every choice, and returning true marks the tapped item as
        // selected in the drawer.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed(){

        // An open drawer is only closed. Otherwise a press within 10000 ms of the last recorded
        // one exits: a press at t shows the toast and stores t; a press at t+4000 passes t+10000 >
        // t+4000 and calls super; a press at t+12000 fails the test and starts a new window.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
        }else if (back_pressed + 10000 > System.currentTimeMillis()) {
            super.onBackPressed();
        }else {
            Toast.makeText(getBaseContext(), "Press once again to exit",Toast.LENGTH_SHORT).show();
            back_pressed = System.currentTimeMillis();
        }
    }

    /**
     * Static, and it writes to whichever view tv_counter currently holds, so onCreate must have
     * run first. A positive value is shown as text, e.g. 5 becomes "5"; zero or less clears it.
     */
    public static void showCounter(int value) {
        if (value > 0){
            tv_counter.setText( value + "" );
        }else tv_counter.setText("");
    }

    private void initializeCountDrawer() {}
}
