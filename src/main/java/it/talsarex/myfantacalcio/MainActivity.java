/*
 * Sets up the drawer, toolbar tint and ad when created, then waits for the database seeding task
 * before placing the first fragment. Every screen change goes through showScreen, which swaps the
 * container fragment, stores the title in currentTitle and reports a screen view to the app
 * tracker. Fragments report back through the listener interfaces this activity implements, each
 * passing an ActionType that picks the next screen; any action a callback does not check is
 * ignored. The handler owns the delayed tasks and is cleared in onDestroy.
 */
package it.talsarex.myfantacalcio;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.prinetix.tint.SystemBarTinter;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.common.AppPreferences;
import it.talsarex.myfantacalcio.common.MyFantacalcioApplication;
import it.talsarex.myfantacalcio.common.ScreenName;
import it.talsarex.myfantacalcio.common.TrackerType;
import it.talsarex.myfantacalcio.communication.callback.DataListener;
import it.talsarex.myfantacalcio.communication.callback.RefreshListener;
import it.talsarex.myfantacalcio.communication.callback.TeamCreateListener;
import it.talsarex.myfantacalcio.communication.callback.TeamGroupListener;
import it.talsarex.myfantacalcio.communication.callback.TeamRemoveListener;
import it.talsarex.myfantacalcio.communication.callback.TeamSelectListener;
import it.talsarex.myfantacalcio.database.callbacks.BooleanCallback;
import it.talsarex.myfantacalcio.database.models.Team;
import it.talsarex.myfantacalcio.database.tasks.PopulateDatabaseTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of every screen: a toolbar, the navigation drawer (my teams, contact) and the fragment
 * container. It seeds the database on start, moves between the fragments as their callbacks ask,
 * and shows an interstitial every 20 seconds until one has been closed.
 */
