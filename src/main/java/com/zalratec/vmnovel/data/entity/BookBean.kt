package com.zalratec.vmnovel.data.entity

/**
 * 阅读中的书
 */
class BookBean(val book: Books.Book)
