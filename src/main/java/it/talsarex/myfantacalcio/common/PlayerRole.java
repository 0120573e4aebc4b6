/*
 * Player roles in display order, each with a numeric code and an Italian label chosen from the
 * code in the constructor. toString returns the label and getIdentifier returns the constant name.
 * Tutti has code -1, so it sorts before Portiere. The static comparators order Player objects by
 * role code.
 */
package it.talsarex.myfantacalcio.common;

import java.util.Comparator;

public enum PlayerRole {
    /* VALUE, CODE */
    Portiere(0),
    Difensore(1),
    Centrocampista(2),
    Attaccante(3),
    Tutti(-1);

    // Comparators.
    public static final Comparator ascendingByRole = new RoleAscendingComparator();
    public static final Comparator descendingByRole = new RoleDescendingComparator();
    // Read-only fields.
    private int code;
    private String label;

    PlayerRole(int code) {
        this.code = code;
        switch (this.code) {
            case 0:
                label = "Portiere";
                break;
            case 1:
                label = "Difensore";
                break;
            case 2:
                label = "Centrocampista";
                break;
            case 3:
                label = "Attaccante";
                break;
            case (-1):
                label = "Tutti";
                break;
            // No current constant reaches this case; a new code outside 0..3 and -1 would be
            // labelled N/A.
            default:
                label = "N/A";
                break;
        }

    }

    public int getCode() {
        return code;
    }

    public String getIdentifier() {
        return name();
    }

    public String toString() {
        return label;
    }
}
