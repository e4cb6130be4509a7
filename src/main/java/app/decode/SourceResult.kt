package app.decode

import coil.decode.DataSource
import okio.BufferedSource

/** A [ResultBase] that wraps a [BufferedSource] source together with its MIME type and [DataSource]. */
data class SourceResult(
    val source: BufferedSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : ResultBase()
