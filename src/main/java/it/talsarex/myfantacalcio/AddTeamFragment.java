/*
 * Shows a form for creating or editing a team, with a name field and a list of modules of which
 * one is selected. onCreateView starts a ModulesLoadTask, and its result arrives in
 * onLoaded(List), onLoadCancelled or onLoadFailed. Each of these hides the spinner and re-enables
 * the save button, and a non-empty list also builds the adapter and preselects a module. Saving
 * goes through SaveTeamClickListener, and the save result arrives in onLoaded(Pair), onFinished or
 * onFailed. The host activity must implement DataListener, which receives ActionType.CANCEL after
 * a non-null save result or a cancel request.
 */
package it.talsarex.myfantacalcio;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.rengwuxian.materialedittext.MaterialEditText;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.communication.adapter.AddTeamModuleAdapter;
import it.talsarex.myfantacalcio.communication.adapter.ModuleClickListener;
import it.talsarex.myfantacalcio.communication.callback.DataListener;
import it.talsarex.myfantacalcio.communication.callback.RefreshListener;
import it.talsarex.myfantacalcio.database.callbacks.CompletionCallback;
import it.talsarex.myfantacalcio.database.callbacks.ListLoadCallback;
import it.talsarex.myfantacalcio.database.models.Module;
import it.talsarex.myfantacalcio.database.models.Team;
import it.talsarex.myfantacalcio.database.tasks.ModulesLoadTask;
import it.talsarex.myfantacalcio.database.tasks.UpdateTeamTask;

import java.util.Collections;
import java.util.List;