public class MainActivity extends AppCompatActivity implements TeamCreateListener, DataListener,
        TeamGroupListener, TeamRemoveListener, TeamSelectListener, BooleanCallback {

    /**
     * These positions match the order of the drawer items added in onCreate. navigateTo opens the
     * teams screen for any position other than POSITION_CONTACT.
     */
    static final int POSITION_TEAMS = 0;
    static final int POSITION_CONTACT = 1;

    NavigationDrawerToggle drawerToggle;
    boolean interstitialShown = false;
    final Handler handler = new Handler();
    AppPreferences preferences;
    boolean firstLaunch;
    boolean showDefaultTitle = false;
    /**
     * The current screen's title, set by showScreen and shown by refreshActionBar whenever
     * showDefaultTitle is false.
     */
    CharSequence currentTitle;
    DrawerAdapter drawerAdapter;

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private InterstitialAd interstitial;
    private TransparentLayoutDialog progressDialog;
    private MyFantacalcioApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        app = (MyFantacalcioApplication) getApplication();
        preferences = new AppPreferences(this);
        firstLaunch = preferences.isNavigationDrawerLearned();
        currentTitle = getTitle();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The status bar takes the dark shade of the toolbar colour.
        SystemBarTinter tinter = new SystemBarTinter(this);
        tinter.setStatusBarTintEnabled(true);
        tinter.setTintColor(getResources().getColor(R.color.toolbar_color_dark));

        // The order of this list sets the positions that POSITION_TEAMS and POSITION_CONTACT refer
        // to.
        List<DrawerItem> items = new ArrayList<>();
        items.add(new DrawerItem(getString(R.string.drawer_item_teams), R.drawable.ic_drawer_teams));
        items.add(new DrawerItem(getString(R.string.drawer_item_contact), R.drawable.ic_drawer_contact));
        drawerAdapter = new DrawerAdapter(this, R.layout.drawer_list_item, items, app.getMediumTypeface());
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(new MainItemClickListener(this));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new NavigationDrawerToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // Registered as the drawer listener so open and close events reach the toggle. The home
        // button is enabled below so the toolbar's drawer icon responds.
        drawerLayout.setDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Posted rather than run directly, so it runs after onCreate has returned.
        handler.post(new RefreshTask(this));

        // Created before the ad is requested, because showAd shows this dialog together with the
        // interstitial.
        progressDialog = new TransparentLayoutDialog(this);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitial.setAdListener(new MainActivityAdListener(this));
        interstitial.loadAd(new AdRequest.Builder().build());
        // The first periodic task runs 20 seconds after start.
        handler.postDelayed(new PeriodicRefreshTask(this), 20000L);

        // Without a network the dialog offers the settings, but startup goes on either way: the
        // seeding task below runs regardless.
        if (!app.isNetworkAvailable(this)) {
            new MaterialDialog.Builder(this)
                    .title(R.string.no_network_title)
                    .content(R.string.no_network_content)
                    .positiveText(R.string.no_network_settings)
                    .negativeText(R.string.no_network_cancel)
                    .callback(new SettingsDialogCallback(this))
                    .show();
        }

        // Seeds the tables that are still empty; the first screen opens when it is done.
        new PopulateDatabaseTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        // Removing every queued callback keeps the delayed tasks from touching the activity after
        // it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows the interstitial once it has loaded; while it has not, asks for another.
     */
    void showAd() {
        // Example: a call while the first ad is still loading does nothing; a call after a failed
        // load starts a new request; a call once the ad has loaded shows the progress dialog, then
        // the ad.
        if (interstitial.isLoaded()) {
            // The dialog stays up until hideProgress dismisses it.
            progressDialog.show();
            interstitial.show();
        } else if (!interstitial.isLoading()) {
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    void hideProgress() {
        // Checked first, so a call with no dialog on screen does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * While the drawer is open the bar shows the app name, otherwise the current screen's title.
     */
    void refreshActionBar() {
        getSupportActionBar().setTitle(showDefaultTitle ? getString(R.string.app_name) : currentTitle);
        // Invalidating makes the options menu rebuild for the new title state.
        supportInvalidateOptionsMenu();
    }

    /**
     * Static bridge to the private overload, for helper classes that hold a reference to the
     * activity.
     */
    static void navigateTo(MainActivity activity, int position, boolean fromDrawer) {
        activity.navigateTo(position, fromDrawer);
    }

    private void navigateTo(int position, boolean fromDrawer) {
        // The row is checked even when navigation does not come from a tap, so the drawer
        // highlight always matches the screen.
        drawerList.setItemChecked(position, true);
        if (fromDrawer) {
            // Only drawer taps are saved. Startup reads this saved position back in onResult and
            // onFailed, so the app reopens on the last screen chosen.
            preferences.setSelectedNavigationDrawerPosition(position);
            drawerLayout.closeDrawer(drawerList);
        }
        if (position == POSITION_CONTACT) {
            showScreen(new ContactFragment(), ScreenName.Contact, getString(R.string.drawer_item_contact));
        } else {
            // POSITION_TEAMS, and any unknown position, open the teams list with no team selected.
            showScreen(TeamFragment.newInstance(null), ScreenName.Team, getString(R.string.drawer_item_teams));
        }
    }

    private void showScreen(Fragment fragment, ScreenName screen, CharSequence title) {
        // replace is used without addToBackStack, so fragments leave no back history. That is why
        // onBackPressed routes back through RefreshListener instead of popping.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        currentTitle = title;
        refreshActionBar();
        Tracker tracker = app.getTracker(TrackerType.APP_TRACKER);
        // When the tracker is null, the screen change is not reported.
        if (tracker != null) {
            tracker.setScreenName(screen.toString());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    private void showTeams(Team team) {
        showScreen(TeamFragment.newInstance(team), ScreenName.Team, getString(R.string.drawer_item_teams));
    }

    private void showTeamPlayers(Team team) {
        // The team's name becomes the title, so team must not be null here.
        showScreen(TeamPlayersFragment.newInstance(team), ScreenName.TeamPlayers, team.getName());
    }

    /**
     * Back closes the drawer, or asks the screen to cancel and return where it came from; the
     * first screens close the app.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (drawerLayout.isDrawerOpen(drawerList)) {
            drawerLayout.closeDrawer(drawerList);
        } else if (current instanceof RefreshListener) {
            ((RefreshListener) current).onCancelRequested();
        } else {
            // Screens that are not RefreshListeners fall through to the default, which finishes
            // the activity because the back stack holds no fragments.
            super.onBackPressed();
        }
    }

    @Override
    public void onTeamCreated(ActionType action, Team team) {
        // ADD opens an empty form titled with the screen name. EDIT opens the form filled with the
        // team, under the team's name. GOTO_TEAM_PLAYERS opens that team's players. Any other
        // action is ignored.
        if (action == ActionType.ADD) {
            showScreen(AddTeamFragment.newInstance(null), ScreenName.AddTeam, ScreenName.AddTeam.toString());
        } else if (action == ActionType.EDIT) {
            showScreen(AddTeamFragment.newInstance(team), ScreenName.EditTeam, team.getName());
        } else if (action == ActionType.GOTO_TEAM_PLAYERS) {
            showTeamPlayers(team);
        }
    }

    @Override
    public void onDataReady(ActionType action) {
        // Only CANCEL is handled: it opens the teams list with no team selected. Other actions
        // leave the screen as it is.
        if (action == ActionType.CANCEL) {
            showTeams(null);
        }
    }

    @Override
    public void onTeamGroupChanged(ActionType action, List players, Team team) {
        // ADD opens player selection for the team, GOTO_FORMATION opens the formation for the same
        // players, and CANCEL opens the teams list with this team.
        if (action == ActionType.ADD) {
            showScreen(PlayersFragment.newInstance(team, players), ScreenName.SelectPlayers, team.getName());
        } else if (action == ActionType.GOTO_FORMATION) {
            showScreen(FormationFragment.newInstance(players, team), ScreenName.Formation, team.getName());
        } else if (action == ActionType.CANCEL) {
            showTeams(team);
        }
    }

    @Override
    public void onTeamRemoved(ActionType action, Team team) {
        // Cancelling returns to the team's player list. Other actions are ignored.
        if (action == ActionType.CANCEL) {
            showTeamPlayers(team);
        }
    }

    @Override
    public void onTeamSelected(ActionType action, Team team) {
        // Like onTeamRemoved: only CANCEL moves, and it moves back to the team's player list.
        if (action == ActionType.CANCEL) {
            showTeamPlayers(team);
        }
    }

    // PopulateDatabaseTask
    @Override
    public void onResult(Boolean result) {
        // Seeding has finished. The screen last chosen from the drawer opens, whatever the result
        // value is.
        navigateTo(preferences.getSelectedNavigationDrawerPosition(), false);
    }

    @Override
    public void onFailed(String tag, Exception exception) {
        // The failure is shown, and the saved screen still opens, so a failed seed does not leave
        // the container empty.
        Toast.makeText(this, getString(R.string.operation_failed_due_to_error) + tag, Toast.LENGTH_LONG).show();
        navigateTo(preferences.getSelectedNavigationDrawerPosition(), false);
    }

    @Override
    public void onFinished() {
    }
}
