package it.talsarex.myfantacalcio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.talsarex.myfantacalcio.database.callbacks.BooleanCallback;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;
import it.talsarex.myfantacalcio.database.tasks.PopulateDatabaseTask;

@RunWith(RobolectricTestRunner.class)
public class PopulateDatabaseTaskTest {

    /** The task casts its context to BooleanCallback, as MainActivity will be. */
    static class SeedingContext extends ContextWrapper implements BooleanCallback {
        Boolean result;
        SeedingContext() { super(RuntimeEnvironment.getApplication()); }
        public void onResult(Boolean result) { this.result = result; }
        public void onFailed(String tag, Exception exception) { throw new AssertionError(tag, exception); }
        public void onFinished() { throw new AssertionError("cancelled"); }
    }

    @Test
    public void seedsAnEmptyDatabase() throws Exception {
        SeedingContext context = new SeedingContext();
        PopulateDatabaseTask task = new PopulateDatabaseTask(context);
        task.execute();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, context.result);
        DatabaseHelper helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        assertEquals(7, helper.getModulesRuntimeDao().countOf());
        assertEquals(20, helper.getTeamsWSRuntimeDao().countOf());
        assertEquals(594, helper.getPlayersWSRuntimeDao().countOf());
        assertEquals("47", helper.getSettingsRuntimeDao().queryForEq("Name", "DATABASE_VERSION").get(0).getValue());
        assertTrue(helper.getPlayersWSRuntimeDao().queryForId(101).getDisplayName().startsWith("ABBIATI"));
        OpenHelperManager.releaseHelper();
    }
}
