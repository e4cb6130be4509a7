package unsigned

/** Int and Long values read as unsigned 32- and 64-bit numbers. */
object UnsignedMath {
    fun uintRemainder(dividend: Int, divisor: Int): Int = Integer.remainderUnsigned(dividend, divisor)

    fun uintCompare(first: Int, second: Int): Int = Integer.compareUnsigned(first, second)

    fun ulongRemainder(dividend: Long, divisor: Long): Long = java.lang.Long.remainderUnsigned(dividend, divisor)

    fun ulongCompare(first: Long, second: Long): Int = java.lang.Long.compareUnsigned(first, second)
}

/** Unsigned 32-bit arithmetic on Int: a result is kept modulo 2^32, which Int overflow already does. */
object UIntMath {
    fun wrap(value: Int): Int = value
}

/** Unsigned 64-bit arithmetic on Long: a result is kept modulo 2^64, which Long overflow already does. */
object ULongMath {
    fun wrap(value: Long): Long = value
}
