/*
 * Orders PlayerRole values by ascending code, for example Tutti (-1) before Portiere (0).
 * Arguments of any other type fail the cast.
 */
package it.talsarex.myfantacalcio.common;

import java.util.Comparator;

public class RoleComparator implements Comparator {

    public int compareRoles(PlayerRole o1, PlayerRole o2) {
        return o1.getCode() - o2.getCode();
    }

    /**
     * {@inheritDoc}
     */
    public int compare(Object obj1, Object obj2) {
        return compareRoles((PlayerRole) obj1, (PlayerRole) obj2);
    }
}
