/*
 * Checks input strings against fixed patterns and formats the distance between two coordinate
 * pairs as a string in kilometres.
 */
package app.helpers

import android.util.Patterns
import com.evnevo.app.utils.MobileRegularExp
import java.math.BigDecimal
import java.util.regex.Pattern
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object Validators {

    fun isValidPassword(phoneCode: String): Boolean {
        // The lookaheads require at least one letter and one digit, and the anchored class allows
        // 6 to 12 letters or digits: "abc123" passes, while "abcdef" and "abc_123" fail.
        val regex = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(phoneCode)
        return matcher.find()
    }

    fun isTaiwanMobile(phoneCode: String): Boolean {
        val pattern = Pattern.compile(MobileRegularExp.TW.regularExp)
        val matcher = pattern.matcher(phoneCode)
        return matcher.find()
    }

    fun isBarCode(phoneCode: String): Boolean {
        // The pattern is anchored: a slash followed by exactly seven characters from the class,
        // eight in total.
        val regex = "^/[A-Z0-9+-.]{7}\$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(phoneCode)
        return matcher.find()
    }

    fun distanceKm(longitude1: Double, latitude1: Double, longitude2: Double, latitude2: Double): String? {
        val Radius = 6371.0 // 地球半径，单位为公里

        val dLat = (longitude1 - longitude2) * Math.PI / 180 / 2
        val dLon = (latitude1 - latitude2) * Math.PI / 180 / 2

        val a = sin(dLat) * sin(dLat) + cos(longitude1 * Math.PI / 180) * cos(longitude2 * Math.PI / 180) * sin(dLon) * sin(dLon)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        val distance = Radius * c

        // Rounds half-up to one decimal, so 3.27 gives "3.3".
        return BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble().toString()
    }

    fun hasSpecialChars(str: String): Boolean {
        // find() returns true on the first forbidden character anywhere in the string, whether
        // ASCII or full-width.
        val pat = Pattern.compile("[`~!@#$%^&*()+=|{}':;'\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’？]")
        val matcher = pat.matcher(str)
        return matcher.find()
    }

    fun isEmail(strEmail: String): Boolean {
        // matches() needs the whole string to be an address, unlike the find() calls above.
        return Patterns.EMAIL_ADDRESS.matcher(strEmail).matches()
    }
}
