package app.decode

/**
 * Base of the results a fetch hands to decoding, such as [SourceResult].
 */
abstract class ResultBase
