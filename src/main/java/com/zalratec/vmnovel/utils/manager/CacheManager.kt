/*
 * A singleton that reads a book's catalog list from its cached JSON file with Gson and writes
 * chapter text to its chapter file.
 */
package com.zalratec.vmnovel.utils.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.utils.FileUtils

/**
 * 书籍目录与章节的文件缓存
 */
class CacheManager private constructor() {

    fun getCatalogs(bookId: Int): List<BookCatalogs.BookCatalog> {
        // A null file read and a JSON null both give an empty, mutable list.
        val json = FileUtils.loadStringFromFile(FileUtils.getCatalogsPath(bookId)) ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<List<BookCatalogs.BookCatalog>>() {}.type) ?: ArrayList()
    }

    fun saveChapterFile(bookId: Int, chapter: Int, content: String) {
        // Only called for its effect; the returned value is discarded before writing by path.
        FileUtils.getChapterFile(bookId, chapter)
        FileUtils.writeFile(FileUtils.getChapterPath(bookId, chapter), content, false)
    }

    companion object {
        private val instance = CacheManager()

        fun getInstance() = instance
    }
}
