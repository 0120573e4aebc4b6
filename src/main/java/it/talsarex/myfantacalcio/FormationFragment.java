/*
 * Shows a saved fantasy-football formation for one team. A background load task fetches the
 * formation players and the matchday, and the result fills in the field, a sliding list of the
 * remaining players and a share button. onCreateView must run first, since it starts the task and
 * caches the views that onResult, applyModuleLayout, fillFieldSlots and hideRow write into. Within
 * onResult the order is fixed: the module sets the per-role slot counts, fillFieldSlots uses them
 * to build fieldPlayers, and populatePlayersList splits the rest by status against fieldPlayers.
 * The grouped lists then feed buildShareBody, and the share button stays disabled until a
 * non-empty result arrives.
 */
package it.talsarex.myfantacalcio;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.common.MyFantacalcioApplication;
import it.talsarex.myfantacalcio.common.PlayerRole;
import it.talsarex.myfantacalcio.common.PlayerStatus;
import it.talsarex.myfantacalcio.communication.adapter.PlayerAdapter;
import it.talsarex.myfantacalcio.communication.callback.RefreshListener;
import it.talsarex.myfantacalcio.database.callbacks.ResultCallback;
import it.talsarex.myfantacalcio.communication.callback.TeamSelectListener;
import it.talsarex.myfantacalcio.communication.adapter.PlayerEventListener;
import it.talsarex.myfantacalcio.database.models.Player;
import it.talsarex.myfantacalcio.database.models.Team;
import it.talsarex.myfantacalcio.database.tasks.FormationLoadTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

/**
 * Receives load outcomes through ResultCallback and cancel requests through RefreshListener. List
 * item events arrive through PlayerEventListener and do nothing, because the list it shows is
 * read-only.
 */
public class FormationFragment  extends Fragment implements RefreshListener, ResultCallback, PlayerEventListener {
    private Team team = null;
    /**
     * Input handed to the load task; the players the task returns are kept separately in
     * formationPlayers.
     */
    private List<Player> players = null;
    private List<Player> formationPlayers = null;
    private View rootView = null;
    private FloatingActionButton shareButton = null;
    private TextView lastUpdateText = null;
    private MyFantacalcioApplication app = null;
    private SimpleDateFormat dateFormat = null;
    private FormationLoadTask loadTask = null;
    /**
     * Matchday number from the load result, shown in the share subject.
     */
    private int matchday;
    /**
     * Slot counts per role, parsed from the module name; they cap how many Holder players
     * fillFieldSlots places per role and stay 0 until applyModuleLayout parses a module.
     */
    private int defenderCount;
    private int midfielderCount;
    private int forwardCount;
    private ImageView chevronImage = null;
    private RecyclerView playersList = null;
    /**
     * Holders actually drawn on the field, rebuilt on each fillFieldSlots call and read by
     * populatePlayersList.
     */
    private List<Player> fieldPlayers;
    /**
     * Status groups built by populatePlayersList and read again by buildShareBody; they stay null
     * until the first non-empty result.
     */
    private List<Player> startingPlayers = null;
    private List<Player> unmatchedHolders = null;
    private List<Player> benchPlayers = null;
    private List<Player> unavailablePlayers = null;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private TeamSelectListener operatingListener;
    private ShimmerFrameLayout shimmerContainer;

