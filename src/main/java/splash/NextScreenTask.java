package splash;

import earphone.mode.off.disable.headphone.audioswitch.disable.ads.SplashActivity;

/**
 * The splash's delayed task: kind 28 moves the offline splash on to the next screen.
 */
public final class NextScreenTask implements Runnable {
    public final int kind;
    public final Object target;

    public NextScreenTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((SplashActivity) target).goToNextScreen();
        }
    }
}
