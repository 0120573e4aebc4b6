/*
 * Orders Player objects by descending role code by subtracting the first player's code from the
 * second's. For example, Attaccante (3) against Portiere (0) gives 0 - 3 = -3, so Attaccante comes
 * first.
 */
package it.talsarex.myfantacalcio.common;

import it.talsarex.myfantacalcio.database.models.Player;

import java.util.Comparator;

final class RoleDescendingComparator implements Comparator {

    @SuppressWarnings("unchecked")
    public int compareRoles(Player o1, Player o2) {
        return o2.getPlayerWS().getRole().getCode() - o1.getPlayerWS().getRole().getCode();
    }

    /**
     * {@inheritDoc}
     */
    public int compare(Object obj1, Object obj2) {
        return compareRoles((Player) obj1, (Player) obj2);
    }
}
