/*
 * Wraps a mutable, replaceable list of items of any type T.
 */
package com.evnevo.app.model

import java.util.ArrayList

data class TwoRowItem<T>(
    var items:ArrayList<T>
)
