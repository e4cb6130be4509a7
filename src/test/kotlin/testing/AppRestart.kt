package testing

import android.content.Context
import android.content.ContextWrapper
import com.evnevo.app.McApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * A restart of the app: a new McApplication on the same stored data (the test's application
 * context), attached and started the way the system starts it.
 */
fun restartApp(): McApplication = McApplication().also {
    ReflectionHelpers.callInstanceMethod<Any>(
        ContextWrapper::class.java, it, "attachBaseContext",
        ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext)
    )
    it.onCreate()
}
