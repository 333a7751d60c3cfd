/*
 * Opens the SQLite database that holds search history through ORMLite, with one table for user
 * entries and one for journey entries. getInstance lazily builds one shared helper on the
 * application context. Each DAO getter creates its DAO on first use and caches it. onCreate
 * creates both tables, and onUpgrade drops them and runs onCreate again, so stored history is
 * discarded on a version change.
 */
package com.tortetec.youyoujourney.uitls.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tortetec.youyoujourney.domain.TJourneyBean;
import com.tortetec.youyoujourney.domain.TUserInfoBean;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class SearchDbHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Cached after the first successful getDao; if getDao throws, the field stays null and the
	 * getter returns null, which is why the callers in SearchHistory check for null.
	 */
	private Dao<TUserInfoBean, Integer> userDao = null;
	private Dao<TJourneyBean, Integer> journeyDao = null;

	/**
	 * volatile, together with the second null check under the lock in getInstance, makes racing
	 * threads build only one helper and never see a partly built one.
	 */
	private static volatile SearchDbHelper instance;

	private SearchDbHelper() {
		// The database file name and version are fixed; raising the version triggers onUpgrade,
		// which wipes both tables.
		this(AppUtils.getAppContext(), "_new_search.db", null,
				1);
	}

	public SearchDbHelper(Context context, String databaseName,
			SQLiteDatabase.CursorFactory factory, int databaseVersion) {

		super(context, databaseName, factory, databaseVersion);
	}

	public static SearchDbHelper getInstance() {
		if (instance == null) {
			synchronized (SearchDbHelper.class) {
				if (instance == null)
					instance = new SearchDbHelper();
			}
		}
		return instance;
	}

	public Dao<TUserInfoBean, Integer> getUserDao() {
		if (userDao == null) {
			try {

				userDao = getDao(TUserInfoBean.class);

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return userDao;
	}

	public Dao<TJourneyBean, Integer> getJourneyDao() {
		if (journeyDao == null) {
			try {

				journeyDao = getDao(TJourneyBean.class);

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return journeyDao;
	}

	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource) {
		try {
			// A failure while creating either table is only printed and logged, not rethrown, so
			// the caller is not told.
			TableUtils.createTable(connectionSource, TUserInfoBean.class);
			TableUtils.createTable(connectionSource, TJourneyBean.class);

			AppLog.debug("create database success....");

		} catch (SQLException e) {
			e.printStackTrace();
			AppLog.logError("create database error,please check it now");
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource, int oldVer, int newVer) {

		try {
			// Passing true ignores errors such as a missing table, so the drop goes through even
			// if a table was never created.
			TableUtils.dropTable(connectionSource, TUserInfoBean.class, true);
			TableUtils.dropTable(connectionSource, TJourneyBean.class, true);

			onCreate(sqliteDatabase, connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
