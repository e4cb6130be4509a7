package app.home

import app.api.WebNavigation
import com.evnevo.app.R
import l1.a_2
import l1.b0_2

class HomeNavigation {
    companion object Actions {
        fun getDefaultAction(): b0_2 {
            return WebNavigation.getDefaultAction()
        }

        fun toGraphListAction(): b0_2 {
            return a_2(R.id.action_homeFragment_to_graph_list)
        }

        fun toGraphNetAction(): b0_2 {
            return a_2(R.id.action_homeFragment_to_graph_net)
        }
    }
}
