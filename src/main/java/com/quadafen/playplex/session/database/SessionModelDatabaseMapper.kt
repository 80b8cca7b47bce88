/*
 * Converts SessionModel to and from database rows in two layouts: the current one, and version 8,
 * which has no player content session column. The write methods fill a ContentValues that the
 * caller passes in, so the caller owns it and decides how it is stored. The read methods take a
 * cursor already on a row. The watched flag is stored as the integer 1 or 0, and the type is
 * stored as a text name through SessionTable.TypeName, so reading a row must reverse both
 * mappings.
 */
package com.quadafen.playplex.session.database

import android.content.ContentValues
import android.database.Cursor

import com.sybenia.shared.android.ktx.getInt
import com.sybenia.shared.android.ktx.getLong
import com.sybenia.shared.android.ktx.getString

class SessionModelDatabaseMapper {

    /**
     * Writes every model field, including a player content session that may be null.
     */
    fun mapToValues(content: ContentValues, model: SessionModel) {
        content.run {
            put("date", model.date)
            put("playhead_position", model.playheadPosition)
            put("video_length", model.videoLength)
            put("series_id", model.seriesID)
            put("episode_mgid", model.mgid)
            put("group_id", model.groupID)
            // True is stored as 1 and false as 0; only 1 reads back as watched.
            put("watched", if (model.isWatched) 1 else 0)
            put("type_name", SessionTable.TypeName.fromSessionType(model.type))
            put("player_content_session", model.playerContentSession)
        }
    }

    /**
     * Writes the same columns as mapToValues except player_content_session, so the values fit the
     * version 8 layout.
     */
    fun mapToValuesV8(content: ContentValues, model: SessionModel) {
        content.run {
            put("date", model.date)
            put("playhead_position", model.playheadPosition)
            put("video_length", model.videoLength)
            put("series_id", model.seriesID)
            put("episode_mgid", model.mgid)
            put("group_id", model.groupID)
            put("watched", if (model.isWatched) 1 else 0)
            put("type_name", SessionTable.TypeName.fromSessionType(model.type))
            // table version 8 does not contains "player_content_session" field
        }
    }

    fun mapFromCursor(cursor: Cursor): SessionModel {
        val date = cursor.getLong("date")
        val playheadPosition = cursor.getLong("playhead_position")
        val videoLength = cursor.getLong("video_length")
        val mgid = cursor.getString("episode_mgid")
        val seriesId = cursor.getString("series_id")
        val groupId = cursor.getString("group_id")
        // Any stored value other than 1, such as 0 or 2, gives isWatched false.
        val isWatched = cursor.getInt("watched") == 1
        val type = SessionTable.TypeName.toSessionType(cursor.getString("type_name"))
        val playerContentSession = cursor.getString("player_content_session")
        return SessionModel(
            seriesId,
            mgid,
            type,
            date,
            playheadPosition,
            videoLength,
            groupId,
            isWatched,
            playerContentSession
        )
    }

    /**
     * Reads a row from the version 8 table, which has no player content session
     */
    internal fun mapFromV8Cursor(cursor: Cursor): SessionModel {
        val date = cursor.getLong("date")
        val playheadPosition = cursor.getLong("playhead_position")
        val videoLength = cursor.getLong("video_length")
        val mgid = cursor.getString("episode_mgid")
        val seriesId = cursor.getString("series_id")
        val groupId = cursor.getString("group_id")
        val isWatched = cursor.getInt("watched") == 1
        val type = SessionTable.TypeName.toSessionType(cursor.getString("type_name"))
        return SessionModel(
            seriesId,
            mgid,
            type,
            date,
            playheadPosition,
            videoLength,
            groupId,
            isWatched,
            null
        )
    }
}
