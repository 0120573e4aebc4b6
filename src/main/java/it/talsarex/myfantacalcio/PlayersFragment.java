/*
 * Lists players returned by a PlayersLoadTask search and lets the user long-press rows to build a
 * selection, which PlayersSyncClickListener saves to the team through an UpdateTeamPlayersTask.
 * Searches start from the role spinner, the search field, the search icon and the refresh gesture,
 * all through searchPlayers. A search result arrives in onPlayersFound, onSearchFailed or
 * onFinished, which re-enable the controls. The save result arrives in onLoaded(Pair), onCancelled
 * or onFailed. The host must implement TeamRemoveListener, which receives onTeamRemoved(CANCEL,
 * team) after a non-null save result or a cancel request.
 */
package it.talsarex.myfantacalcio;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.rengwuxian.materialedittext.MaterialEditText;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.common.MyFantacalcioApplication;
import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.common.PlayerRole;
import it.talsarex.myfantacalcio.common.RoleComparator;
import it.talsarex.myfantacalcio.communication.adapter.PlayerClickListener;
import it.talsarex.myfantacalcio.communication.adapter.PlayerListAdapter;
import it.talsarex.myfantacalcio.communication.callback.RefreshListener;
import it.talsarex.myfantacalcio.communication.callback.TeamRemoveListener;
import it.talsarex.myfantacalcio.database.callbacks.ListSaveCallback;
import it.talsarex.myfantacalcio.database.callbacks.LoadCallback;
import it.talsarex.myfantacalcio.database.models.Player;
import it.talsarex.myfantacalcio.database.models.PlayerWS;
import it.talsarex.myfantacalcio.database.models.Team;
import it.talsarex.myfantacalcio.database.tasks.PlayersLoadTask;
import it.talsarex.myfantacalcio.database.tasks.UpdateTeamPlayersTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class PlayersFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, android.widget.AdapterView.OnItemClickListener, View.OnClickListener,
        TextView.OnEditorActionListener,
        PlayerClickListener,
        RefreshListener,
        ListSaveCallback,
        LoadCallback{
    /**
     * Package-private, like team, selectedPlayers, searchField, syncTask and selectedRole, so the
     * listener classes in this package can use it.
     */
    CircularProgressView progressView;
    private List<PlayerWS> players;
    /**
     * Distinct ids of the team's players, built by setPlayerIds and handed to each new adapter.
     */
    private List<Integer> playerIds;
    private RecyclerView recyclerView;
    private PlayerListAdapter adapter = null;
    Team team = null;
    /**
     * Players toggled by long press. The list is created empty in onCreateView and read by
     * PlayersSyncClickListener.
     */
    List<PlayerWS> selectedPlayers = null;
    private TeamRemoveListener callback;
    /**
     * Set true by PlayersSyncClickListener when it shows the spinner. The save handlers hide the
     * spinner only while this is true, then reset it.
     */
    boolean progressShown = false;
    MaterialEditText searchField = null;
    private SwipeRefreshLayout swipeContainer = null;
    private Spinner roleSpinner = null;
    private ImageView searchIcon = null;
    private FloatingActionButton selectButton = null;
    private PlayersLoadTask searchTask = null;
    UpdateTeamPlayersTask syncTask = null;
    private TextView playersCountText = null;
    private MyFantacalcioApplication application;
    /**
     * Updated by PlayersRoleSelectedListener. searchPlayers reads the role from the spinner itself
     * instead.
     */
    PlayerRole selectedRole = PlayerRole.Tutti;


    /**
     * Reports CANCEL with the current team to the host, and works only while the fragment is
     * attached.
     */
    private void notifyCancel(){
        callback.onTeamRemoved(ActionType.CANCEL, team);
    }

    /**
     * Runs for every search result. The count text shows the size of the new list and is left
     * unchanged when the list is null.
     */
    private void setupAdapter(){
        adapter = new PlayerListAdapter(getActivity(), players, playerIds, this);
        adapter.setFullWidth(true);
        adapter.setHeaderDisplay(18);
        recyclerView.setAdapter(adapter);
        if(players != null) playersCountText.setText((String.valueOf(players.size())));

    }

    /**
     * Uses one color for all four slots of the indicator. The gesture stays off until a search or
     * save handler enables it.
     */
    private void setupRefresh(){
        swipeContainer.setColorSchemeResources(R.color.cpv_blue, R.color.cpv_blue,
                R.color.cpv_blue, R.color.cpv_blue);
        disableRefresh();
    }

    private void enableRefresh(){
        swipeContainer.setEnabled(true);
    }

    final void disableRefresh(){
        swipeContainer.setEnabled(false);
    }

    final void disableSelectButton(){
        selectButton.setEnabled(false);
    }

    private void enableSelectButton(){
        selectButton.setEnabled(true);
    }

    @Override
    public void onCancelRequested() {
        cancelTasks();
    }

    /**
     * Cancels only unfinished tasks, with interruption allowed. The host is told CANCEL even when
     * nothing was running.
     */
    private void cancelTasks(){
        if(searchTask !=null && searchTask.getStatus()!= AsyncTask.Status.FINISHED) searchTask.cancel(true);
        if(syncTask !=null && syncTask.getStatus()!= AsyncTask.Status.FINISHED) syncTask.cancel(true);
        notifyCancel();
    }

    /**
     * The arguments bundle stays empty, and the team and the id list live only in fields.
     */
    public static PlayersFragment newInstance(Team team, List<Player> playerList){
        PlayersFragment fragment = new PlayersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setTeam(team);
        fragment.setPlayerIds(playerList);
        return fragment;
    }

    /**
     * Setup RecyclerView and attach event listener
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_player, container, false);
        playersCountText = (TextView) view.findViewById(R.id.tvAllPlayersCount);
        application = (MyFantacalcioApplication) getActivity().getApplication();
        // Starts a new, empty selection each time the view is created.
        selectedPlayers = new ArrayList<PlayerWS>();
        recyclerView =(RecyclerView) view.findViewById(R.id.rvPlayer);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager llm= new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        progressView =(CircularProgressView) view.findViewById(R.id.cpViewPlayer);
        progressView.setVisibility(View.VISIBLE);
        progressView.setIndeterminate(true);
        progressView.startAnimation();
        // Keeps players non-null before the first result arrives.
        players = Collections.emptyList();
        searchField = (MaterialEditText)view.findViewById(R.id.metSearch);
        searchField.setOnEditorActionListener(new PlayersSearchEditorListener(this));
        // The search field, role spinner and search icon stay disabled until a search handler
        // enables them.
        searchField.setEnabled(false);
        roleSpinner = (Spinner)view.findViewById(R.id.sp_MyPlayersPlayerRoles);
        List<PlayerRole> playerRoles = Arrays.asList(PlayerRole.values());
        List<PlayerRole> roles = new ArrayList<PlayerRole>();
        // Orders the roles with RoleComparator. The set also drops any role the comparator reports
        // as equal to one already added.
        TreeSet<PlayerRole> sortedRoles = new TreeSet<PlayerRole>(new RoleComparator());
        sortedRoles.addAll(playerRoles);
        for(PlayerRole role: sortedRoles){
            roles.add(role);
        }
        // Each role is shown through its toString, which is the same text searchPlayers passes to
        // PlayerRole.valueOf.
        roleSpinner.setAdapter(new ArrayAdapter<PlayerRole>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, roles));
        roleSpinner.setOnItemSelectedListener(new PlayersRoleSelectedListener(this));
        roleSpinner.setEnabled(false);
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        setupRefresh();
        swipeContainer.setOnRefreshListener(this);
        selectButton =(FloatingActionButton) view.findViewById(R.id.fabPlayerSelect);
        selectButton.setOnClickListener(new PlayersSyncClickListener(this));
        searchIcon = (ImageView)view.findViewById(R.id.ivSearch);
        searchIcon.setOnClickListener(this);
        searchIcon.setEnabled(false);
        return view;
    }

    @Override
    public void onRefresh() {
        // Runs a silent search, since the swipe gesture shows its own indicator. It passes a null
        // filter with the spinner's role, then clears the text and moves focus to the list.
        searchPlayers(null, true);
        searchField.setText("");
        recyclerView.requestFocus();
    }

    /**
     * Called when this fragment gets attached to its host.
     * @param activity host activity, which must implement the fragment's callback
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time with a ClassCastException naming the activity if the activity
            // does not implement TeamRemoveListener.
            callback = (TeamRemoveListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnPlayersFragmentOperating");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles a save result shaped as (Boolean, Pair). A non-empty String in the inner pair's
     * second slot replaces the default success or failure text. A null result only shows
     * operation_failed. Any other result hides the save spinner if progressShown is set and
     * reports CANCEL to the host. Only the select button is re-enabled here, not refresh.
     */
    @Override
    public void onLoaded(Pair result) {
        enableSelectButton();
        String operationSucceeded;
        String operationFailed = getActivity().getResources().getString(R.string.operation_failed);
        if(result==null){
            Toast.makeText(getActivity(), operationFailed, Toast.LENGTH_LONG).show();
        }else{
            if(result.first== Boolean.TRUE){
                operationSucceeded=getActivity().getResources().getString(R.string.operation_succeeded);
                if(result.second!=null && ((Pair) result.second).second!=null
                        && ((String) ((Pair) result.second).second).length()>0){
                    operationSucceeded = (String) ((Pair) result.second).second;
                }
                Toast.makeText(getActivity(), operationSucceeded, Toast.LENGTH_LONG).show();
            }else {
                if(result.second!=null && ((Pair) result.second).second!=null
                        && ((String) ((Pair) result.second).second).length()>0){
                    operationFailed = (String) ((Pair) result.second).second;
                }
                Toast.makeText(getActivity(), operationFailed, Toast.LENGTH_LONG).show();
            }
            //Hide progress bar
            if(progressShown== true && progressView.getVisibility() ==View.VISIBLE){
                progressView.stopAnimation();
                progressView.setVisibility(View.INVISIBLE);
                progressShown= false;
            }
            notifyCancel();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onClick(View v) {
        // Handles only the search icon, which searches with the field's current text and shows the
        // spinner.
        switch(v.getId()){
            case R.id.ivSearch:
                searchPlayers(searchField.getText().toString(), false);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void onItemClick(int position) {

    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public void onCancelled() {
        // On a cancelled save, shows the toast, hides a flagged spinner and re-enables refresh and
        // the select button. The host is not told.
        String operationCancelledMsg  =getActivity().getResources().getString(R.string.operation_canceled);
        Toast.makeText(getActivity(), operationCancelledMsg, Toast.LENGTH_LONG).show();
        //Hide progress bar
        if(progressShown== true && progressView.getVisibility() ==View.VISIBLE){
            progressView.stopAnimation();
            progressView.setVisibility(View.INVISIBLE);
            progressShown= false;
        }
        enableRefresh();
        enableSelectButton();
    }

    @Override
    public void onFailed(String executionMessage, Exception exception) {
        // Appends the task's message directly after the operation_failed_due_to_error text.
        String operationFailedInErrorMsg = getActivity().getResources().getString(R.string.operation_failed_due_to_error)+executionMessage;
        Toast.makeText(getActivity(), operationFailedInErrorMsg, Toast.LENGTH_LONG).show();
        //Hide progress bar
        if(progressShown== true && progressView.getVisibility() ==View.VISIBLE){
            progressView.stopAnimation();
            progressView.setVisibility(View.INVISIBLE);
            progressShown= false;
        }
        enableRefresh();
        enableSelectButton();
    }

    @Override
    public void onSearchFailed(String executionMessage, Exception exception) {
        // Re-enables the same controls as onPlayersFound but keeps the previous list and adapter.
        if(progressView.getVisibility() ==View.VISIBLE){
            progressView.stopAnimation();
            progressView.setVisibility(View.INVISIBLE);
        }
        roleSpinner.setEnabled(true);
        searchField.setEnabled(true);
        searchIcon.setEnabled(true);
        // Ends a swipe refresh, whose indicator would otherwise keep spinning.
        swipeContainer.setRefreshing(false);
        enableRefresh();
        enableSelectButton();
    }

    @Override
    public void onPlayersFound(List data) {
        // Replaces the list with the result, which may be null, and rebuilds the adapter.
        players = data;
        setupAdapter();
        if(progressView.getVisibility() ==View.VISIBLE){
            progressView.stopAnimation();
            progressView.setVisibility(View.INVISIBLE);
        }
        roleSpinner.setEnabled(true);
        searchField.setEnabled(true);
        searchIcon.setEnabled(true);
        swipeContainer.setRefreshing(false);
        enableRefresh();
        enableSelectButton();
    }

    @Override
    public void onFinished() {
        // Gives the same cleanup as onSearchFailed without touching the list.
        if(progressView.getVisibility() ==View.VISIBLE){
            progressView.stopAnimation();
            progressView.setVisibility(View.INVISIBLE);
        }
        roleSpinner.setEnabled(true);
        searchField.setEnabled(true);
        searchIcon.setEnabled(true);
        swipeContainer.setRefreshing(false);
        enableRefresh();
        enableSelectButton();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning true consumes the long press.
        togglePlayerSelection(position);
        return true;
    }

    void searchPlayers(String filter, boolean silent){
        // Silent mode skips the spinner, which the refresh gesture uses because it has its own
        // indicator.
        if(!silent){
            progressView.setVisibility(View.VISIBLE);
            progressView.setIndeterminate(true);
            progressView.startAnimation();
        }
        // The select button stays disabled until a search handler re-enables it.
        disableSelectButton();
        // Reads the role from the spinner's current item through PlayerRole.valueOf, which throws
        // IllegalArgumentException if the text is not a constant name.
        searchTask = new PlayersLoadTask(getActivity(), application,
                this, OperationType.SEARCH,filter,
                PlayerRole.valueOf(roleSpinner.getSelectedItem().toString()));
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setPlayerIds(List<Player> players) {
        // Collects distinct PlayerWS ids in input order, skipping null players and players with no
        // PlayerWS. Ids 5, 5, 9 give [5, 9]. Null or empty input gives an empty list, never null.
        playerIds = new ArrayList<Integer>();
        if(players != null && players.size()>0) {
            for(Player player: players){
                if(player!=null && player.getPlayerWS()!=null
                        && !playerIds.contains(player.getPlayerWS().getPlayerId())){
                    playerIds.add(player.getPlayerWS().getPlayerId());
                }
            }
        }
    }

    private void togglePlayerSelection(int position){
        if(players != null && players.size()>=1) {
            // Toggles only rows of view type 0. togglePlayerAt returns the row's player, which is
            // added to selectedPlayers if absent and removed if present, with matching done by
            // PlayerWS.equals. A null return or an id of 0 or below leaves the selection
            // unchanged. Long-pressing player 7 twice adds it and then removes it.
            if(adapter.getItemViewType(position)== 0){
                PlayerWS player = adapter.togglePlayerAt(position);
                if(player!=null && player.getPlayerId()>0){
                    if(selectedPlayers.contains(player)){
                        selectedPlayers.remove(player);
                    }else {
                        selectedPlayers.add(player);
                    }
                }
            }
        }
    }


}