    /**
     * Sorts formationPlayers into four groups by status. A Holder goes to startingPlayers only if
     * a player with the same positive web-service id is in fieldPlayers, otherwise to
     * unmatchedHolders. Players with a null state are skipped. This must run after fillFieldSlots,
     * or fieldPlayers is null or stale.
     */
    private void populatePlayersList() {
        startingPlayers = new ArrayList<>();
        unmatchedHolders = new ArrayList<>();
        benchPlayers = new ArrayList<>();
        unavailablePlayers = new ArrayList<>();

        for (Player player : formationPlayers) {
            if (player != null && player.getState() != null) {
                switch (player.getState()) {
                    case Holder:
                        // Holders placed on the field count as starting players
                        for (Player tmpPlayer : fieldPlayers) {
                            // Ids of 0 or less never match, so such a Holder always ends up in
                            // unmatchedHolders.
                            if (tmpPlayer!= null && tmpPlayer.getPlayerWS() != null && tmpPlayer.getPlayerWS().getPlayerId() > 0 && tmpPlayer.getPlayerWS().getPlayerId() == player.getPlayerWS().getPlayerId()) {
                                if (!startingPlayers.contains(player)) {
                                    startingPlayers.add(player);
                                }

                                break;
                            }
                        }
                        // Holders not placed on the field are listed with the other players
                        if (!startingPlayers.contains(player) && !unmatchedHolders.contains(player)) {
                            unmatchedHolders.add(player);
                        }
                        break;
                    case Bench:
                        if (!benchPlayers.contains(player)) {
                            benchPlayers.add(player);
                        }

                        break;
                    case Unavailable:
                        if (!unavailablePlayers.contains(player)) {
                            unavailablePlayers.add(player);
                        }

                        break;
                }
            }
        }

        // Show all players that won't appear on the field
        if (unmatchedHolders.size() >= 1 || benchPlayers.size() >= 1 || unavailablePlayers.size() >= 1) {
            List<Player> otherPlayers = new ArrayList<>();

            for (Player player : unmatchedHolders) {
                if(player != null && player.getPlayerWS() != null && !otherPlayers.contains(player)) {
                    otherPlayers.add(player);
                }
            }

            for (Player player : benchPlayers) {
                if(player != null && player.getPlayerWS() != null && !otherPlayers.contains(player)) {
                    otherPlayers.add(player);
                }
            }

            for (Player player : unavailablePlayers) {
                if(player != null && player.getPlayerWS() != null && !otherPlayers.contains(player)) {
                    otherPlayers.add(player);
                }
            }

            // Set the adapter only if there is at least 1 player
            if (otherPlayers.size() >= 1) {
                PlayerAdapter adapter = new PlayerAdapter(getActivity(), otherPlayers, this, true);

                // Read-only, which is why the item click and long-click callbacks below do
                // nothing.
                adapter.setReadOnly(true);
                adapter.setTextSize(18);
                playersList.setAdapter(adapter);
            }
        }
    }

    /**
     * On Lollipop and later the themed getDrawable overload is used; older versions fall back to
     * the one-argument form.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    final void showChevronUp() {
        if (chevronImage != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                chevronImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_white_48dp, getActivity().getTheme()));
            } else {
                chevronImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_white_48dp));
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    final void showChevronDown() {
        if (chevronImage != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                chevronImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_white_48dp, getActivity().getTheme()));
            } else {
                chevronImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_white_48dp));
            }
        }
    }

    /**
     * Runs an 800 ms shimmer that reverses direction on each repeat; it is skipped while the
     * container view is not yet created.
     */
    final void startShimmer() {
        if (shimmerContainer != null) {
            shimmerContainer.setDuration(800);
            shimmerContainer.setRepeatMode(ValueAnimator.REVERSE);
            shimmerContainer.startShimmerAnimation();
        }
    }

    final void stopShimmer() {
        if (shimmerContainer != null) {
            shimmerContainer.stopShimmerAnimation();
        }
    }

