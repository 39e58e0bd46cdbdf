/*
 * The third-party platforms ShareHelper can check for; it has one.
 */
package share;

/**
 * 第三方平台
 */
public enum SharePlatform {
    WECHAT
}
