/*
 * Specializes the imported base holder to Any and adds no members, so one holder type accepts
 * items of any type.
 */
package app.helpers

import android.view.View
import adapter.BindViewHolder as BaseViewHolder

class ViewHolder(v: View) : BaseViewHolder<Any>(v) {

}
