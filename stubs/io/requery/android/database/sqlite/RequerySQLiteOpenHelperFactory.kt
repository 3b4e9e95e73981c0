// Stand-in: io.requery's sqlite-android open-helper factory (not on Maven Central), handing on to
// androidx.sqlite's framework factory (the platform SQLite).
package io.requery.android.database.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class RequerySQLiteOpenHelperFactory : SupportSQLiteOpenHelper.Factory by FrameworkSQLiteOpenHelperFactory()
