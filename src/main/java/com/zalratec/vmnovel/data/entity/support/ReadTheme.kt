/*
 * Wraps one integer theme value for the reader.
 */
package com.zalratec.vmnovel.data.entity.support

class ReadTheme(val theme: Int)
