/*
 * Wraps system-service lookup and styled-attribute reading in Kotlin helpers that release the
 * TypedArray for the caller.
 */
package extensions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/**
 * Yields null when no system service matches class T.
 */
inline fun <reified T : Any> Context.systemService(): T? = ContextCompat.getSystemService(this, T::class.java)

inline fun Context.withStyledAttributes(@StyleRes styleRes: Int, attrs: IntArray, block: TypedArray.() -> Unit) {
    // block reads the TypedArray as its receiver, then the array is recycled, so it must not be
    // kept or read after block returns.
    obtainStyledAttributes(styleRes, attrs).apply { block(); recycle() }
}

inline fun Context.withStyledAttributesSet(
    set: AttributeSet? = null,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: TypedArray.() -> Unit
) {
    obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes).apply { block(); recycle() }
}
