/*
 * Screen identifiers whose constructor maps each code to an English title returned by toString.
 * The codes follow declaration order, from 0 to 7.
 */
package it.talsarex.myfantacalcio.common;

public enum ScreenName {
    AddTeam(0),
    EditTeam(1),
    Contact(2),
    Formation(3),
    MainApp(4),
    SelectPlayers(5),
    Team(6),
    TeamPlayers(7);

    private int code;
    private String title;

    ScreenName(int code) {
        this.code = code;
        switch (this.code) {
            case 0:
                title = "Add Team";
                break;
            case 1:
                title = "Edit Team";
                break;
            case 2:
                title = "Contact";
                break;
            case 3:
                title = "Formation";
                break;
            case 4:
                title = "Main App";
                break;
            case 5:
                title = "Select Players";
                break;
            case 6:
                title = "Team";
                break;
            case 7:
                title = "Team Players";
                break;
            // No constant reaches this case; a constant added with a code outside 0..7 and no new
            // case would show N/A.
            default:
                title = "N/A";
                break;
        }
    }

    public String toString() {
        return title;
    }
}