public class AddTeamFragment extends Fragment implements
        ModuleClickListener, RefreshListener,
        ListLoadCallback, CompletionCallback {
    /**
     * Package-private, like team, selectedModule, teamNameField and saveTeamTask, so other classes
     * in this package can read and set it.
     */
    CircularProgressView progressView;
    /**
     * Set by newInstance before the view exists. A null team, or one with an id of 0 or less, is
     * handled as a new team.
     */
    Team team;
    /**
     * Empty until the load result replaces it, and may become null if the task delivers null.
     */
    private List<Module> modules;
    private RecyclerView modulesList;
    private AddTeamModuleAdapter adapter = null;
    private DataListener callback;
    /**
     * Never set true in this class. The save result handlers hide the spinner only while it is
     * true, and then reset it.
     */
    boolean progressShown = false;
    /**
     * Keeps its previous value when the chosen row has no positive id, and becomes null only when
     * the adapter holds no rows.
     */
    Module selectedModule;
    MaterialEditText teamNameField;
    private FloatingActionButton saveButton = null;
    private ModulesLoadTask loadModulesTask = null;
    UpdateTeamTask saveTeamTask = null;

    /**
     * Reports CANCEL to the host. callback is set only between onAttach and onDetach.
     */
    private void notifyCancel() {
        callback.onDataReady(ActionType.CANCEL);
    }

    /**
     * Builds a new adapter over the current modules list on each call, with this fragment as its
     * click listener.
     */
    private void setupAdapter(){
        adapter = new AddTeamModuleAdapter(getActivity(), modules, this);
        modulesList.setAdapter(adapter);
    }

    /**
     * For an existing team (id above 0), this fills the name field and selects the first module
     * whose name equals the team module's name. For a new team it selects the first module named
     * by add_team_default_module_name. With names [3-4-3, 4-4-2] and team module 4-4-2, index ends
     * at 1 and row 1 is selected. If no name matches, nothing is selected.
     */
    private void selectCurrentModule(){
        if(team !=null && team.getTeamId()>0){
            teamNameField.setText(team.getName());
            int index =0;
            for(Module module: modules){
                if(module.getName().contentEquals(team.getModule().getName())){
                    selectModule(index);
                    return;
                }else{
                    index++;
                };
            }
        }else {
            int index =0;
            for(Module module: modules){
                if(module.getName().contentEquals(
                        getActivity().getResources().getString(R.string.add_team_default_module_name))){
                    selectModule(index);
                    break;
                }else {
                    index++;
                };

            }
        }
    }

    final void disableSaveButton(){
        saveButton.setEnabled(false);
    }

    private void enableSaveButton(){
        saveButton.setEnabled(true);
    }

    @Override
    public void onCancelRequested() {
        cancelTasks();
    }

    /**
     * Cancels only unfinished tasks, with interruption allowed. The host is told CANCEL even when
     * no task was running.
     */
    private void cancelTasks(){
        if(loadModulesTask !=null && loadModulesTask.getStatus()!= AsyncTask.Status.FINISHED) loadModulesTask.cancel(true);
        if(saveTeamTask !=null && saveTeamTask.getStatus()!= AsyncTask.Status.FINISHED) saveTeamTask.cancel(true);
        notifyCancel();
    }

    /**
     * The arguments bundle stays empty, and the team is kept only in the field set through
     * setTeam.
     */
    public static AddTeamFragment newInstance(Team team) {
        AddTeamFragment fragment = new AddTeamFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setTeam(team);
        return fragment;
    }

    /**
     * Setup RecyclerView and attach event listener
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_add_team, container, false);
        modulesList =(RecyclerView) view.findViewById(R.id.rvAddTeamModule);
        modulesList.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager llm= new LinearLayoutManager(getActivity());
        modulesList.setLayoutManager(llm);
        modulesList.setHasFixedSize(true);
        progressView =(CircularProgressView) view.findViewById(R.id.cpViewAddTeam);
        // The spinner keeps running until one of the load handlers hides it.
        progressView.setVisibility(View.VISIBLE);
        progressView.setIndeterminate(true);
        progressView.startAnimation();
        // Keeps modules non-null until the load result arrives.
        modules = Collections.emptyList();
        teamNameField = (MaterialEditText)view.findViewById(R.id.metTeamName);
        saveButton =(FloatingActionButton) view.findViewById(R.id.fabAddTeamSave);
        saveButton.setOnClickListener(new SaveTeamClickListener(this));
        // Saving stays disabled until a load handler re-enables it, so no save starts before the
        // module load ends.
        disableSaveButton();
        loadModulesTask = new ModulesLoadTask(getActivity(), this);
        // Runs on the thread-pool executor, so it can run alongside other AsyncTasks. Its result
        // comes back through this fragment's load callbacks.
        loadModulesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    /**
     * The load ended without a result, so the spinner goes away and saving is enabled while the
     * list is still empty.
     */
    @Override
    public void onLoadCancelled() {
        progressView.stopAnimation();
        progressView.setVisibility(View.INVISIBLE);
        enableSaveButton();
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
            // does not implement DataListener.
            callback = (DataListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnAddTeamFragmentOperating");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles a save result shaped as (Boolean, Pair). When the inner pair's second element is a
     * non-empty String, it replaces the default message. For (TRUE, (x, "Team saved")) the toast
     * shows "Team saved", and for (FALSE, (x, "")) it shows operation_failed. A null result only
     * shows the failure toast and keeps the form open. Any other result hides the save spinner and
     * reports CANCEL to the host.
     */
    @Override
    public void onLoaded(Pair result) {
        // Saving is re-enabled before the message is shown, so the user can try again.
        enableSaveButton();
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

    /**
     * The adapter is created, and the current module selected, only for a non-empty list. A null or
     * empty result leaves the list without an adapter and nothing selected.
     */
    @Override
    public void onLoaded(List data) {
        // A null result is stored as is, and the later selectModule calls check for it.
        modules = data;
        if(modules !=null && modules.size()>0) {
            setupAdapter();
            selectCurrentModule();
        }
        progressView.stopAnimation();
        progressView.setVisibility(View.INVISIBLE);
        enableSaveButton();
    }

    /**
     * Shows operation_canceled, hides a save spinner if one is flagged, and re-enables saving. The
     * host is not notified.
     */
    @Override
    public void onFinished() {
        String operationCancelledMsg  =getActivity().getResources().getString(R.string.operation_canceled);
        Toast.makeText(getActivity(), operationCancelledMsg, Toast.LENGTH_LONG).show();
        //Hide progress bar
        if(progressShown== true && progressView.getVisibility() ==View.VISIBLE){
            progressView.stopAnimation();
            progressView.setVisibility(View.INVISIBLE);
            progressShown= false;
        }
        enableSaveButton();
    }

    @Override
    public void onItemClick(int position) {
        // Clicks go through selectModule, which ignores them while modules is null or empty.
        selectModule(position);
    }

    public void setTeam(Team team) {
        this.team = team;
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
        enableSaveButton();
    }

    @Override
    public void onLoadFailed(String executionMessage, Exception exception) {
        progressView.stopAnimation();
        progressView.setVisibility(View.INVISIBLE);
        enableSaveButton();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this point notifyCancel has no host to call, so cancel and result paths need the
        // fragment to be attached.
        callback = null;
    }

    /**
     * selectModuleAt returns the module at position. It becomes the selection only if its id is >
     * 0, otherwise the previous selection stays. If the adapter is left empty, the selection is
     * cleared.
     */
    private void selectModule(int position){
        // The adapter is created only when a non-empty list arrived, so this guard also keeps the
        // adapter calls from running before any adapter exists.
        if(modules != null && modules.size()>=1) {
            Module module = adapter.selectModuleAt(position);
            if(adapter.getItemCount() < 1){
                selectedModule =null;
            }else{
                if(module !=null && module.getModuleId()>0) {
                    selectedModule = module;
                }
            }
        }
    }

}
