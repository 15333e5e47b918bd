/*
 * Gets DatabaseHelper from ORMLite's OpenHelperManager when built or on setHelper, and returns it
 * through releaseHelper; OpenHelperManager counts these get and release calls.
 */
package gb.cydatra.model.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

public class DatabaseHelperFactory {

	private DatabaseHelper helper;

	public DatabaseHelperFactory(Context context) {
		setHelper(context);
	}

	public DatabaseHelper getHelper() {
		return helper;
	}

	public void releaseHelper() {
		OpenHelperManager.releaseHelper();
	}

	public void setHelper(Context context) {
		helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
	}
}
