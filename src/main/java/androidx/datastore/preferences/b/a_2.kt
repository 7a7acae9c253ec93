/*
 * Stores what is needed to build a preference store: context, name, an optional file-producing
 * callable, a scheduler and a list. The nested function objects resolve the backing file either
 * from the name or from a given callable.
 */
package androidx.datastore.preferences.b

import android.content.Context

import androidx.datastore.a.a.b_2
import androidx.datastore.preferences.a.d

import io.reactivex.rxjava3.b.n

import java.io.File
import java.util.concurrent.Callable

class a_2(var context: Context, var name: String) {

    var aDh: Callable<File>? = null
    var aDj: b_2<d>? = null
    var aDi: n = io.reactivex.rxjava3.h.a_2.auy()
    val aDk: MutableList<androidx.datastore.a.d<d>> = mutableListOf()

    class b(private val context: Context, private val name: String) : () -> File {
        override fun invoke(): File {
            // For name "settings", this resolves to filesDir/datastore/settings.preferences_pb
            // under the application context.
            val fileName = "$name.preferences_pb"
            return File(context.applicationContext.filesDir, "datastore/$fileName")
        }
    }

    class a(private val produceFile: Callable<File>) : () -> File {
        override fun invoke(): File {
            return produceFile.call()
        }
    }
}
