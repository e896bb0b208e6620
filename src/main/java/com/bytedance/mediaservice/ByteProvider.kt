/*
 * Serves read-only data to other apps through a content provider: the device id, app info (device
 * id, privacy consent state and install id), the login state, and the account profile. onCreate
 * registers the four paths under AUTHORITY on the matcher. query then matches each URI and builds
 * an in-memory cursor of at most one row from values read at call time, so nothing is cached
 * between queries. insert, update and delete change nothing and report no effect.
 */
package com.bytedance.mediaservice

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.text.TextUtils

import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger

/**
 * byteauto app内的数据传输
 */
class ByteProvider : ContentProvider() {
    /**
     * Built with NO_MATCH, so a URI not registered in onCreate falls to the else branches of
     * getType and query.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    companion object {
        const val AUTHORITY = "com.bytedance.byteautoservice.byteprovider"
        const val PATH_DID = "did"
        const val MATCHER_DID = 1

        const val PATH_APP_INFO = "app_info"
        const val MATCHER_APP_INFO = 2

        const val PATH_LOGIN_STATE = "login_state"
        const val MATCHER_LOGIN_STATE = 3

        const val PATH_ACCOUNT_INFO = "account_info"
        const val MATCHER_ACCOUNT_INFO = 4

        // Integer encoding of privacy consent in the auth_state column: 1 means granted and 0
        // means denied.
        private const val AUTH_DENIED = 0
        private const val AUTH_GRANTED = 1

        // Column names are public so clients can read cursors by name; COLUMN_DID appears in both
        // the did and app_info cursors.
        const val COLUMN_DID = "did"
        const val COLUMN_AUTH_STATE = "auth_state"
        const val COLUMN_IID = "iid"

        const val COLUMN_LOGIN_STATE = "is_login"

        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_USER_NAME = "user_name"
        const val COLUMN_USER_AVATAR = "user_avatar"

    }

    override fun onCreate(): Boolean {
        uriMatcher.addURI(AUTHORITY, PATH_DID, MATCHER_DID)
        uriMatcher.addURI(AUTHORITY, PATH_APP_INFO, MATCHER_APP_INFO)
        uriMatcher.addURI(AUTHORITY, PATH_LOGIN_STATE, MATCHER_LOGIN_STATE)
        uriMatcher.addURI(AUTHORITY, PATH_ACCOUNT_INFO, MATCHER_ACCOUNT_INFO)

        return false
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * Returns the path name itself as the type, and any unmatched URI reports "did".
     */
    override fun getType(uri: Uri): String {
        return when (uriMatcher.match(uri)) {
            MATCHER_DID -> PATH_DID
            MATCHER_APP_INFO -> PATH_APP_INFO
            MATCHER_LOGIN_STATE -> PATH_LOGIN_STATE
            MATCHER_ACCOUNT_INFO -> PATH_ACCOUNT_INFO
            else -> PATH_DID
        }
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return when (uriMatcher.match(uri)) {
            MATCHER_DID -> {
                MatrixCursor(arrayOf(COLUMN_DID)).apply {
                    // A row is added only when the device id is non-empty, so an empty id yields
                    // the did column with zero rows; callers must check the row count.
                    if (!TextUtils.isEmpty(CubeAppLogger.deviceId())) {
                        addRow(arrayOf<Any>(CubeAppLogger.deviceId()))
                    }
                }
            }

            MATCHER_APP_INFO -> {
                MatrixCursor(arrayOf(COLUMN_DID, COLUMN_AUTH_STATE, COLUMN_IID)).apply {
                    // Unlike the did path, this always adds one row, even when the device id is
                    // empty; auth_state is 1 when the policy is permitted and 0 otherwise.
                    addRow(arrayOf<Any>(CubeAppLogger.deviceId(),
                        if (CubeUserPrivacy.isPolicyPermitted()) AUTH_GRANTED else AUTH_DENIED,
                        CubeAppLogger.installId()))

                }
            }

            MATCHER_LOGIN_STATE -> {
                // loadUserInfo runs on every query before isLogin is read; the result is encoded
                // as 1 for logged in and 0 for not.
                CubeAccount.loadUserInfo()
                MatrixCursor(arrayOf(COLUMN_LOGIN_STATE)).apply {
                    addRow(arrayOf<Any>(if (CubeAccount.isLogin()) {1} else {0}))
                }
            }

            MATCHER_ACCOUNT_INFO -> {
                CubeAccount.loadUserInfo()
                // When logged out, the same three columns come back with one row of empty strings,
                // so clients always get a row and must test the values rather than the count.
                if (CubeAccount.isLogin()) {
                    MatrixCursor(arrayOf(COLUMN_USER_ID, COLUMN_USER_NAME, COLUMN_USER_AVATAR)).apply {
                        addRow(arrayOf<Any?>(CubeAccount.getUserId(),
                            CubeAccount.getUserName(),
                            CubeAccount.getUserImage(), )
                        )
                    }
                } else {
                    MatrixCursor(arrayOf(COLUMN_USER_ID, COLUMN_USER_NAME, COLUMN_USER_AVATAR)).apply {
                        addRow(arrayOf<Any?>("","",""))
                    }
                }

            }
            else -> {
                // Unmatched URIs get a cursor with one column and no rows.
                MatrixCursor(arrayOf(""))
            }
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // Writes are not supported: update and delete report zero affected rows, and insert
        // returns null.
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
