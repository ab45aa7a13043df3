package earphone.mode.off.disable.headphone.audioswitch.disable;

import java.security.Permission;

/**
 * Turns the app's System.exit into an exception, so a test can see the status and live on.
 */
public final class ExitTrap extends SecurityException {
    public final int status;

    private ExitTrap(int status) {
        this.status = status;
    }

    /**
     * Returns the status the action exits with, or -1 when it does not exit.
     */
    public static int exitStatus(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrap(status);
            }
        });
        try {
            action.run();
            return -1;
        } catch (ExitTrap exit) {
            return exit.status;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
