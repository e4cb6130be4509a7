/*
 * Checks that every layout known to the data binding mapper inflates into a binding whose
 * non-nullable view fields are all set, and that variables set on a binding reach its views. setUp
 * builds a themed activity whose inflater and FrameLayout parent both tests use. boundFields walks
 * a binding's class chain, skipping fields that nullableFields finds marked @Nullable in the class
 * file, and returns each view or nested binding with its value. The first test collects every
 * problem as a fault string rather than failing at once, so one run reports all broken layouts.
 * classesIn lists a package's top-level classes so that each binding's static inflate can be
 * invoked by reflection.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.binding.CommonAppBarBinding
import app.helpers.MemberPrefs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.module.history.adapter.ShelfListAdapter
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.DataBinderMapperImpl
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.objectweb.asm.AnnotationVisitor
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.FieldVisitor
import org.objectweb.asm.Opcodes
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingLayerTest {
    private lateinit var inflater: LayoutInflater
    private lateinit var parent: FrameLayout

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // AppTheme is set before any layout is inflated, so layouts that use its attributes can
        // resolve them.
        activity.setTheme(R.style.AppTheme)
        inflater = activity.layoutInflater
        // Inflation passes this parent with attachToRoot false, so root layout params are built
        // without the view being added.
        parent = FrameLayout(activity)
    }

    /** Fields the generated code marks @Nullable (an include it may leave unbound): read from the class file. */
    private fun nullableFields(c: Class<*>): Set<String> {
        val out = HashSet<String>()
        // The resource path is the binary name with dots turned to slashes, so app.databinding.Foo
        // becomes /app/databinding/Foo.class; the !! fails the test if that class file is not on
        // the classpath.
        c.getResourceAsStream("/" + c.name.replace('.', '/') + ".class")!!.use { ins ->
            ClassReader(ins).accept(object : ClassVisitor(Opcodes.ASM9) {
                // Each field gets its own FieldVisitor that captures the field's name, so every
                // annotation on that field is checked against it.
                override fun visitField(access: Int, name: String, desc: String?, sig: String?, value: Any?) =
                    object : FieldVisitor(Opcodes.ASM9) {
                        override fun visitAnnotation(d: String, visible: Boolean): AnnotationVisitor? {
                            // Only this exact androidx descriptor counts. Returning null skips
                            // reading the annotation's values.
                            if (d == "Landroidx/annotation/Nullable;") out += name
                            return null
                        }
                    }
            }, ClassReader.SKIP_CODE)
        }
        return out
    }

    /** Every bound view (and included binding) a binding holds, from its class up to the library base. */
    private fun boundFields(binding: Any): List<Pair<String, Any?>> {
        val out = ArrayList<Pair<String, Any?>>()
        var c: Class<*>? = binding.javaClass
        // The walk stops at ViewDataBinding or Any, so the library base's own fields are not
        // checked. A view binding that does not extend ViewDataBinding walks up to Any.
        while (c != null && c != ViewDataBinding::class.java && c != Any::class.java) {
            // The annotation sits on the declaring class's fields, so the nullable set is read
            // again for each class in the chain.
            val nullable = nullableFields(c)
            for (f in c.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || f.name in nullable) continue
                val t = f.type
                // Only fields typed as a View, a data binding or a view binding are kept. Fields
                // of other types, such as binding variables, are ignored.
                if (View::class.java.isAssignableFrom(t) || ViewDataBinding::class.java.isAssignableFrom(t) ||
                    ViewBinding::class.java.isAssignableFrom(t)) {
                    f.isAccessible = true
                    // The key names the declaring class, so a fault for a field title declared in
                    // Foo reads Foo.title.
                    out += "${c.simpleName}.${f.name}" to f.get(binding)
                }
            }
            c = c.superclass
        }
        return out
    }

    private fun classesIn(pkg: String, member: Class<*>): List<Class<*>> {
        // The member class's file is resolved to its directory, and every class file beside it is
        // treated as part of the package.
        val dir = File(member.getResource(member.simpleName + ".class")!!.toURI()).parentFile
        // Names containing '$' are skipped, which drops nested, anonymous and companion classes.
        // Sorting keeps the order of faults the same from run to run.
        return dir.list()!!.filter { it.endsWith(".class") && '$' !in it }.sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    @Test
    fun everyLayoutInflatesIntoItsBindingWithEveryBoundView() {
        val faults = ArrayList<String>()
        // The tag picker lists the category cache that the splash screen stores.
        MemberPrefs.putString("sp_category_cache", "{\"1\":\"Fantasy\",\"2\":\"Romance\",\"3\":\"History\"}")
        // The mapper's whole table (and the commons mapper's three layouts), through DataBindingUtil.
        val table = DataBinderMapperImpl.LayoutIdMap.layoutIdsByTag.entries.map { it.key to it.value } +
            listOf("common_app_bar", "common_bottom_nav_bar", "fragment_web").map {
                "layout/${it}_0" to com.evnevo.android.booster.commons.R.layout::class.java.getField(it).getInt(null)
            }
        for ((tag, layoutId) in table) {
            try {
                // DataBindingUtil picks the binding class through the mapper from the root's
                // layout tag. A null result is recorded as a fault and the layout is skipped.
                val b = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
                if (b == null) { faults += "$tag: no binding"; continue }
                // setRootTag cleared the layout tag: the binding is attached to the root the mapper matched.
                if (DataBindingUtil.getBinding<ViewDataBinding>(b.root) !== b) faults += "$tag: root not bound"
                // Every non-nullable bound field that is still null after inflation becomes one
                // fault, named by tag and field.
                boundFields(b).filter { it.second == null }.forEach { faults += "$tag: ${it.first} is null" }
            } catch (e: Throwable) {
                // Any throwable is recorded and the loop carries on, so later layouts are still
                // checked.
                faults += "$tag: $e"
            }
        }
        // Every binding class the screens use, through its own inflate: the mapper's class must be
        // that class (data binding), or the view binding finds each of its views.
        var checked = 0
        for (cls in classesIn("app.databinding", ActivityAboutBinding::class.java) + classesIn("app.binding", CommonAppBarBinding::class.java)) {
            // Other classes in these packages, such as non-binding helpers, are passed over.
            if (!ViewDataBinding::class.java.isAssignableFrom(cls) && !ViewBinding::class.java.isAssignableFrom(cls)) continue
            val inflate = cls.declaredMethods.firstOrNull {
                // Only a static inflate that takes exactly one LayoutInflater qualifies. A class
                // without one is skipped and not counted.
                it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java))
            } ?: continue
            // checked counts every class whose inflate was attempted, and the final count check
            // reads it.
            checked++
            try {
                val b = inflate.invoke(null, inflater)
                // isInstance accepts a subclass, but it fails when the result is another class or
                // null; a null result prints as "gave null".
                if (!cls.isInstance(b)) { faults += "${cls.simpleName}.inflate gave ${b?.javaClass?.name}"; continue }
                boundFields(b).filter { it.second == null }.forEach { faults += "${cls.simpleName}: ${it.first} is null" }
            } catch (e: Throwable) {
                // Method.invoke wraps anything thrown inside inflate in an
                // InvocationTargetException, so it is unwrapped to show the real cause.
                faults += "${cls.simpleName}.inflate: ${(e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e}"
            }
        }
        // The message joins all faults with newlines, so a failure lists every broken layout at
        // once.
        assertEquals(faults.joinToString("\n"), 0, faults.size)
        // These thresholds fail a run that checked too few tags or classes, which would otherwise
        // pass with no faults.
        assertTrue("$checked binding classes", table.size >= 176 && checked > 200)

        // A view whose root carries another layout's tag is refused by that layout's mapper case.
        val other = inflater.inflate(R.layout.activity_login, parent, false)
        // The login layout's root tag is layout/activity_login_0, which does not match
        // activity_about, and the exact message is checked.
        val refused = runCatching { ActivityAboutBinding.bind(other) }.exceptionOrNull()
        assertTrue("$refused", refused is IllegalArgumentException &&
            refused.message == "The tag for activity_about is invalid. Received: layout/activity_login_0")
        // A view without a tag is refused too.
        val untagged = runCatching { ActivityAboutBinding.bind(FrameLayout(parent.context)) }.exceptionOrNull()
        // A bare FrameLayout has no tag at all.
        assertTrue("$untagged", untagged is RuntimeException && untagged.message == "view must have a tag")
    }

    @Test
    fun variablesReachTheViewsThroughExecuteBindings() {
        val bar = CommonAppBarBinding.inflate(inflater)
        bar.appBarData = AppBarData(imgLeft = R.drawable.ic_checked_cycle, title = "Shelf", textRight = "Edit")
        // executePendingBindings applies the variable now rather than on the next frame, so the
        // assertions below see the values.
        bar.executePendingBindings()
        assertEquals("Shelf", bar.titleView.text.toString())
        assertEquals("Edit", bar.subtitleView.text.toString())
        // Robolectric's drawable shadow records the resource id the drawable was loaded from.
        assertEquals(R.drawable.ic_checked_cycle, shadowOf(bar.leftIcon.drawable).createdFromResId)
        // No right icon given: the layout's img_def default drawable stands in.
        assertNotNull(bar.rightIcon.drawable)

        // A shelf row, bound by the shelf list's adapter as the screen binds it; the same holder then
        // gets another book (the list changed), and shows that book.
        val adapter = ShelfListAdapter()
        // The RecyclerView needs a layout manager before it will create and lay out any rows.
        val list = RecyclerView(parent.context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        fun rows(): ItemShelfListBinding {
            // An exact 1080x1920 measure and layout makes the RecyclerView create or rebind the
            // holder for position 0. Pending bindings are then run, so the row's views show the
            // bound values.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // The cast is unchecked because the holder's generic type is erased at runtime.
            @Suppress("UNCHECKED_CAST")
            val row = (list.findViewHolderForAdapterPosition(0) as BaseDataBindingHolder<ItemShelfListBinding>).dataBinding!!
            row.executePendingBindings()
            return row
        }
        // The name has surrounding spaces, and the row is expected to show it trimmed. An isUpdate
        // of 1 is expected to make the update label visible.
        adapter.setList(listOf(BookShelfModel(bookId = "7", name = "  Night Rain  ", author = "Lin", status = "Ongoing", isUpdate = 1)))
        val row = rows()
        assertEquals("Night Rain", row.nameText.text.toString())
        assertEquals("Lin", row.authorText.text.toString())
        assertEquals("Ongoing", row.statusText.text.toString())
        assertEquals(View.VISIBLE, row.updateText.visibility)
        // The second list replaces the first, and the next layout rebinds position 0, with
        // isUpdate 0 expected to hide the update label.
        adapter.setList(listOf(BookShelfModel(bookId = "8", name = "Bamboo", author = "Wu", isUpdate = 0)))
        val again = rows()
        // Identity shows the same holder's binding was reused and updated in place, not rebuilt.
        assertTrue(again === row)
        assertEquals("Bamboo", again.nameText.text.toString())
        assertEquals("Wu", again.authorText.text.toString())
        assertEquals(View.GONE, again.updateText.visibility)
    }
}
