/*
 * Lineup status of a player, with a numeric code and an Italian display label that the constructor
 * picks from the code. toString returns the label, so NotAvailable (-1) shows N/A.
 */
package it.talsarex.myfantacalcio.common;

public enum PlayerStatus {
    /* VALUE, CODE */
    NotAvailable(-1),
    Holder(0),
    Bench(1),
    Unavailable(2);


    // Read-only fields.
    private int code;
    private String label;

    PlayerStatus(int code) {
        this.code = code;
        switch (this.code) {
            case (-1):
                label = "N/A";
                break;
            case 0:
                label = "Titolare";
                break;
            case 1:
                label = "Schierato in panchina";
                break;
            case 2:
                label = "Indisponibile";
                break;
            // A code with no matching case gets an empty label.
            default:
                label = "";
                break;
        }

    }

    public String toString() {
        return label;
    }
}
