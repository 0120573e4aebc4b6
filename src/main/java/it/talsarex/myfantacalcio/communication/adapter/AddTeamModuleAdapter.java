package it.talsarex.myfantacalcio.communication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.database.models.Module;

import java.util.Collections;
import java.util.List;

/**
 * Single-selection list of modules. It holds the caller's own list, not a copy, which may be null.
 */
public class AddTeamModuleAdapter extends SelectionAdapter {

    // Private objects
    private LayoutInflater inflater = null;
    private List modules = Collections.emptyList();
    private ModuleClickListener listener;

    // Constructor
    public AddTeamModuleAdapter(Context context, List modules, ModuleClickListener listener) {
        this.modules = modules;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return modules != null ? modules.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return (modules.size() == 0) ? 0 : super.getItemViewType(position);
    }

    // Returns a new view to represent an item in the module data
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createModuleHolder(parent, viewType);
    }

    // This method replaces the contents of the view identified by its viewType
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Get element from your data set at this position
        // Replace the contents of the view with that element
        bindModule((ModuleViewHolder) holder, position);
    }

    // Custom methods
    public void bindModule(ModuleViewHolder holder, int position) {
        Module module = (Module) modules.get(position);
        holder.nameText.setText(module.getName());
        holder.selectedNameText.setText(module.getName());
        // The module id is stored as the view's tag so click handling can read it from the view.
        holder.selectedNameText.setTag(module.getModuleId());
        // INVISIBLE rather than GONE keeps the row the same size whether or not it is selected.
        holder.selectedNameText.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
    }

    public ModuleViewHolder createModuleHolder(ViewGroup parent, int viewType) {
        // Create a new view
        View view = inflater.inflate(R.layout.custom_add_team_module, parent, false);
        // Pass this view to the ViewHolder
        ModuleViewHolder holder = new ModuleViewHolder(view, listener);
        return holder;
    }

    /**
     * Selects the module at position and returns it; the list itself is left as it is. An empty or
     * null list returns null, and a position outside a non-empty list throws
     * IndexOutOfBoundsException.
     */
    public Module selectModuleAt(int position) {
        // The item variable holds the module the user tapped
        // and we just return it.
        Module item;
        if (modules != null && modules.size() >= 1) {
            item = (Module) modules.get(position);
            if (item != null) {
                // Select the item at the given position
                selectSingle(position);
            }
        } else {
            item = null;
        }
        return item;
    }
}
