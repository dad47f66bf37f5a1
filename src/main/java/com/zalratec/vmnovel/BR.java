/*
 * Integer ids for bindable variables; the bindings accept viewModel through id 2.
 */
package com.zalratec.vmnovel;

public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int viewModel = 2;
}
