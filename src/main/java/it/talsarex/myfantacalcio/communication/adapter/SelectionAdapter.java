package it.talsarex.myfantacalcio.communication.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectionView adapter class is a helper class for items selection in
 * a {@link android.support.v7.widget.RecyclerView} component.
 *
 */
public abstract class SelectionAdapter extends RecyclerView.Adapter {

    /**
     * Keys are adapter positions, and only selected positions are stored.
     */
    private SparseBooleanArray selectedItems;

    public SelectionAdapter() {
        selectedItems = new SparseBooleanArray();
    }

    /**
     * Clears the selection and notifies every previously selected item
     *
     */
    public void clearSelection() {
        // Positions are copied before clearing so each one can still be passed to notifyItemChanged afterwards.
        List<Integer> selection = getSelectedPositions();
        selectedItems.clear();
        for( Integer i : selection)
            this.notifyItemChanged(i);
    }

    /**
     * Indicates how many items are selected
     *
     * @return Selected items count
     */
    public int getSelectedCount() {
        return selectedItems.size();
    }

    /**
     * Returns the selected positions
     *
     */
    public List getSelectedPositions() {
        List items = new ArrayList(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); ++i) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    /**
     * Indicates if the item at position position is selected
     *
     * @param pos Position of the item to check
     * @return true if the item is selected, false otherwise
     */
    public boolean isSelected(int pos) {
        // Rebuilds the position list on every call, so the cost grows with the selection size.
        return getSelectedPositions().contains(pos);
    }

    /**
     * Toggle the selection status of the item at a given position
     *
     * @param pos Position of the item to toggle the selection status for
     */
    public void toggleSingleSelection(int pos) {
        // Deselecting leaves the others alone. Selecting clears everything first, so at most one
        // item stays selected.
        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos);
        } else {
            //Only for single selection
            clearSelection();
            selectedItems.put(pos, true);
        }
        this.notifyItemChanged(pos);
    }

    /**
     * Selects only the item at the given position
     *
     * @param pos Position of the item to select
     */
    public void selectSingle(int pos) {
        // If pos was already selected, it is passed to notifyItemChanged twice: once while clearing and once here.
        clearSelection();
        selectedItems.put(pos, true);
        this.notifyItemChanged(pos);
    }

    /**
     * Toggle the selection status of the item at a given position
     *
     * @param pos Position of the item to toggle the selection status for
     */
    public void toggleSelection(int pos) {
        // Unlike toggleSingleSelection, other selected positions are kept.
        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos);
        } else {
            selectedItems.put(pos, true);
        }
        this.notifyItemChanged(pos);
    }
}
