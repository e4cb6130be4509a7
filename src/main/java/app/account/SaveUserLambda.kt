/*
 * Stores a freshly fetched user as the logged-in user with a new random icon UUID, then posts
 * RefreshUserInfoEvent so subscribers reload user info.
 */
package app.account

import app.event.RefreshUserInfoEvent
import app.helpers.MemberPrefs
import com.evnevo.app.model.User
import org.greenrobot.eventbus.EventBus
import java.util.UUID

 object SaveUserLambda : (User) -> Unit {
     operator override fun invoke(user: User) {
         val pref: MemberPrefs = MemberPrefs.instance
         pref.apply {
             setUserIconUuid(UUID.randomUUID().toString())
             loginUser = user
         }
         EventBus.getDefault().post(RefreshUserInfoEvent(""))
     }

}
