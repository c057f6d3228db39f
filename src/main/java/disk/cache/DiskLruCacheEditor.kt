/*
 * Three untyped slots and a flag carry different state per kind. For a cache edit, newFile marks
 * slots in a two-entry written array and creates dirty files, and commit hands the editor back to
 * the cache once, then closes it. For the name string, the add methods append nodes to a linked
 * list whose head stays in secondary and whose tail moves in tertiary, and toString walks it. For
 * the view intent, build folds the flag, headers and activity options into the result.
 */
package disk.cache

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import callbacks.Callback
import com.google.common.reflect.instanceof__2
import ioutil.IoUtils
import java.util.Arrays
import values.ValueNode
import compat.VariantHolder

/**
 * State holder whose fields are read according to [kind]:
 * 0 edits a cache entry, 1 builds a `name{key=value, ...}` string,
 * 3 builds a view intent, 4 keeps a context together with a name and a callback.
 */
class DiskLruCacheEditor {
  val kind: Int
  val primary: Any
  var secondary: Any? = null
  var tertiary: Any? = null
  var flag: Boolean = false

  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      3 -> {
        primary = Intent("android.intent.action.VIEW")
        secondary = VariantHolder(16)
        flag = true
      }
      else -> {
        primary = Any()
        secondary = ArrayList<Any>()
        tertiary = ArrayList<Any>()
        flag = true
      }
    }
  }

  /**
   * Creates an editor for [entry] of [cache].
   */
  constructor(cache: DiskLruCache, entry: DiskLruCacheEntry) {
    // flag keeps its false default, meaning open; secondary records which of the two file slots
    // were written.
    kind = 0
    tertiary = cache
    primary = entry
    secondary = BooleanArray(2)
  }

  constructor(context: Context, name: String?, callback: Callback, flag: Boolean) {
    kind = 4
    primary = context
    secondary = name
    tertiary = callback
    this.flag = flag
  }

  /**
   * A non-null session pins the intent to the session's package and carries its binder under the
   * Custom Tabs session key.
   */
  constructor(session: const_.import__2?) {
    kind = 3
    val intent = Intent("android.intent.action.VIEW")
    primary = intent
    secondary = VariantHolder(16)
    flag = true
    if (session != null) {
      intent.setPackage(session.try__3.packageName)
      val binder: IBinder = session.new__3.asBinder()
      val bundle = Bundle()
      bundle.putBinder("android.support.customtabs.extra.SESSION", binder)
      intent.putExtras(bundle)
    }
  }

  constructor(className: String) {
    kind = 1
    // Head and tail start as one sentinel node whose own value is never printed; flag false keeps
    // null values in the output.
    val head = instanceof__2(12, false)
    secondary = head
    tertiary = head
    flag = false
    primary = className
  }

  /**
   * Marks the file at [index] as written and returns it, creating it when it does not exist yet.
   */
  fun newFile(index: Int): h6.private__2 {
    val cache = tertiary as DiskLruCache
    synchronized(cache) {
      // Any call after commit fails here with IllegalStateException; only indexes 0 and 1 fit the
      // written array.
      check(!flag) { "editor is closed" }
      (secondary as BooleanArray)[index] = true
      val dirtyFile = (primary as DiskLruCacheEntry).dirtyFiles[index]
      val fileSystem = cache.fileSystem
      // An absent dirty file is created empty by opening and closing a sink, so the returned file
      // exists when handed back.
      if (!fileSystem.exists(dirtyFile)) {
        IoUtils.close(fileSystem.sink(dirtyFile))
      }
      return dirtyFile
    }
  }

  fun addBoolean(name: String, value: Boolean) {
    addUnconditional(name, value.toString())
  }

  /**
   * Links a ValueNode after the tail and makes it the new tail, so entries print in call order and
   * even null values print. addBoolean and addDouble take the name first; addInt, addLong and
   * addValue take the value first.
   */
  fun addUnconditional(name: String, value: String) {
    val holder: instanceof__2 = ValueNode(12, false)
    (tertiary as instanceof__2).super__3 = holder
    tertiary = holder
    holder.const__3 = value
    holder.final__3 = name
  }

  fun addLong(value: Long, name: String) {
    addUnconditional(name, value.toString())
  }

  fun build(): const_.const__2 {
    val intent = primary as Intent
    val hasSession = intent.hasExtra("android.support.customtabs.extra.SESSION")
    var optionsBundle: Bundle? = null
    // Without a session, a null binder still goes under the session key, so the extra is present
    // either way.
    if (!hasSession) {
      val sessionBundle = Bundle()
      sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
      intent.putExtras(sessionBundle)
    }
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", flag)
    // Fails when no variant holder was set.
    secondary as VariantHolder
    intent.putExtras(Bundle())
    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
    val sdkInt = Build.VERSION.SDK_INT
    val language = const_.catch__2.if__3()
    if (!TextUtils.isEmpty(language)) {
      val headers: Bundle = if (intent.hasExtra("com.android.browser.headers")) {
        intent.getBundleExtra("com.android.browser.headers")!!
      } else {
        Bundle()
      }
      // An Accept-Language already in the headers bundle wins over the looked-up language.
      if (!headers.containsKey("Accept-Language")) {
        headers.putString("Accept-Language", language)
        intent.putExtra("com.android.browser.headers", headers)
      }
    }
    if (sdkInt >= 34) {
      // On API 34 and up a missing options object is filled in and stored back into tertiary, so a
      // later build reuses it.
      if (tertiary as ActivityOptions? == null) {
        tertiary = const_.break__2.if__3()
      }
      const_.class_.if__3(tertiary as ActivityOptions?, false)
    }
    val options = tertiary as ActivityOptions?
    if (options != null) {
      optionsBundle = options.toBundle()
    }
    return const_.const__2(0, intent, optionsBundle)
  }

  fun addInt(value: Int, name: String) {
    addUnconditional(name, value.toString())
  }

  /**
   * Same linking as addUnconditional but with a plain node, which toString drops when its value is
   * null and flag is true.
   */
  fun addValue(value: Any?, name: String) {
    val holder = instanceof__2(12, false)
    (tertiary as instanceof__2).super__3 = holder
    tertiary = holder
    holder.const__3 = value
    holder.final__3 = name
  }

  /**
   * Finishes this edit, handing it to the cache if it is still the entry's current editor.
   */
  fun commit(success: Boolean) {
    val cache = tertiary as DiskLruCache
    synchronized(cache) {
      check(!flag) { "editor is closed" }
      // If another editor has replaced this one on the entry, the edit is only closed, not
      // completed.
      if ((primary as DiskLruCacheEntry).currentEditor == this) {
        cache.completeEdit(this, success)
      }
      flag = true
    }
  }

  override fun toString(): String {
    return when (kind) {
      1 -> {
        val omitNullValues = flag
        val builder = StringBuilder(32)
        builder.append(primary as String)
        builder.append('{')
        // Example: new DiskLruCacheEditor("Size") followed by addInt(3, "w") and addValue(null,
        // "tag") gives Size{w=3, tag=null}, since flag is false.
        var holder = (secondary as instanceof__2).super__3 as instanceof__2?
        var separator = ""
        while (holder != null) {
          val value = holder.const__3
          if (holder is ValueNode || value != null || !omitNullValues) {
            builder.append(separator)
            val name = holder.final__3 as String?
            if (name != null) {
              builder.append(name)
              builder.append('=')
            }
            if (value != null && value.javaClass.isArray) {
              // Unwraps the brackets added around the single-element array.
              val text = Arrays.deepToString(arrayOf(value))
              builder.append(text, 1, text.length - 1)
            } else {
              builder.append(value)
            }
            separator = ", "
          }
          holder = holder.super__3 as instanceof__2?
        }
        builder.append('}').toString()
      }
      else -> super.toString()
    }
  }

  fun addDouble(name: String, value: Double) {
    addUnconditional(name, value.toString())
  }
}
