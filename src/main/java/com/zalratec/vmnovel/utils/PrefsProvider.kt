/*
 * Wraps Android SharedPreferences files in named stores with typed getters that fall back to
 * defaults, and setters that commit at once and return the store so calls can chain. The singleton
 * builds three stores on first access, and each one calls XsApp.getInstance() and opens its file
 * in private mode. Any object can be saved by Java-serializing it, Base64-encoding the bytes and
 * storing them as a string. getObject reverses those steps.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.zalratec.vmnovel.XsApp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException

object PrefsProvider {

    @JvmField
    val p1: Prefs = Prefs("pzzs_prefs")

    @JvmField
    val p2: Prefs = Prefs("pzzs_prefs2")

    @JvmField
    val mainCache: Prefs = Prefs("pzzs_main_cache")

    class Prefs(name: String) {
        val context: XsApp = XsApp.getInstance()
        val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // One editor is shared by every write on this store. Each put commits straight away, so no
        // edit is left pending between calls.
        val editor: SharedPreferences.Editor = prefs.edit()

        fun getBoolean(key: String, defaultVal: Boolean) = prefs.getBoolean(key, defaultVal)
        fun getBoolean(key: String) = prefs.getBoolean(key, false)
        fun getString(key: String, defaultVal: String): String = prefs.getString(key, defaultVal)!!
        // A missing key yields an empty string rather than null.
        fun getString(key: String): String = prefs.getString(key, "")!!
        fun getInt(key: String, defaultVal: Int) = prefs.getInt(key, defaultVal)
        fun getInt(key: String) = prefs.getInt(key, 0)
        fun getFloat(key: String, defaultVal: Float) = prefs.getFloat(key, defaultVal)
        fun getFloat(key: String) = prefs.getFloat(key, 0f)
        fun getLong(key: String, defaultVal: Long) = prefs.getLong(key, defaultVal)
        fun getLong(key: String) = prefs.getLong(key, 0L)
        fun getAll(): Map<String, *> = prefs.all
        fun exists(key: String): Boolean = prefs.contains(key)

        fun putString(key: String, value: String): Prefs {
            editor.putString(key, value)
            // commit() writes synchronously and its boolean result is ignored. Returning this
            // allows chaining, e.g. putInt("a", 1).putString("b", "x") stores both keys with two
            // commits.
            editor.commit()
            return this
        }

        fun putInt(key: String, value: Int): Prefs {
            editor.putInt(key, value)
            editor.commit()
            return this
        }

        fun putFloat(key: String, value: Float): Prefs {
            editor.putFloat(key, value)
            editor.commit()
            return this
        }

        fun putLong(key: String, value: Long): Prefs {
            editor.putLong(key, value)
            editor.commit()
            return this
        }

        fun putBoolean(key: String, value: Boolean): Prefs {
            editor.putBoolean(key, value)
            editor.commit()
            return this
        }

        // value must be Serializable. Otherwise writeObject throws NotSerializableException, an
        // IOException, which is caught and printed, and nothing is stored under key.
        fun putObject(key: String, value: Any) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            var objectOutputStream: ObjectOutputStream? = null
            try {
                objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                objectOutputStream.writeObject(value)

                val bytesToEncode = byteArrayOutputStream.toByteArray()
                // DEFAULT inserts line breaks, which the matching DEFAULT decode in getObject
                // accepts.
                val encodedObject = Base64.encode(bytesToEncode, Base64.DEFAULT)

                // Base64 output is plain ASCII, so turning it into a UTF-8 string loses nothing.
                editor.putString(key, String(encodedObject, Charsets.UTF_8))
                editor.commit()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    byteArrayOutputStream.close()
                    objectOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // The result is cast without a check against clazz. If the stored object has another type,
        // the failure only shows where the caller uses it as T.
        fun <T> getObject(key: String, clazz: Class<T>): T? {
            if (prefs.contains(key)) {
                val objectString = prefs.getString(key, null)
                val bytesToDecode = Base64.decode(objectString, Base64.DEFAULT)
                val byteArrayInputStream = ByteArrayInputStream(bytesToDecode)
                var objectInputStream: ObjectInputStream? = null

                try {
                    objectInputStream = ObjectInputStream(byteArrayInputStream)
                    return objectInputStream.readObject() as T?
                } catch (e: StreamCorruptedException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } finally {
                    try {
                        byteArrayInputStream.close()
                        objectInputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Null is returned both for a missing key and when reading the stream or resolving its
            // class fails.
            return null
        }

        fun remove(key: String): Prefs {
            editor.remove(key)
            editor.commit()
            return this
        }

        fun removeAll(): Prefs {
            // clear() only wipes this store's file. The other stores keep their keys.
            editor.clear()
            editor.commit()
            return this
        }
    }

}
