/*
 * Response wrapper whose result is a list of BookCityResult entries.
 */
package com.zalratec.vmnovel.data.entity

class BookCityResp : Resp<List<BookCityResult>>()
