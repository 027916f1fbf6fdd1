// Stand-in for the Alibaba EMAS HA crash/error reporting SDK (com.alibaba.ha.adapter.AliHaAdapter):
// there is no reporting service here, so reportCustomError only writes the error to the log.
package com.alibaba.ha.adapter;

public final class AliHaAdapter {
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    private AliHaAdapter() { }

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void reportCustomError(Throwable error) {
        android.util.Log.w("AliHaAdapter", "custom error (not reported, no HA service)", error);
    }
}
