/*
 * Wraps MediaListPool to register, remove and look up media lists by id, and turns play schemas or
 * ready lists into media lists. The schema path parses the string to a Uri and resolves it to a
 * repository through MediaSchemaParser. With ensureUnique, a list already pooled under the same id
 * is returned instead of the new one.
 */
package com.bytedance.auto.lite20.uishell.mediaplay.audio

import android.net.Uri
import com.bytedance.auto.lite20.uishell.mediaplay.MediaListByRepo
import com.bytedance.auto.lite20.uishell.mediaplay.MediaSchemaParser
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.medialist.MediaListPool
import com.bytedance.auto.lite20.uishell.play.repository.IRepo

object AudioMediaListRecorder {
    private val playSchemaParser: MediaSchemaParser = MediaSchemaParser()

    fun registerMediaList(id: String, mediaList: IMediaList) {
        MediaListPool.registerMediaList(id, mediaList)
    }

    fun eraseMediaList(id: String) {
        MediaListPool.unregisterMediaList(id)
    }

    fun retrieveMediaList(id: String): IMediaList? {
        return MediaListPool.getMediaListById(id)
    }

    fun record(schema: String, ensureUnique: Boolean = true): IMediaList? {
        val uri: Uri = Uri.parse(schema)
        // Returns null when the schema resolves to no repository.
        val repo: IRepo = playSchemaParser.parseSchema(uri) ?: return null
        if(ensureUnique) {
            MediaListPool.getMediaListById(repo.repoId)?.let {
                return it
            }
        }
        // The new list is not put into the pool here, so a later unique lookup finds it only after
        // registerMediaList is called.
        return MediaListByRepo(repo).apply {
            appendReportInfoIfNeeded(uri)
        }
    }

    /**
     * With ensureUnique, a pooled list with the same id is returned in place of the argument;
     * otherwise the argument comes back unchanged.
     */
    fun record(mediaList: IMediaList, ensureUnique: Boolean = true): IMediaList {
        if(ensureUnique) {
            MediaListPool.getMediaListById(mediaList.id)?.let {
                return it
            }
        }
        return mediaList
    }
}
