// Stand-in for android.arch.navigation 1.0's graph inflation: reads a navigation XML resource into
// fragment destinations, their argument defaults and their actions.
package androidx.navigation

import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Bundle
import org.xmlpull.v1.XmlPullParser

internal class NavAction(val destination: Int, val popUpTo: Int, val popUpToInclusive: Boolean)

internal class NavDestination(val id: Int, val className: String) {
    val defaults = Bundle()
    val actions = HashMap<Int, NavAction>()
}

internal class NavGraph(context: Context, graphId: Int) {
    var startDestination = 0
    val destinations = HashMap<Int, NavDestination>()
    val actions = HashMap<Int, NavAction>()

    init {
        val parser = context.resources.getXml(graphId)
        var current: NavDestination? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "fragment") current = null
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "navigation" -> startDestination = parser.ref("startDestination")
                "fragment" -> current = NavDestination(parser.ref("id"), parser.text("name")!!)
                        .also { destinations[it.id] = it }
                "argument" -> parser.text("defaultValue")?.let {
                    val name = parser.text("name")
                    // Only argType integer gives an int default in this stub; the library also
                    // reads float, boolean, long and reference types, which here all stay strings.
                    if (parser.text("argType") == "integer") current!!.defaults.putInt(name, it.toInt())
                    else current!!.defaults.putString(name, it)
                }
                "action" -> (current?.actions ?: actions)[parser.ref("id")] = NavAction(parser.ref("destination"),
                        parser.ref("popUpTo"), parser.index("popUpToInclusive").let { it >= 0 && parser.getAttributeBooleanValue(it, false) })
            }
        }
        parser.close()
    }

    // Attributes are matched by local name: android:id/name/defaultValue and the app attributes do not overlap.
    private fun XmlResourceParser.index(name: String) = (0 until attributeCount).firstOrNull { getAttributeName(it) == name } ?: -1

    private fun XmlResourceParser.ref(name: String) = index(name).let { if (it < 0) 0 else getAttributeResourceValue(it, 0) }

    private fun XmlResourceParser.text(name: String) = index(name).let { if (it < 0) null else getAttributeValue(it) }
}
