/*
 * Closes an AlertDialog when a countdown of millisInFuture runs out, ticking once a second with no
 * work per tick. Every value of kind, including values outside 0 to 2, leads to the same dismiss
 * call. An exception thrown by dismiss is caught and dropped, so onFinish never passes it on.
 */
package app.async;

import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

public final class DismissCountDownTimer extends CountDownTimer {
    public final AlertDialog dialog;
    public final int kind;

    public DismissCountDownTimer(long millisInFuture, AlertDialog dialog, int kind) {
        // The 1000 ms interval only sets how often onTick fires; onTick is empty, so it does not
        // affect when the dialog closes.
        super(millisInFuture, 1000);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                try {
                    this.dialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                try {
                    this.dialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                try {
                    this.dialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                try {
                    this.dialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
