/*
 * Receives Xiaomi market update results for an AboutActivity; onUpdateReturned does nothing with
 * the status or response.
 */
package cn.belvabex.activity;

class AboutUpdateListener implements com.xiaomi.market.sdk.XiaomiUpdateListener {
  final AboutActivity activity;
  AboutUpdateListener(AboutActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onUpdateReturned(int status, com.xiaomi.market.sdk.UpdateResponse updateInfo) {
  }
}
