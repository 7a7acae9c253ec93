/*
 * Lowers the shown diamond balance by the charged amount on the UI thread. For example, a text of
 * 100.0 with an amount of 30 becomes 70.0.
 */
package com.torteren.secondmoveliveproject;

final class BalanceUpdater implements Runnable {
    final SendGiftCallback callback;

    BalanceUpdater(SendGiftCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        double yue =
                Double.parseDouble(callback.dialog.tv_UserYE.getText().toString()) - callback.amount;
        callback.dialog.tv_UserYE.setText(String.valueOf(yue));
    }
}
