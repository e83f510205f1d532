package tai.mengzhu.circle;

import java.io.File;

/**
 * The App under Robolectric (found by its name): makes the app's data folder exist, as a phone
 * would, and lets LocalDataDao copy a fresh data.db from the assets into it.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // The data folder of this package, made so data.db can be copied into it.
        File databases = new File("/data/data/" + getPackageName() + "/databases");
        databases.mkdirs();
        // Deleting the old copy makes every run start from the data.db in the assets.
        new File(databases, "data.db").delete();
        // Runs after the folder is ready, so App's start-up finds it.
        super.onCreate();
    }
}
