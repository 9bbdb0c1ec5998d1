/*
 * Holds the Qiyu customer-service options in one static field that the whole app shares.
 */
package net.selrozo.b2b2c.android.util;

import com.qiyukf.unicorn.api.YSFOptions;

/**
 * 七鱼设置
 */
public class QiyuCache {
    /**
     * Must be assigned before UnicornManager.setUiCustomization runs, since that method writes
     * into this object.
     */
    public static YSFOptions ysfOptions;
}
