/*
 * A drawer row's label and icon resource id, set once in the constructor and handed to
 * DrawerAdapter through MainActivity's item list.
 */
package it.talsarex.myfantacalcio;

/**
 * One row of the navigation drawer: its name and the drawable resource of its icon.
 */
public class DrawerItem {

    private String name;
    private int iconId;

    public DrawerItem(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }
}
