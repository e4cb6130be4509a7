package app.helpers

import android.text.Html
import android.util.Patterns

/**
 * Checks for web addresses typed or scraped by the user, and clean-up of scraped text.
 */
object UrlValidator {

    /** A web address with or without scheme, e.g. "www.example.com/a" or "https://example.com". */
    fun isValidUrl(text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        return Patterns.WEB_URL.matcher(text.trim()).matches()
    }

    /** Text decoded with the wrong charset: it holds replacement characters (U+FFFD). */
    fun isGarbled(text: String?): Boolean {
        return text != null && text.contains('\uFFFD')
    }

    /** HTML entities and tags of scraped text resolved to plain text, e.g. "A&amp;B" gives "A&B". */
    fun decodeHtml(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
    }

    /** Scraped text as plain text: entities decoded, no-break and full-width spaces as plain spaces. */
    fun format(text: String?): String {
        return decodeHtml(text).replace('\u00A0', ' ').replace('\u3000', ' ')
    }
}
