/*
 * Response wrapper whose result is a list of books.
 */
package com.zalratec.vmnovel.data.entity

class MultiBooksResp : Resp<List<Books.Book>>()