    /**
     * Reads the module name from the first formation player's team and splits it by a
     * resource-defined separator into defender, midfielder and forward counts. Only counts below
     * the layout's maximum hide rows. For parts 3, 5 and 2, defender rows 4 and 5 and forward row
     * 3 are hidden, and every midfield row stays visible. A null or empty module leaves the counts
     * unchanged, and a part that is not an integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void applyModuleLayout() {
        String module = formationPlayers.get(0).getTeam().getModule().getName();

        if (module != null && module.length() >= 1) {
            String[] fields = module.split(getActivity().getResources().getString(R.string.formation_split_by_string));

            if (fields.length >= 2) {
                defenderCount = Integer.valueOf(fields[0]);
                midfielderCount = Integer.valueOf(fields[1]);
                forwardCount = Integer.valueOf(fields[2]);

                // The layout holds five defender slots, hide the unused ones
                switch (defenderCount) {
                    case 3:
                        hideRow(R.id.rlDifesa4);
                        hideRow(R.id.rlDifesa5);
                        break;
                    case 4:
                        hideRow(R.id.rlDifesa5);
                        break;
                }

                // The layout holds five midfielder slots, hide the unused ones
                switch (midfielderCount) {
                    case 3:
                        hideRow(R.id.rlCentro4);
                        hideRow(R.id.rlCentro5);
                        break;
                    case 4:
                        hideRow(R.id.rlCentro5);
                        break;
                }

                // The layout holds three forward slots, hide the unused ones
                switch (forwardCount) {
                    case 1:
                        hideRow(R.id.rlAttacco2);
                        hideRow(R.id.rlAttacco3);
                        break;
                    case 2:
                        hideRow(R.id.rlAttacco3);
                        break;
                }
            }
        }
    }

    /**
     * Draws each Holder with a positive player id into the next free slot for its role, setting
     * the slot icon from the player's team id and the text to the last name. The counters are per
     * role and stop at the module's counts. With four defenders, a fifth Holder defender is not
     * drawn, stays out of fieldPlayers and later shows in the other-players list. The goalkeeper
     * has one fixed slot with no counter.
     */
    private void fillFieldSlots() {
        int midfielderCounter = 0;
        int defenderCounter = 0;
        int forwardCounter = 0;

        // Save all resource identifiers in a local array, one for field slot icon and one for text
        int[] forwards = {R.id.imgAttacco1, R.id.imgAttacco2, R.id.imgAttacco3};
        int[] midfielders = {R.id.imgCentro1, R.id.imgCentro2, R.id.imgCentro3, R.id.imgCentro4, R.id.imgCentro5};
        int[] defenders = {R.id.imgDifesa1, R.id.imgDifesa2, R.id.imgDifesa3, R.id.imgDifesa4, R.id.imgDifesa5};
        int[] forwardNames = {R.id.txtAttacco1, R.id.txtAttacco2, R.id.txtAttacco3};
        int[] midfielderNames = {R.id.txtCentro1, R.id.txtCentro2, R.id.txtCentro3, R.id.txtCentro4, R.id.txtCentro5};
        int[] defenderNames = {R.id.txtDifesa1, R.id.txtDifesa2, R.id.txtDifesa3, R.id.txtDifesa4, R.id.txtDifesa5};
        // Indexed directly by the team id, so an id outside 0 to 20 throws
        // ArrayIndexOutOfBoundsException.
        int[] teamLogos = {R.drawable.mg0, R.drawable.mg1, R.drawable.mg2, R.drawable.mg3, R.drawable.mg4, R.drawable.mg5, R.drawable.mg6, R.drawable.mg7, R.drawable.mg8, R.drawable.mg9, R.drawable.mg10, R.drawable.mg11, R.drawable.mg12, R.drawable.mg13, R.drawable.mg14, R.drawable.mg15, R.drawable.mg16, R.drawable.mg17, R.drawable.mg18, R.drawable.mg19, R.drawable.mg20};
        ImageView imageView;
        AutofitTextView textView;

        fieldPlayers = new ArrayList<>();

        for (Player player: formationPlayers) {
            if (player != null && player.getPlayerId() >= 1 && player.getState() == PlayerStatus.Holder) {
                // Add player to the corresponding slot by role, if the module has a free slot for it
                switch(player.getPlayerWS().getRole()) {
                    case Portiere:
                        imageView = (ImageView) rootView.findViewById(R.id.imgPortiere);
                        textView = (AutofitTextView) rootView.findViewById(R.id.txtPortiere);

                        imageView.setImageResource(teamLogos[player.getPlayerWS().getTeamWS().getTeamId()]);
                        textView.setText(player.getPlayerWS().getLastName());

                        // Keep track of all players that are placed on the field
                        if (!fieldPlayers.contains(player)) {
                            fieldPlayers.add(player);
                        }

                        break;
                    case Difensore:
                        if (defenderCounter < defenderCount) {
                            imageView = (ImageView) rootView.findViewById(defenders[defenderCounter]);
                            // The post-increment comes after the icon lookup on the line above has
                            // used the same index, so the icon and the name land in the same slot.
                            textView = (AutofitTextView) rootView.findViewById(defenderNames[defenderCounter++]);

                            imageView.setImageResource(teamLogos[player.getPlayerWS().getTeamWS().getTeamId()]);
                            textView.setText(player.getPlayerWS().getLastName());

                            if (!fieldPlayers.contains(player)) {
                                fieldPlayers.add(player);
                            }
                        }
                        break;
                    case Centrocampista:
                        if (midfielderCounter < midfielderCount) {
                            imageView = (ImageView) rootView.findViewById(midfielders[midfielderCounter]);
                            textView = (AutofitTextView) rootView.findViewById(midfielderNames[midfielderCounter++]);

                            imageView.setImageResource(teamLogos[player.getPlayerWS().getTeamWS().getTeamId()]);
                            textView.setText(player.getPlayerWS().getLastName());

                            if (!fieldPlayers.contains(player)) {
                                fieldPlayers.add(player);
                            }
                        }
                        break;
                    case Attaccante:
                        if (forwardCounter < forwardCount) {
                            imageView = (ImageView) rootView.findViewById(forwards[forwardCounter]);
                            textView = (AutofitTextView) rootView.findViewById(forwardNames[forwardCounter++]);

                            imageView.setImageResource(teamLogos[player.getPlayerWS().getTeamWS().getTeamId()]);
                            textView.setText(player.getPlayerWS().getLastName());

                            if (!fieldPlayers.contains(player)) {
                                fieldPlayers.add(player);
                            }
                        }
                        break;
                }
            }
        }
    }

