// Stands in for the WeChat Pay and Alipay client SDKs (billing services): it answers unpaid
// unless a test has called setPaid(true).
package standin.pay;

public final class PayProvider {
    private static boolean paid;

    private PayProvider() {
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Hands one payment (type "ali" or "weixin") to the provider; true when it was paid. */
    public static boolean pay(String type, String orderId, String fee) {
        return paid;
    }
}
