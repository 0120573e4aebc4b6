/*
 * Orders Player objects by ascending role code read through getPlayerWS().getRole(). For example,
 * a Difensore (1) against an Attaccante (3) gives 1 - 3 = -2. Arguments that are not Players fail
 * the cast.
 */
package it.talsarex.myfantacalcio.common;

import it.talsarex.myfantacalcio.database.models.Player;

import java.util.Comparator;

final class RoleAscendingComparator implements Comparator {

    @SuppressWarnings("unchecked")
    public int compareRoles(Player o1, Player o2) {
        return o1.getPlayerWS().getRole().getCode() - o2.getPlayerWS().getRole().getCode();
    }

    /**
     * {@inheritDoc}
     */
    public int compare(Object obj1, Object obj2) {
        return compareRoles((Player) obj1, (Player) obj2);
    }
}
