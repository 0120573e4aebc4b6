package it.talsarex.myfantacalcio;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.common.PlayerRole;
import it.talsarex.myfantacalcio.common.RoleComparator;
import it.talsarex.myfantacalcio.communication.adapter.PlayerAdapter;
import it.talsarex.myfantacalcio.communication.adapter.PlayerEventListener;
import it.talsarex.myfantacalcio.communication.callback.TeamGroupListener;
import it.talsarex.myfantacalcio.communication.callback.RefreshListener;
import it.talsarex.myfantacalcio.database.callbacks.LoadCallback;
import it.talsarex.myfantacalcio.database.callbacks.ListUpdateCallback;
import it.talsarex.myfantacalcio.database.models.Player;
import it.talsarex.myfantacalcio.database.models.Team;
import it.talsarex.myfantacalcio.database.tasks.GetTeamPlayersTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Mostra la lista dei calciatori
 * di una squadra, filtrabile per ruolo.
 * Permette di aggiungere e cancellare calciatori
 * e di passare alla formazione della squadra.
 */
public class TeamPlayersFragment extends Fragment
        implements PlayerEventListener, RefreshListener,
        ListUpdateCallback, LoadCallback {

    /**
     * L'adapter che tiene
     * la lista dei calciatori visibile
     * nella recycler view.
     */
    private PlayerAdapter adapter = null;

    /**
     * L'area della recycler view.
     */
    private RecyclerView recyclerView = null;

    /**
     * La progress bar del Fragment,
     * che e' animazione di attesa.
     */
    CircularProgressView progressView;

    /**
     * Lo stato della progress bar.
     */
    boolean progressBusy = false;

     /**
      * L'insieme dei calciatori della squadra
      * mostrata in questo Fragment.
      */
    List players;

    /**
     * La squadra mostrata.
     */
    Team team = null;

    /**
     * Questa lista contiene i giocatori
     * che sono stati selezionati per
     * argomento della prossima operazione
     * di menu.
     */
    List selectedPlayers = null;

    /**
     * Lo Spinner dei ruoli
     * da usare nel filtro.
     */
    private Spinner roleSpinner = null;

    /**
     * Scritta con il numero di calciatori.
     */
    private TextView playerCountText = null;

    /**
     * Numero di calciatori mostrato.
     */
    private int playerCount;

    /**
     * Ruolo selezionato nello Spinner.
     */
    PlayerRole currentRole = PlayerRole.Tutti;

    /**
     * Il bottone FAB che aggiunge calciatori.
     */
    private FloatingActionButton fabAdd = null;

    /**
     * Il bottone FAB che cancella
     * i calciatori selezionati.
     */
    private FloatingActionButton fabDelete = null;

    /**
     * Il bottone FAB che porta
     * alla formazione di questa
     * squadra.
     */
    private FloatingActionButton fabFormation = null;

    /**
     * E' l'attuale task che viene usato per
     * caricare i calciatori.
     */
    private GetTeamPlayersTask loadTask = null;

    /**
     * Riferimento all'Activity, a cui il Fragment
     * manda le azioni dell'utente.
     */
    TeamGroupListener listener;

    public TeamPlayersFragment() {
        // Empty constructor required for fragment subclasses
    }

    /**
     * Crea il Fragment per la squadra data.
     *
     * @return The fragment
     */
    public static TeamPlayersFragment newInstance(Team team) {
        // The team goes into a field, not into the arguments bundle, which stays empty.
        // loadPlayers passes it to the task, and it is null if setTeam was never called.
        TeamPlayersFragment fragment = new TeamPlayersFragment();

        // passed arguments to fragment
        Bundle args = new Bundle();

        fragment.setArguments(args);
        fragment.setTeam(team);

        return fragment;
    }

    /**
     * Unlike TeamFragment, the adapter is built even for an empty or null list. playerCount and
     * its text change only when the list is not null.
     */
    private void setupAdapter() {
        adapter = new PlayerAdapter(this.getActivity(), players, this, false);
        adapter.setFullWidth(true);
        adapter.setHeaderDisplay(18);

        recyclerView.setAdapter(adapter);

        if (players != null) {
            playerCount = players.size();

            // aggiorna la scritta con il numero di calciatori
            playerCountText.setText(String.valueOf(playerCount));
        }
    }

    /**
     * Package-visible so that PlayerDeleteClickListener can turn the buttons off before starting
     * its task.
     */
    final void disableButtons() {
        fabAdd.setEnabled(false);
        fabDelete.setEnabled(false);
        fabFormation.setEnabled(false);
    }

    private void enableButtons() {
        fabAdd.setEnabled(true);
        fabDelete.setEnabled(true);
        fabFormation.setEnabled(true);
    }

    /**
     * Avvisa l'Activity dell'annullamento.
     */
    private void notifyCancel() {
        listener.onTeamGroupChanged(ActionType.CANCEL, null, team);
    }

    private void cancelLoad() {
        // A finished task is not cancelled, but the Activity is still told about the cancel
        // whenever any load has been started. loadTask is never cleared, so later calls repeat the
        // notification.
        if (loadTask != null) {
            if (loadTask.getStatus() != AsyncTask.Status.FINISHED)
                loadTask.cancel(true);

            notifyCancel();
        }
    }

    /**
     * Annulla il caricamento in corso.
     */
    @Override
    public void onCancelRequested() {
        // Cancels the running load; it does not start a new one.
        cancelLoad();
    }

    /**
     * Handler chiamato al termine di un'operazione sui calciatori.
     * Mostra il risultato dell'operazione.
     *
     * @param backreturn Esito dell'operazione e, opzionalmente, tipo di operazione e messaggio
     */
    @Override
    public void onLoaded(Pair backreturn) {

        // The buttons are re-enabled first, so they are usable again even after a null result.
        enableButtons();

        String resultMessage = getActivity().getResources().getString(R.string.operation_failed);

        if (backreturn == null){
            android.widget.Toast.makeText(getActivity(), resultMessage, android.widget.Toast.LENGTH_LONG).show();
            return;
        }

        // Reference comparison: only the Boolean.TRUE instance counts as success. Null or any
        // other value takes the failure branch. When backreturn.second is set, its first is compared
        // with OperationType and its second is read as the message.
        if (backreturn.first == Boolean.TRUE)
        {
            String okMessage = getActivity().getResources().getString(R.string.operation_succeeded);

            // se c'e' un messaggio dell'operazione, si mostra quello
            resultMessage = (backreturn.second != null &&
                    ((Pair)backreturn.second).second != null &&
                    ((String)((Pair)backreturn.second).second).length() > 0 ?
                    (String)((Pair)backreturn.second).second
                    : okMessage);

            android.widget.Toast.makeText(getActivity(), resultMessage, android.widget.Toast.LENGTH_LONG).show();

            // se l'operazione era una cancellazione, toglie i calciatori dalla lista
            if ((backreturn.second != null && ((Pair)backreturn.second).first != null
                    && ((Pair)backreturn.second).first == OperationType.DELETE)) {

                // This must run before selectedPlayers is cleared below, because the same list
                // names the players to drop. The count below is kept at 0 or more: 10 with 3
                // selected gives 7, and 2 with 3 selected gives 0.
                adapter.removePlayers(selectedPlayers);
                // riduce il numero di calciatori
                if (playerCount - selectedPlayers.size() > 0)
                    playerCount -= selectedPlayers.size();
                else
                    playerCount = 0;
                playerCountText.setText(String.valueOf(playerCount));
                // Clearing the list here means the next delete starts with an empty selection.
                selectedPlayers.clear(); //resetta selezione
            }
        }
        else
        {
            // se c'e' un messaggio dell'operazione, si mostra quello
            resultMessage = (backreturn.second != null &&((Pair)backreturn.second).second != null &&
                    ((String)((Pair)backreturn.second).second).length() > 0 ?
                    (String)((Pair)backreturn.second).second : resultMessage);

            android.widget.Toast.makeText(getActivity(), resultMessage, android.widget.Toast.LENGTH_LONG).show();

        }

        // rende non piu' visibile la ProgressBar
        if (progressBusy)
            if (progressView.getVisibility() == View.VISIBLE)
            {
                // Runs only when a click listener showed the spinner and set progressBusy.
                // Clearing the flag keeps a later callback from hiding a spinner it did not start.
                progressView.stopAnimation();
                progressView.setVisibility(View.INVISIBLE);
                progressBusy = false;
            }
    }

    @Override
    public void onFailed(String errorMessage, Exception error) {
        //ha terminato non con successo
        String outMessage =  getActivity().getResources().getString(R.string.operation_failed_due_to_error);
        // errorMessage is appended with no separator. A null message shows up as the text "null".
        String em = outMessage + errorMessage;
        android.widget.Toast.makeText(getActivity(), em, android.widget.Toast.LENGTH_LONG).show();

        // rende non piu' visibile la ProgressBar
        if (progressBusy)
            if (progressView.getVisibility() == View.VISIBLE)
            {
                progressView.stopAnimation();
                progressView.setVisibility(View.INVISIBLE);
                progressBusy = false;
            }

        enableButtons();
    }

    @Override
    public void onTeamPlayersLoadFailed(String errorMessage, Exception error) {
        // Load failure: shown as onFailed shows it. The spinner is hidden without checking
        // progressBusy. The role spinner is re-enabled so another role can be picked.
        String outMessage =  getActivity().getResources().getString(R.string.operation_failed_due_to_error);
        android.widget.Toast.makeText(getActivity(), outMessage + errorMessage, android.widget.Toast.LENGTH_LONG).show();
        progressView.stopAnimation();
        progressView.setVisibility(View.INVISIBLE);
        roleSpinner.setEnabled(true);
        enableButtons();
    }

    /**
     * A short click on a player does nothing.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public boolean onItemLongClick(int position) {
        toggleSelection(position);
        return true;
    }

    @Override
    public void onCancelled() {
        // Task cancelled: shows a toast, then hides the spinner only if progressBusy is set.
        String outMessage = getActivity().getResources().getString(R.string.operation_canceled);
        android.widget.Toast.makeText(getActivity(), outMessage, android.widget.Toast.LENGTH_LONG).show();

        // rende non piu' visibile la ProgressBar
        if (progressBusy)
            if (progressView.getVisibility() == View.VISIBLE)
            {
                progressView.stopAnimation();
                progressView.setVisibility(View.INVISIBLE);
                progressBusy = false;
            }

        enableButtons();
    }

    /**
     * Handler chiamato una volta caricati
     * i calciatori della squadra dal DB locale del dispositivo.
     *
     * @param result Lista dei calciatori
     */
    @Override
    public void onTeamPlayersLoaded(List result) {
        // A null result still reaches setupAdapter, and the count text then keeps its previous
        // value. The new adapter shows no selection, so the selection is cleared with it.
        players = result;
        setupAdapter();
        selectedPlayers.clear();

        // nasconde al progressView
        progressView.stopAnimation();
        progressView.setVisibility(View.INVISIBLE);
        roleSpinner.setEnabled(true);

        enableButtons();
    }

    /**
     * Handler chiamato al termine del caricamento, senza risultati.
     */
    @Override
    public void onFinished() {
        // No results: the adapter is left as it was, and the controls are re-enabled.
        progressView.stopAnimation();
        progressView.setVisibility(View.INVISIBLE);
        roleSpinner.setEnabled(true);
        enableButtons();
    }

    /**
     * Selezione di un calciatore dalla lista.
     *
     * @param position Posizione dell'elemento selezionato
     */
    private void toggleSelection(int position) {
        // Nothing has loaded yet: the placeholder is empty, or a load returned null.
        if (players == null || players.size()<1)
            return;

        // Only items in section 0 can be selected. Unlike TeamFragment, several players can be
        // selected at once.
        if (adapter.getItemSection(position) == 0) {
            Player c = adapter.togglePlayerAt(position);
            // se c==null non c'e' nessun elemento selezionato,
            // altrimenti c e' il calciatore selezionato o deselezionato
            if ( c==null || c.getPlayerId() <= 0)
                return;
            // Relies on Player equality to find the player to deselect. Players with no saved id
            // are never added.
            if (selectedPlayers.contains(c))
                selectedPlayers.remove(c);
            else
                selectedPlayers.add(c);
        }
    }

    /**
     * Crea la view del Fragment.
     *
     * La view mostra il drop-down box in alto per il ruolo dei calciatori.
     *
     * @param inflater Inflater del layout
     * @param container The parent view
     * @param savedInstanceState Stato salvato dell'istanza
     * @return La view del nuovo Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_team_players, container, false);

        playerCountText = (TextView)rootView.findViewById(R.id.tvAllMyTeamPlayersCount);

        recyclerView = (RecyclerView)rootView.findViewById(R.id.rvTeamPlayer);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager llm = new LinearLayoutManager(this.getActivity());
        recyclerView.setLayoutManager(llm);

        recyclerView.setHasFixedSize(true);

        progressView = (CircularProgressView) rootView.findViewById(R.id.cpViewTeamPlayer);
        // The spinner starts visible. progressBusy stays false, so only the load callbacks hide
        // it.
        progressView.setVisibility(View.VISIBLE);
        progressView.setIndeterminate(true);
        progressView.startAnimation();

        // Immutable empty placeholder. FormationClickListener refuses to continue while the list
        // is empty.
        players = Collections.emptyList();
        selectedPlayers = new ArrayList<>();

        // i ruoli dello Spinner, ordinati con il RoleComparator
        List values = Arrays.asList(PlayerRole.values());
        List sortedValues = new ArrayList();
        // The TreeSet drops any role that RoleComparator ranks equal to another, so the spinner
        // may list fewer roles than PlayerRole has.
        TreeSet<PlayerRole> sortedSet = new TreeSet(new RoleComparator());
        sortedSet.addAll(values);
        for( PlayerRole st : sortedSet )
        {sortedValues.add(st);}


        roleSpinner = (Spinner) rootView.findViewById(R.id.sp_MyTeamPlayersPlayerRoles);
        ArrayAdapter<PlayerRole> roleAdapter = new ArrayAdapter<PlayerRole>(this.getActivity(),
                android.R.layout.simple_spinner_dropdown_item, sortedValues);
        // The items are PlayerRole values shown through toString(). loadPlayers and
        // RoleSelectedListener turn that text back with valueOf, which throws
        // IllegalArgumentException unless toString returns the constant's name.
        roleSpinner.setAdapter(roleAdapter);
        // No load is started in this method. Loads run from RoleSelectedListener each time a role
        // is selected.
        roleSpinner.setOnItemSelectedListener(new RoleSelectedListener(this));
        // The spinner stays off until a load callback re-enables it.
        roleSpinner.setEnabled(false);

        // Buttons
        fabAdd = (FloatingActionButton) rootView.findViewById(R.id.fabTeamPlayerAdd);
        fabAdd.setOnClickListener(new PlayerAddClickListener(this));

        fabDelete = (FloatingActionButton) rootView.findViewById(R.id.fabTeamPlayerDelete);
        fabDelete.setOnClickListener(new PlayerDeleteClickListener(this));

        fabFormation = (FloatingActionButton) rootView.findViewById(R.id.fabTeamPlayerFormation);
        fabFormation.setOnClickListener(new FormationClickListener(this));

        return rootView;
    }

    /**
     * Verifica che l'Activity implementi TeamGroupListener.
     *
     * @param activity Activity al momento operativa.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host Activity must implement TeamGroupListener. Otherwise attach fails with a
            // ClassCastException whose message includes the Activity's string.
            listener = (TeamGroupListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnTeamPlayersFragmentOperating");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Elimina il riferimento all'Activity.
     */
    @Override
    public void onDetach() {
        // listener stays null until the next onAttach.
        super.onDetach();
        if (listener != null)
            listener = null;
    }

    /**
     * E' la squadra di cui vedere i calciatori.
     */
    public void setTeam(Team team) {
        this.team = team;
    }

    /**
     * Carica la lista dei calciatori dal DB locale del dispositivo.
     *
     * Ricerca sul ruolo scelto nel drop down menu.
     */
    public void loadPlayers() {

        // The spinner is shown only if it is not already visible. progressBusy is not set, so the
        // load callbacks hide it.
        if (progressView.getVisibility() != View.VISIBLE)
        {
            progressView.setVisibility(View.VISIBLE);
            progressView.setIndeterminate(true);
            progressView.startAnimation();
        }

        // The buttons stay off until onTeamPlayersLoaded, onFinished or onTeamPlayersLoadFailed.
        disableButtons();

        // The role comes from the spinner's current item, not from currentRole. A previous task is
        // not cancelled; only the latest one is kept for cancelLoad.
        loadTask = new GetTeamPlayersTask(this.getActivity() ,
                this.team, this, OperationType.SEARCH, PlayerRole.valueOf(roleSpinner.getSelectedItem().toString()));
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
