package app.reader.select

/**
 * The current text selection: start and end x, the first and last line, and the selected text.
 */
class SelectionState {
    var start = 0
    var end = 0
    var startLine = 0
    var endLine = 0
    var text: String? = null
}
