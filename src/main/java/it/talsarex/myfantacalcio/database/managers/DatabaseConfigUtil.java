/*
 * Standalone desktop entry point that writes the ORMLite table configuration file for the app's
 * six model classes. DatabaseHelper reads this file back as the raw resource ormlite_config.
 */
package it.talsarex.myfantacalcio.database.managers;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import it.talsarex.myfantacalcio.database.models.Module;
import it.talsarex.myfantacalcio.database.models.Player;
import it.talsarex.myfantacalcio.database.models.PlayerWS;
import it.talsarex.myfantacalcio.database.models.Setting;
import it.talsarex.myfantacalcio.database.models.Team;
import it.talsarex.myfantacalcio.database.models.TeamWS;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {

    /**
     * Every table that should appear in the generated configuration has to be listed here.
     * DatabaseHelper.onCreate creates these same six classes.
     */
    public static final Class[] MODELS = new Class[] {
        Setting.class,
        Module.class,
        TeamWS.class,
        PlayerWS.class,
        it.talsarex.myfantacalcio.database.models.Team.class,
        Player.class
    };

    public static void main(String[] args) throws IOException, SQLException {
        // The path is resolved against the working directory and joined with backslashes. For
        // example, with user.dir set to C:\work, the file is written to
        // C:\work\myfantacalcio\src\main\res\raw\ormlite_config.txt.
        String path = System.getProperty("user.dir") + "\\" + "myfantacalcio" + "\\src\\main\\res\\raw\\" +
                "ormlite_config" +
                ".txt";
        File file = new File(path);
        writeConfigFile(file, MODELS);
    }
}
