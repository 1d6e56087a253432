// Stand-in for utilcode's CacheUtils (library not served in this form): a cache kept in memory.
package com.blankj.utilcode.util;

import java.util.HashMap;
import java.util.Map;

public final class CacheUtils {

    private static final CacheUtils INSTANCE = new CacheUtils();

    private final Map<String, Object> mCache = new HashMap<>();

    private CacheUtils() {
    }

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    /** 清空缓存 */
    public synchronized void clear() {
        mCache.clear();
    }
}
