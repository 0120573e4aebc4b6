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

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.communication.adapter.PlayerActionListener;
import it.talsarex.myfantacalcio.communication.adapter.TeamListAdapter;
import it.talsarex.myfantacalcio.communication.callback.TeamCreateListener;
import it.talsarex.myfantacalcio.database.callbacks.ListDeleteCallback;
import it.talsarex.myfantacalcio.database.callbacks.CompletionCallback;
import it.talsarex.myfantacalcio.database.models.Team;
import it.talsarex.myfantacalcio.database.tasks.GetTeamsTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Questo Fragment mostra all'utente la lista di tutte le sue squadre,
 * permette di aggiungerle, modificarle, cancellarle
 * e di passare ai calciatori della squadra scelta.
 *
 * L'Activity che lo ospita deve implementare TeamCreateListener.
 */
public class TeamFragment extends Fragment
        implements PlayerActionListener, ListDeleteCallback, CompletionCallback {

    private TeamListAdapter adapter = null;

    private RecyclerView recyclerView = null;

    CircularProgressView progressView;
    boolean progressBusy = false;

    private List teams;

    FloatingActionButton fabAdd = null;
    private FloatingActionButton fabEdit = null;
    FloatingActionButton fabDelete = null;
    Team selectedTeam = null;
    private List selectedTeams = null;

    public TeamFragment() {
        // Costruttore vuoto
    }

    /**
     * The team goes into a field, not into the arguments bundle, which stays empty. A team given
     * here counts as the selected team for edit and delete until the first long press changes the
     * selection.
     */
    public static TeamFragment newInstance(Team team) {
        TeamFragment fragment = new TeamFragment();

        // passa argomenti al Fragment
        Bundle args = new Bundle();

        fragment.setArguments(args);
        fragment.setTeam(team);

        return fragment;
    }

    /**
     * Called only once a non-empty list has arrived, so adapter stays null while teams is null or
     * empty. Callers check teams before they touch adapter.
     */
    private void setupAdapter() {
        adapter = new TeamListAdapter(getActivity(), teams, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Selezione di una squadra dall'elenco.
     *
     * @param position Posizione dell'elemento selezionato
     */
    private void toggleSelection(int position) {

        // This guard also protects the adapter, which exists only after a non-empty list has
        // loaded.
        if (teams == null || teams.size()<1)
            return;

        Team c = adapter.toggleTeamAt(position);
        // se c==null non c'e' nessun elemento selezionato,
        // altrimenti c e' la squadra selezionata o deselezionata
        selectedTeam = null;
        // selectedTeam is cleared before this check. Deselecting a team, or pressing an item with
        // no saved id, therefore leaves no team selected.
        if ( c==null || c.getTeamId() <= 0)
            return;
        // Relies on Team equality. Selecting a new team drops the previous one, so at most one
        // team is held, and selectedTeam is that team.
        if (selectedTeams.contains(c))
            selectedTeams.remove(c);
        else {
            selectedTeams.clear();
            selectedTeams.add(c);
            selectedTeam = selectedTeams.size() == 1 ? (Team) selectedTeams.get(0) : null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_team, container, false);

        recyclerView = (RecyclerView)rootView.findViewById(R.id.rvTeam);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager llm = new LinearLayoutManager(this.getActivity());
        recyclerView.setLayoutManager(llm);

        recyclerView.setHasFixedSize(true);

        progressView = (CircularProgressView) rootView.findViewById(R.id.cpViewTeam);
        // The spinner starts visible for the initial load. progressBusy stays false, because the
        // load callbacks hide the spinner without checking that flag.
        progressView.setVisibility(View.VISIBLE);
        progressView.setIndeterminate(true);
        progressView.startAnimation();

        // Immutable empty placeholder until the load finishes. The size guards treat it as nothing
        // loaded.
        teams = Collections.emptyList();
        // A fresh list is made on each view creation, so the selection does not survive a
        // recreated view.
        selectedTeams = new ArrayList<>();

        // Bottoni azione di menu

        fabAdd = (FloatingActionButton) rootView.findViewById(R.id.fabTeamAdd);
        fabAdd.setOnClickListener(new TeamAddClickListener(this));

        fabEdit = (FloatingActionButton) rootView.findViewById(R.id.fabTeamEdit);
        fabEdit.setOnClickListener(new TeamEditClickListener(this));

        fabDelete = (FloatingActionButton) rootView.findViewById(R.id.fabTeamDelete);
        fabDelete.setOnClickListener(new TeamDeleteClickListener(this));

        // The buttons stay off until a load callback (onTeamsLoaded, onTeamsLoadCancelled or
        // onTeamsLoadFailed) turns them back on.
        disableButtons();

        //Carica la lista delle squadre dal DB del dispositivo
        GetTeamsTask task = new GetTeamsTask(this.getActivity() ,this);
        // Started only after every view it calls back into has been looked up. It runs on the
        // thread pool, so it does not queue behind other AsyncTasks on the serial default
        // executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return rootView;
    }

    /**
     * Rende attivi i pulsanti di menu.
     */
    private void enableButtons() {
        fabAdd.setEnabled(true);
        fabEdit.setEnabled(true);
        fabDelete.setEnabled(true);
    }

    /**
     * Disattiva i pulsanti di menu.
     */
    private void disableButtons() {
        fabAdd.setEnabled(false);
        fabEdit.setEnabled(false);
        fabDelete.setEnabled(false);
    }

    /**
     * Handler chiamato al termine del caricamento delle squadre.
     *
     * @param result Lista delle squadre caricate
     */
    @Override
    public void onTeamsLoaded(List result) {
        // result may be null or empty. In that case no adapter is set and the list stays blank,
        // but the buttons are still enabled.
        teams = result;
        if (teams != null && teams.size()>0)
            setupAdapter();

        // nasconde al progressView
        progressView.stopAnimation();
        progressView.setVisibility(View.INVISIBLE);
        enableButtons();
    }

    /**
     * Handler chiamato al termine del caricamento, senza risultati.
     */
    @Override
    public void onTeamsLoadCancelled() {
        progressView.stopAnimation();
        progressView.setVisibility(View.INVISIBLE);
        enableButtons();
    }

    /**
     * Handler chiamato al termine di un'operazione sulla squadra.
     * Mostra il risultato dell'operazione.
     *
     * @param backreturn Esito dell'operazione e, opzionalmente, tipo di operazione e messaggio
     */
    @Override
    public void onLoaded(Pair backreturn) {

        // The buttons are re-enabled first, so they are usable again even after a null result.
        enableButtons();

        String resultMessage = getActivity().getResources().getString(R.string.operation_failed);

        // A null result returns before the progress view is handled.
        if (backreturn == null){
            android.widget.Toast.makeText(getActivity(), resultMessage, android.widget.Toast.LENGTH_LONG).show();
            return;
        }

        // Reference comparison: only the Boolean.TRUE instance counts as success. Null or any
        // other value takes the failure branch. When backreturn.second is set, it is cast to Pair: its
        // first is compared with OperationType and its second is read as a String. A non-empty string
        // replaces the default toast text.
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

            // se l'operazione era una cancellazione, toglie la squadra dalla lista
            if ((backreturn.second != null && ((Pair)backreturn.second).first != null
                        && ((Pair)backreturn.second).first == OperationType.DELETE)) {

                    // Removes whichever team is selected at the moment the result arrives, and
                    // leaves nothing selected.
                    adapter.removeTeam(selectedTeam);
                    adapter.clearSelection();
                    selectedTeams.clear();
                    selectedTeam = null;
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
                // Runs only when a click listener showed the spinner and set progressBusy. The
                // flag is cleared together with hiding, so a later callback does not hide a
                // spinner it did not start.
                progressView.stopAnimation();
                progressView.setVisibility(View.INVISIBLE);
                progressBusy = false;
            }
    }

    /**
     * Handler chiamato quando l'operazione termina con un errore.
     *
     * @param errorMessage Messaggio d'errore
     * @param error Eccezione
     */
    @Override
    public void onFailed(String errorMessage, Exception error) {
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
    public void onTeamsLoadFailed(String errorMessage, Exception error) {
        // Load failure: no toast is shown, and the spinner is hidden regardless of progressBusy.
        progressView.stopAnimation();
        progressView.setVisibility(View.INVISIBLE);
        enableButtons();
    }

    /**
     * Handler chiamato quando il task viene cancellato.
     *
     * Non ha argomenti.
     */
    @Override
    public void onFinished() {
        // Task cancelled: shows a toast, then hides the spinner only if progressBusy is set.
        String outMessage =  getActivity().getResources().getString(R.string.operation_canceled);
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

    @Override
    public void onItemClick(int position) {
        if (teams == null || teams.size()<1)
            return;

        // position must be a valid index into teams. Only a team with an id of 1 or more opens its
        // players.
        Team team = (Team) teams.get(position);
        if (team != null && team.getTeamId() >= 1) {
            // chiede all'Activity di mostrare i calciatori della squadra
            listener.onTeamCreated(ActionType.GOTO_TEAM_PLAYERS, team);
        }

    }

    @Override
    public boolean onItemLongClick(int position) {
        toggleSelection(position);
        return true;
    }

    /**
     * Riferimento all'Activity, a cui il Fragment
     * manda le azioni dell'utente.
     */
    TeamCreateListener listener;

    /**
     * Verifica che l'Activity implementi TeamCreateListener.
     *
     * @param activity Activity che ospita il Fragment
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host Activity must implement TeamCreateListener. Otherwise attach fails with a
            // ClassCastException whose message includes the Activity's string.
            listener = (TeamCreateListener) activity;
        }
        catch (ClassCastException ex){
            throw new ClassCastException(activity.toString()
                    + " must implement OnTeamFragmentOperating");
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

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the Activity reference; listener stays null until the next onAttach.
        if (listener != null)
            listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Imposta la squadra selezionata.
     */
    public void setTeam(Team team) {
        selectedTeam = team;
    }

}
