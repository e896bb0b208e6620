/*
 * Describes a play list backed by an album. It passes fixed category params, plus the album's
 * source, collection id and any extra entries, up to PlayListRepo, and it serves the "album/list"
 * path.
 */
package com.bytedance.auto.lite20.uishell.business.album

import com.bytedance.auto.lite20.uishell.business.PlayListRepo

class AlbumListRepo(
    override val id: String?,
    val source: String,
    val collectionId: String,
    var albumName: String = "",
    val others: Map<String, Any>? = null
) : PlayListRepo(
    id = id,
    params = hashMapOf<String, String>(
        "from_category" to "built_in",
        "category" to "collection",
        "collection_id" to collectionId,
        "source" to source
    ).apply {
        /**
         * Extras are written after the fixed keys, so a matching key in others replaces them. Each
         * value is stored as its toString() text.
         */
        others?.forEach {
            this[it.key] = it.value.toString()
        }
    },
    name = albumName
) {
    override val path: String
        get() = "album/list"

    // Falls back to an id built from source and collection when no id is given
    override val repoId: String
        get() {
            // An empty id is treated the same as a null one.
            return this.id?.takeIf { it.isNotEmpty() }
                ?: AlbumInfoRepo.createAlbumId(source, collectionId)
        }

}
