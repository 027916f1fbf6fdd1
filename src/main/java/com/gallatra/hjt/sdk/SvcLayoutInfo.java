package com.gallatra.hjt.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote SVC layout as the video SDK last reported it: the site names shown in the cells
 * (svcSuit, in cell order) and whether only the local site is in the layout.
 */
public class SvcLayoutInfo {
    private final List<String> svcSuit;
    private final boolean onlyLocal;

    public SvcLayoutInfo(List<String> svcSuit, boolean onlyLocal) {
        this.svcSuit = svcSuit != null ? new ArrayList<>(svcSuit) : new ArrayList<>();
        this.onlyLocal = onlyLocal;
    }

    public List<String> getSvcSuit() {
        return svcSuit;
    }

    public boolean isOnlyLocal() {
        return onlyLocal;
    }
}