    private void disableShareButton() {
        shareButton.setEnabled(false);
    }

    private void enableShareButton() {
        shareButton.setEnabled(true);
    }

    /**
     * Players and team are held only in fields through the setters; the arguments bundle stays
     * empty, so neither is part of the fragment's saved arguments.
     */
    public static FormationFragment newInstance(List<Player> baseListItems, Team team) {
        FormationFragment fragment = new FormationFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        fragment.setPlayers(baseListItems);
        fragment.setTeam(team);

        return fragment;
    }

    /**
     * Cancels the load task if it is still running, then tells the activity the formation was
     * cancelled. That notice is sent even when the task had already finished, and it relies on
     * operatingListener, which is null after onDetach.
     */
    private void cancelLoading() {
        if (loadTask != null) {
            if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                loadTask.cancel(true);
            }

            cancelFormation();
        }
    }

    /**
     * Returns the empty string unless the team has a non-empty name. Otherwise it joins two
     * localized labels, the team name and the matchday, giving a subject such as "<label> Team -
     * <label> 5".
     */
    final String getShareSubject() {
        String result = "";

        if (team != null && team.getName() != null && team.getName().length() >= 1) {
            result = getActivity().getResources().getString(R.string.formation_share_by_email_subject_formation) + " " + team.getName() + " - " + getActivity().getResources().getString(R.string.formation_share_by_email_subject_formation_day) + " " + matchday;
        }

        return result;
    }

    /**
     * Builds an HTML body only when at least one starting player exists; otherwise it returns "".
     * The sections are, in order: starters, a bench section that merges unmatched holders and
     * bench players, unavailable players, the module name, and a credit and download footer. Each
     * player line is the first character of the role's string form in brackets followed by the
     * display name, e.g. "[D] Name<br>".
     */
    final String buildShareBody() {
        StringBuilder body = new StringBuilder();
        String result = "";

        if (startingPlayers != null && startingPlayers.size() >= 1) {
            List<Player> ofBench = new ArrayList<>();

            body.append("<html><head></head><body>");
            body.append(getShareSubject()).append("<br><br>");

            // Starting players come first
            if (startingPlayers != null && startingPlayers.size() > 0) {
                body.append("<b>").append(PlayerStatus.Holder.toString().toUpperCase(Locale.ENGLISH)).append("</b><br>");
                // Sorts the field list in place, so startingPlayers keeps role order after
                // sharing.
                Collections.sort(startingPlayers, PlayerRole.ascendingByRole);

                for (Player player: startingPlayers) {
                    if (player != null && player.getPlayerWS() != null) {
                        body.append("[").append(player.getPlayerWS().getRole().toString().charAt(0)).append("] ").append(player.getPlayerWS().getDisplayName()).append("<br>");
                    }
                }

                body.append("<br>");
                // Consolidate all players that will not be placed on the field but are part of the formation
                if (unmatchedHolders != null && unmatchedHolders.size() > 0) {
                    for (Player player : unmatchedHolders) {
                        if(player != null && player.getPlayerWS() != null && !ofBench.contains(player)) {
                            ofBench.add(player);
                        }
                    }
                }
                if (benchPlayers != null && benchPlayers.size() > 0) {
                    for (Player player : benchPlayers) {
                        if(player != null && player.getPlayerWS() != null && !ofBench.contains(player)) {
                            ofBench.add(player);
                        }
                    }
                }

                // After finished consolidating other players, write to body list
                if (ofBench.size() > 0) {
                    body.append("<b>").append(PlayerStatus.Bench.toString().toUpperCase(Locale.ENGLISH)).append("</b><br>");
                    // The bench section is a local merge, so sorting it leaves unmatchedHolders
                    // and benchPlayers in their original order.
                    Collections.sort(ofBench, PlayerRole.ascendingByRole);

                    for (Player player: ofBench) {
                        if(player != null && player.getPlayerWS() != null) {
                            body.append("[").append(player.getPlayerWS().getRole().toString().charAt(0)).append("] ").append(player.getPlayerWS().getDisplayName()).append("<br>");
                        }
                    }

                    body.append("<br>");
                }

                // Add unavailable players
                if (unavailablePlayers != null && unavailablePlayers.size() > 0) {
                    body.append("<b>").append(PlayerStatus.Unavailable.toString().toUpperCase(Locale.ENGLISH)).append("</b><br>");
                    // Also sorts in place, so unavailablePlayers stays in role order afterwards.
                    Collections.sort(unavailablePlayers, PlayerRole.ascendingByRole);

                    for (Player player: unavailablePlayers) {
                        if (player != null && player.getPlayerWS() != null) {
                            body.append("[").append(player.getPlayerWS().getRole().toString().charAt(0)).append("] ").append(player.getPlayerWS().getDisplayName()).append("<br>");
                        }
                    }

                    body.append("<br>");
                }

                // Append the module of the team
                if (formationPlayers != null && formationPlayers.get(0) != null && formationPlayers.get(0).getTeam() != null && formationPlayers.get(0).getTeam().getModule() != null) {
                    body.append("<b>").append(getActivity().getResources().getString(R.string.add_team_module).toUpperCase(Locale.ENGLISH)).append("</b><br>");
                    body.append(formationPlayers.get(0).getTeam().getModule().getName()).append("<br>");
                    body.append("<br>");
                }

                body.append(getActivity().getResources().getString(R.string.formation_share_by_email_formation_created_by)).append(" ").append("<b>").append(getActivity().getResources().getString(R.string.formation_share_by_email_app_name)).append("</b><br>");
                body.append(getActivity().getResources().getString(R.string.formation_share_by_email_google_play_download_link)).append(getActivity().getResources().getString(R.string.formation_share_by_email_download_from_google_play)).append("</a>");
                body.append("</body></html>");
                result = body.toString();
            }
        }

        return result;
    }

    /**
     * Reports CANCEL with this fragment's team to the hosting activity.
     */
    private void cancelFormation() {
        operatingListener.onTeamSelected(ActionType.CANCEL, team);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
     */
    private void hideRow(int rowId) {
        rootView.findViewById(rowId).setVisibility(View.GONE);
    }

    @Override
    public void onCancelRequested() {
        cancelLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts the load on the shared thread-pool executor, so it can run alongside other
        // AsyncTasks. Sharing stays disabled until onResult sees players. rootView is stored at
        // the end; the result callbacks that use it are delivered on the main thread after this
        // method returns.
        View viewToReturn = inflater.inflate(R.layout.fragment_formation, container, false);

        app = (MyFantacalcioApplication) getActivity().getApplication();
        shimmerContainer = (ShimmerFrameLayout) viewToReturn.findViewById(R.id.shimmer_view_container);
        shareButton = (FloatingActionButton) viewToReturn.findViewById(R.id.fabFormationShare);
        shareButton.setOnClickListener(new FormationShareClickListener(this));
        disableShareButton();
        loadTask = new FormationLoadTask(getActivity(), app, players, this);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        chevronImage = (ImageView) viewToReturn.findViewById(R.id.ivChevronPanelDirections);
        showChevronUp();

        LinearLayout dragView;
        SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) viewToReturn.findViewById(R.id.sliding_layout);
        SlidingUpPanelLayout.PanelSlideListener slidingListener = new FormationPanelListener(this);

        dragView = (LinearLayout) viewToReturn.findViewById(R.id.llFormationSlidingDrag);
        slidingLayout.setDragView(dragView);
        // The panel starts hidden, so the other-players list is not shown until the panel is
        // revealed.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingLayout.setPanelSlideListener(slidingListener);

        playersList = (RecyclerView) viewToReturn.findViewById(R.id.rvFormationPlayers);
        playersList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

        LinearLayoutManager layoutManager;

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        playersList.setLayoutManager(layoutManager);
        playersList.setHasFixedSize(true);

        // Italian locale, day/month/year with 24-hour time, used to format the last sync date.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY);
        lastUpdateText = (TextView) viewToReturn.findViewById(R.id.tvFormationLastUpdate);

        if (app != null && lastUpdateText != null) {
            lastUpdateText.setTypeface(app.getBoldTypeface());
        }

        rootView = viewToReturn;

        return viewToReturn;
    }

    @Override
    public void onFinished() {
        // Clears the update text and disables sharing, the same as onFailed does.
        lastUpdateText.setText("");
        disableShareButton();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host activity must implement TeamSelectListener; any other activity gets a
            // ClassCastException with a message that names it.
            operatingListener = (TeamSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFormationFragmentOperating");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResult(android.support.v4.util.Pair result) {
        if (result != null && result.first != null && result.second != null) {
            formationPlayers = (List<Player>) result.first;
            matchday = (Integer) result.second;

            if (formationPlayers.size() > 0) {
                applyModuleLayout();
                fillFieldSlots();
                populatePlayersList();

                // A null last sync date shows the unavailable text even when players did load.
                if (app.getLastSyncDate() == null) {
                    lastUpdateText.setText(getActivity().getResources().getString(R.string.formation_last_update) + getActivity().getResources().getString(R.string.formation_last_update_unavailable));
                } else {
                    lastUpdateText.setText(getActivity().getResources().getString(R.string.formation_last_update) + dateFormat.format(app.getLastSyncDate()));
                }

                enableShareButton();
            } else {
                lastUpdateText.setText(getActivity().getResources().getString(R.string.formation_last_update) + getActivity().getResources().getString(R.string.formation_last_update_unavailable));
                disableShareButton();
            }
        } else {
            lastUpdateText.setText(getActivity().getResources().getString(R.string.formation_last_update) + getActivity().getResources().getString(R.string.formation_last_update_unavailable));
            disableShareButton();
        }
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public void onFailed(String reason, Exception ex) {
        lastUpdateText.setText("");
        disableShareButton();
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    @Override
    public boolean onItemLongClick(int index) {
        // Long clicks are not consumed.
        return false;
    }

    @Override
    public void onItemClick(int index) {
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the activity listener, so cancelFormation needs a fresh attach after this. A load
        // still running is cancelled, so its result never reaches the detached fragment.
        operatingListener = null;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        // The shimmer runs only while resumed; onPause stops it before calling the superclass.
        super.onResume();
        startShimmer();
    }

    @Override
    public void onPause() {
        shimmerContainer.stopShimmerAnimation();
        super.onPause();
    }
}
