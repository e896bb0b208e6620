/*
 * Turns a media schema URI into an IRepo by trying an ordered chain of parsers that is built once
 * in the constructor. parseSchema delegates to this chain, which returns the first non-null repo,
 * or null when none fits.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import android.net.Uri

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.play.repository.IRepo

import java.util.ArrayList

class MediaSchemaParser {

    companion object {
        private const val TAG = "MediaSchemaParser"

        const val DEFAULT_PARSER_COUNT = 4
    }

    /**
     * Order matters, because the first parser whose entry conditions match and that returns a repo
     * wins. Six parsers are added, so the list grows past its initial capacity of four.
     */
    private val parsers = ArrayList<ISchemaParser>(DEFAULT_PARSER_COUNT)

    init {
        addSchemaParser(RepoIDParser)
        addSchemaParser(FeedV3ListParser)
        addSchemaParser(AlbumListParser)
        addSchemaParser(CategoryWithHeaderListParser)
        addSchemaParser(CategoryListParser)
        addSchemaParser(FixListParser)
    }

    private fun addSchemaParser(parser: ISchemaParser) {
        // Duplicates, as judged by equals, are skipped so that each parser is consulted once.
        if (!parsers.contains(parser)) {
            parsers.add(parser)
        }
    }

    private fun parseSchemaToRepo(uri: Uri): IRepo? {
        CubeLogger.d(TAG, "parseSchemaToRepo uri $uri")
        for (parser in parsers) {
            if (parser.hasEntryConditions(uri)) {
                CubeLogger.d(TAG, "parse by $parser")
                val repo = parser.parse(uri)
                if (repo != null) {
                    CubeLogger.d(
                        TAG,
                        "found repo:$repo"
                    )
                    return repo
                } else {
                    // a parser that matched but cannot process stops the search
                    if (!parser.canProcess) {
                        break
                    }
                }
            }
        }
        CubeLogger.d(TAG, "cannot found inbuilt parser")

        // Reached both when no parser matches and after a break.
        return null
    }

    fun parseSchema(schema: Uri): IRepo? {
        return parseSchemaToRepo(schema)
    }

}
