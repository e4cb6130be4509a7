package app.decode

import coil.decode.DataSource
import uc.o_2

/** A [ResultBase] that wraps an [o_2] source together with its MIME type and [DataSource]. */
data class SourceResult(
    val source: o_2,
    val mimeType: String?,
    val dataSource: DataSource,
) : ResultBase()
