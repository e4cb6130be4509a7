/*
 * Lists MatchWebsite entries in an AdapterView, one row per item, showing its title and url. The
 * list refreshes when data is reassigned or when addAllData runs.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evnevo.app.R
import com.evnevo.app.model.MatchWebsite

class MatchWebsiteAdapter(val context: Context):BaseAdapter(){
    /**
     * Starts empty. Assigning it refreshes the list.
     */
    var data:MutableList<MatchWebsite> = ArrayList()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): MatchWebsite {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    fun addData(matchWebsite: MatchWebsite) {
        // This only appends; the new row shows after the next refresh, such as a later addAllData
        // call or a data assignment.
        data.add(matchWebsite)
    }

    fun addAllData(datas: ArrayList<MatchWebsite>) {
        data.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused as it is, and both text views are looked up and overwritten on
        // every call.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.listview_item, null)
        val item: MatchWebsite = data[position]
        view.findViewById<TextView>(R.id.item_tv1).setText(item.title)
        view.findViewById<TextView>(R.id.item_tv2).setText(item.url)
        return view
    }
}
