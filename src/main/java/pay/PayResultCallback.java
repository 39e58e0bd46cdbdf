/*
 * Payment outcome callback; only onSuccess must be implemented, the rest default to no-ops.
 */
package pay;

/**
 * 支付结果回调（微信支付与支付宝支付共用）
 */
public interface PayResultCallback {

    void onSuccess();

    default void onFailure() {
    }

    default void onCancel() {
    }
}
