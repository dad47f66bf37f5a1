/*
 * Response wrapper carrying one book as its result.
 */
package com.zalratec.vmnovel.data.entity

class BookResp : Resp<Books.Book>()
